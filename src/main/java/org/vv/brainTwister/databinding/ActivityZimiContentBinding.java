/*
 * Holds typed references to the activity_zimi_content layout's views, adding four state images and
 * four numbered buttons to the header, share, ad and scrolling-text views. inflate builds the tree
 * and delegates to bind, which checks all seventeen IDs it looks up in a fixed order, wraps the
 * ll_ad view in an AdBinding, and then calls the private constructor. The first absent ID stops
 * binding with an exception naming it, so every field of a returned binding is non-null. Fields
 * are final and set once.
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

public final class ActivityZimiContentBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot and shared with llRoot.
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
   * btnState0 through btnState3 are four separate ImageViews, each looked up under its own ID.
   * bind fails if any one is missing.
   */
  @NonNull
  public final ImageView btnState0;

  @NonNull
  public final ImageView btnState1;

  @NonNull
  public final ImageView btnState2;

  @NonNull
  public final ImageView btnState3;

  /**
   * button1 through button4 are four Buttons checked one after another in bind. The earliest
   * missing one in that order is the one reported.
   */
  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button4;

  /**
   * Nested binding made from the ll_ad view, not the raw view.
   */
  @NonNull
  public final AdBinding llAd;

  /**
   * Assigned the cast root rather than a looked-up child, so it is identical to rootView.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView tvAppTitle;

  @NonNull
  public final TextView tvContent;

  private ActivityZimiContentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ImageView btnLeft, @NonNull Button btnNext,
      @NonNull ImageView btnShare, @NonNull ImageView btnState0, @NonNull ImageView btnState1,
      @NonNull ImageView btnState2, @NonNull ImageView btnState3, @NonNull Button button1,
      @NonNull Button button2, @NonNull Button button3, @NonNull Button button4,
      @NonNull AdBinding llAd, @NonNull LinearLayout llRoot, @NonNull ScrollView scrollView1,
      @NonNull TextView tvAppTitle, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnLeft = btnLeft;
    this.btnNext = btnNext;
    this.btnShare = btnShare;
    this.btnState0 = btnState0;
    this.btnState1 = btnState1;
    this.btnState2 = btnState2;
    this.btnState3 = btnState3;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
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
  public static ActivityZimiContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZimiContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root itself and only borrows parent for
    // LayoutParams. Attaching is handled separately below.
    View root = inflater.inflate(R.layout.activity_zimi_content, parent, false);
    // Needs a non-null parent when true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZimiContentBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id and then breaks on a null lookup, so id ends up naming the first missing
    // view. For example, if btn_state2 and button3 are both absent, btn_state2 is checked first
    // and is the one reported.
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

      id = R.id.btn_state0;
      ImageView btnState0 = rootView.findViewById(id);
      if (btnState0 == null) {
        break missingId;
      }

      id = R.id.btn_state1;
      ImageView btnState1 = rootView.findViewById(id);
      if (btnState1 == null) {
        break missingId;
      }

      id = R.id.btn_state2;
      ImageView btnState2 = rootView.findViewById(id);
      if (btnState2 == null) {
        break missingId;
      }

      id = R.id.btn_state3;
      ImageView btnState3 = rootView.findViewById(id);
      if (btnState3 == null) {
        break missingId;
      }

      id = R.id.button1;
      Button button1 = rootView.findViewById(id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      Button button3 = rootView.findViewById(id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button4;
      Button button4 = rootView.findViewById(id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      View llAd = rootView.findViewById(id);
      if (llAd == null) {
        break missingId;
      }
      // The null check above guarantees AdBinding.bind gets a real view, which it then casts to
      // LinearLayout.
      AdBinding binding_llAd = AdBinding.bind(llAd);

      // Throws ClassCastException if the root is not a LinearLayout, outside the labeled error
      // path.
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

      // The argument order must match the constructor's parameter list exactly, since several
      // parameters share the same type.
      return new ActivityZimiContentBinding((LinearLayout) rootView, adContainer, btnLeft, btnNext,
          btnShare, btnState0, btnState1, btnState2, btnState3, button1, button2, button3, button4,
          binding_llAd, llRoot, scrollView1, tvAppTitle, tvContent);
    }
    // Only a break reaches this point. getResourceName gives the readable name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
