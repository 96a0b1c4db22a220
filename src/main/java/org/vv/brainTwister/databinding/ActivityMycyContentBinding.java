/*
 * Holds typed references to the views of the activity_mycy_content layout, so callers reach them
 * through fields instead of repeated findViewById calls. Both inflate overloads build the layout
 * and pass its root to bind. bind looks up each required child by ID, wraps the nested ad view in
 * an AdBinding and hands everything to the private constructor; callers can also use bind directly
 * on a view tree they already have. All fields are final and set once, so the binding reflects the
 * views present when bind ran.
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

public final class ActivityMycyContentBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; llRoot refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView btnShare;

  /**
   * Wraps the view with ID ll_ad in its own binding, so callers get the ad layout's typed fields
   * rather than a plain View.
   */
  @NonNull
  public final AdBinding llAd;

  /**
   * Not a separate child: bind casts the root itself, so llRoot == getRoot().
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final Button midi;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView tvAppTitle;

  @NonNull
  public final TextView tvContent;

  private ActivityMycyContentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ImageView btnLeft, @NonNull Button btnNext,
      @NonNull ImageView btnShare, @NonNull AdBinding llAd, @NonNull LinearLayout llRoot,
      @NonNull Button midi, @NonNull ScrollView scrollView1, @NonNull TextView tvAppTitle,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnLeft = btnLeft;
    this.btnNext = btnNext;
    this.btnShare = btnShare;
    this.llAd = llAd;
    this.llRoot = llRoot;
    this.midi = midi;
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
  public static ActivityMycyContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMycyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, not the parent, and
    // only uses parent to build LayoutParams; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_mycy_content, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMycyContentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, and a null result breaks out of this
    // block. id then names the first missing view in check order: if btn_share and tv_content are
    // both absent, the error reports btn_share.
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
      // Runs only after ll_ad is found, so AdBinding.bind always receives a non-null view.
      AdBinding binding_llAd = AdBinding.bind(llAd);

      // A root that is not a LinearLayout fails here with ClassCastException rather than with the
      // missing-ID error.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.midi;
      Button midi = rootView.findViewById(id);
      if (midi == null) {
        break missingId;
      }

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

      return new ActivityMycyContentBinding((LinearLayout) rootView, adContainer, btnLeft, btnNext,
          btnShare, binding_llAd, llRoot, midi, scrollView1, tvAppTitle, tvContent);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
