/*
 * Holds typed references to the views of the activity_bjx layout: an image button, a scroll view,
 * two text views, and the included ad block bound as its own AdBinding. The inflate overloads
 * create the layout and hand it to bind. bind looks up every required id in a fixed order and
 * either builds the binding or throws a NullPointerException naming the first id it could not
 * find.
 */
package org.vv.brainTwister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.vv.brainTwister.R;

public final class ActivityBjxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final AdBinding llAd;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvAppTitle;

  private ActivityBjxBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnLeft,
      @NonNull AdBinding llAd, @NonNull ScrollView sv, @NonNull TextView tv,
      @NonNull TextView tvAppTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.llAd = llAd;
    this.sv = sv;
    this.tv = tv;
    this.tvAppTitle = tvAppTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBjxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBjxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view manually afterwards, so parent
    // only supplies layout params; passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_bjx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBjxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of the labelled block with id still holding that lookup's id;
    // for example, a layout without tv leaves id = R.id.tv, and the message names that resource.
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
      AdBinding binding_llAd = AdBinding.bind(llAd);

      id = R.id.sv;
      ScrollView sv = rootView.findViewById(id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_app_title;
      TextView tvAppTitle = rootView.findViewById(id);
      if (tvAppTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's root element must be one.
      return new ActivityBjxBinding((LinearLayout) rootView, btnLeft, binding_llAd, sv, tv,
          tvAppTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
