package org.vv.brainTwister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.vv.brainTwister.R;

public final class ActivityJokeContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final Button btnRandom;

  @NonNull
  public final ImageView btnShare;

  /**
   * A nested binding for the ad subtree, made by AdBinding.bind from the view whose id is ll_ad.
   */
  @NonNull
  public final AdBinding llAd;

  /**
   * Refers to the same view as rootView; it is the root itself and is not found by id.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView tvAppTitle;

  @NonNull
  public final TextView tvContent;

  private ActivityJokeContentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ImageView btnLeft, @NonNull Button btnNext,
      @NonNull Button btnPrevious, @NonNull Button btnRandom, @NonNull ImageView btnShare,
      @NonNull AdBinding llAd, @NonNull LinearLayout llRoot, @NonNull ScrollView scrollView1,
      @NonNull TextView tvAppTitle, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnLeft = btnLeft;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnRandom = btnRandom;
    this.btnShare = btnShare;
    this.llAd = llAd;
    this.llRoot = llRoot;
    this.scrollView1 = scrollView1;
    this.tvAppTitle = tvAppTitle;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJokeContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and has no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJokeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so this returns the layout root for bind; when attachToParent is true
    // the root is then added by hand.
    View root = inflater.inflate(R.layout.activity_joke_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJokeContentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, which is what the error path reports when a lookup
    // breaks out of this block.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = (FrameLayout) rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btn_left;
      ImageView btnLeft = (ImageView) rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = (Button) rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      Button btnPrevious = (Button) rootView.findViewById(id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btn_random;
      Button btnRandom = (Button) rootView.findViewById(id);
      if (btnRandom == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = (ImageView) rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      // Kept as a plain View, since it is only handed to AdBinding.bind.
      View llAd = rootView.findViewById(id);
      if (llAd == null) {
        break missingId;
      }
      AdBinding binding_llAd = AdBinding.bind(llAd);

      // Assigned without a lookup; if the layout root were not a LinearLayout this cast would
      // throw instead of the missing-view error.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.scrollView1;
      ScrollView scrollView1 = (ScrollView) rootView.findViewById(id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.tv_app_title;
      TextView tvAppTitle = (TextView) rootView.findViewById(id);
      if (tvAppTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Only runs once all ten lookups have passed, so no field of the new binding is null.
      return new ActivityJokeContentBinding((LinearLayout) rootView, adContainer, btnLeft, btnNext,
          btnPrevious, btnRandom, btnShare, binding_llAd, llRoot, scrollView1, tvAppTitle,
          tvContent);
    }
    // The numeric id left in id becomes a resource name here, so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
