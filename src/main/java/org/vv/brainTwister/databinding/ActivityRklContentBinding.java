/*
 * Binds the activity_rkl_content layout's views to final typed fields, adding previous and random
 * buttons to the same header, share, ad and scrolling-text views found in the similar content
 * layouts. inflate builds the tree and delegates to bind, which resolves every required ID in a
 * fixed order. Binding stops at the first absent view and throws with that view's resource name,
 * so a usable binding always has every field non-null. The ll_ad child is exposed through its own
 * AdBinding.
 */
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

public final class ActivityRklContentBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot and also stored as llRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final Button btnNext;

  /**
   * btnPrevious and btnRandom are the two controls this layout has beyond the shared
   * content-screen set; both must exist or bind fails.
   */
  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final Button btnRandom;

  @NonNull
  public final ImageView btnShare;

  /**
   * Wrapper binding for the ll_ad child, built by AdBinding.bind inside this class's bind.
   */
  @NonNull
  public final AdBinding llAd;

  /**
   * The root cast to LinearLayout, not a looked-up child, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView tvAppTitle;

  @NonNull
  public final TextView tvContent;

  private ActivityRklContentBinding(@NonNull LinearLayout rootView,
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
  public static ActivityRklContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the root is neither given container LayoutParams nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRklContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the layout root, which is what bind expects.
    // The parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_rkl_content, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRklContentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each findViewById so that, after a break, it holds the first ID not
    // found. For example, a missing btn_random breaks before scrollView1 is checked, so the
    // message names btn_random.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btn_left;
      ImageView btnLeft = rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      Button btnPrevious = rootView.findViewById(id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btn_random;
      Button btnRandom = rootView.findViewById(id);
      if (btnRandom == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      View llAd = rootView.findViewById(id);
      if (llAd == null) {
        break missingId;
      }
      // Delegating to AdBinding.bind also checks that the ll_ad view is a LinearLayout, because
      // that method casts it.
      AdBinding binding_llAd = AdBinding.bind(llAd);

      // A non-LinearLayout root throws ClassCastException here, bypassing the labeled error path.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.scrollView1;
      ScrollView scrollView1 = rootView.findViewById(id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.tv_app_title;
      TextView tvAppTitle = rootView.findViewById(id);
      if (tvAppTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new ActivityRklContentBinding((LinearLayout) rootView, adContainer, btnLeft, btnNext,
          btnPrevious, btnRandom, btnShare, binding_llAd, llRoot, scrollView1, tvAppTitle,
          tvContent);
    }
    // Only reachable through a break. The exception message carries the full resource name of the
    // missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
