package org.vv.brainTwister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.vv.brainTwister.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout and returned by getRoot; it is a different view
   * from the root field below.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAbout;

  @NonNull
  public final ImageView btnAnim;

  @NonNull
  public final AdBinding llAd;

  /**
   * A FrameLayout found inside the layout by the id root, not the layout's top view; getRoot
   * returns rootView, not this.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvAppTitle;

  @NonNull
  public final TextView tvGX;

  @NonNull
  public final TextView tvMY;

  @NonNull
  public final TextView tvNJ;

  @NonNull
  public final TextView tvRKL;

  @NonNull
  public final TextView tvXH;

  @NonNull
  public final TextView tvZS;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnAbout,
      @NonNull ImageView btnAnim, @NonNull AdBinding llAd, @NonNull FrameLayout root,
      @NonNull TextView tvAppTitle, @NonNull TextView tvGX, @NonNull TextView tvMY,
      @NonNull TextView tvNJ, @NonNull TextView tvRKL, @NonNull TextView tvXH,
      @NonNull TextView tvZS) {
    this.rootView = rootView;
    this.btnAbout = btnAbout;
    this.btnAnim = btnAnim;
    this.llAd = llAd;
    this.root = root;
    this.tvAppTitle = tvAppTitle;
    this.tvGX = tvGX;
    this.tvMY = tvMY;
    this.tvNJ = tvNJ;
    this.tvRKL = tvRKL;
    this.tvXH = tvXH;
    this.tvZS = tvZS;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the call returns the layout root for bind; if attachToParent is
    // true, the root is added to the parent by hand.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the current lookup, so a break out of this block reports exactly the view
    // that was missing.
    missingId: {
      id = R.id.btn_about;
      ImageView btnAbout = (ImageView) rootView.findViewById(id);
      if (btnAbout == null) {
        break missingId;
      }

      id = R.id.btn_anim;
      ImageView btnAnim = (ImageView) rootView.findViewById(id);
      if (btnAnim == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      // Found as a plain View and passed only to AdBinding.bind, which builds the nested binding
      // before the remaining lookups run.
      View llAd = rootView.findViewById(id);
      if (llAd == null) {
        break missingId;
      }
      AdBinding binding_llAd = AdBinding.bind(llAd);

      // Searches below rootView by id, so the layout must contain a FrameLayout with id root in
      // addition to its LinearLayout top view.
      id = R.id.root;
      FrameLayout root = (FrameLayout) rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tv_app_title;
      TextView tvAppTitle = (TextView) rootView.findViewById(id);
      if (tvAppTitle == null) {
        break missingId;
      }

      id = R.id.tvGX;
      TextView tvGX = (TextView) rootView.findViewById(id);
      if (tvGX == null) {
        break missingId;
      }

      id = R.id.tvMY;
      TextView tvMY = (TextView) rootView.findViewById(id);
      if (tvMY == null) {
        break missingId;
      }

      id = R.id.tvNJ;
      TextView tvNJ = (TextView) rootView.findViewById(id);
      if (tvNJ == null) {
        break missingId;
      }

      id = R.id.tvRKL;
      TextView tvRKL = (TextView) rootView.findViewById(id);
      if (tvRKL == null) {
        break missingId;
      }

      id = R.id.tvXH;
      TextView tvXH = (TextView) rootView.findViewById(id);
      if (tvXH == null) {
        break missingId;
      }

      id = R.id.tvZS;
      TextView tvZS = (TextView) rootView.findViewById(id);
      if (tvZS == null) {
        break missingId;
      }

      // Runs only after all eleven lookups have passed; the cast requires the layout root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityMainBinding((LinearLayout) rootView, btnAbout, btnAnim, binding_llAd, root,
          tvAppTitle, tvGX, tvMY, tvNJ, tvRKL, tvXH, tvZS);
    }
    // Only a break reaches this line; getResourceName turns the failing numeric id into the name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
