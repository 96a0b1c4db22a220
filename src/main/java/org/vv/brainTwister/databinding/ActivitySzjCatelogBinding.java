/*
 * Binds the activity_szj_catelog layout to typed fields: a back image, the nested ad area, a
 * ListView and a title text. Both inflate overloads route through bind, which resolves each ID in
 * a fixed order and throws on the first one that is missing. A returned binding therefore always
 * has every field set, and those fields cannot be reassigned.
 */
package org.vv.brainTwister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.vv.brainTwister.R;

public final class ActivitySzjCatelogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final AdBinding llAd;

  /**
   * The ListView found under R.id.lv. bind fails if it is absent.
   */
  @NonNull
  public final ListView lv;

  @NonNull
  public final TextView tvAppTitle;

  private ActivitySzjCatelogBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnLeft,
      @NonNull AdBinding llAd, @NonNull ListView lv, @NonNull TextView tvAppTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.llAd = llAd;
    this.lv = lv;
    this.tvAppTitle = tvAppTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySzjCatelogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySzjCatelogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_szj_catelog, parent, false);
    // parent must be non-null when attachToParent is true. The inflater is told not to attach, so
    // the root it returns is the one bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySzjCatelogBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so after a break it names the first missing view. With lv
    // and tv_app_title both gone, lv is reported.
    missingId: {
      id = R.id.btn_left;
      ImageView btnLeft = rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      View llAd = rootView.findViewById(id);
      if (llAd == null) {
        break missingId;
      }
      // Wraps the found ll_ad view. AdBinding.bind casts it to LinearLayout.
      AdBinding binding_llAd = AdBinding.bind(llAd);

      id = R.id.lv;
      ListView lv = rootView.findViewById(id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.tv_app_title;
      TextView tvAppTitle = rootView.findViewById(id);
      if (tvAppTitle == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException, not the missing-ID error, if the layout
      // root is not a LinearLayout.
      return new ActivitySzjCatelogBinding((LinearLayout) rootView, btnLeft, binding_llAd, lv,
          tvAppTitle);
    }
    // Reached only by a break, with id still holding the unresolved ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
