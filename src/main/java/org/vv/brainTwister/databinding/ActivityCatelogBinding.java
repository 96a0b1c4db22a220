/*
 * Applies the same binding pattern to the activity_catelog layout, with a back image, a title
 * text, a RecyclerView and the included ad block. Callers obtain it through inflate, or through
 * bind when the view already exists. Every field is final and assigned once in the private
 * constructor, so a binding never holds a null view.
 */
package org.vv.brainTwister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.vv.brainTwister.R;

public final class ActivityCatelogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnLeft;

  /**
   * Gives access to the ad block's own views through AdBinding rather than through a raw View.
   */
  @NonNull
  public final AdBinding llAd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAppTitle;

  private ActivityCatelogBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnLeft,
      @NonNull AdBinding llAd, @NonNull RecyclerView recyclerView, @NonNull TextView tvAppTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.llAd = llAd;
    this.recyclerView = recyclerView;
    this.tvAppTitle = tvAppTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCatelogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the root is added with parent.addView
   * only after inflation, and then bound.
   */
  @NonNull
  public static ActivityCatelogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_catelog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCatelogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The ids are checked in field order; if both recyclerView and tv_app_title are absent, the
    // exception names recyclerView because that lookup runs first.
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_app_title;
      TextView tvAppTitle = rootView.findViewById(id);
      if (tvAppTitle == null) {
        break missingId;
      }

      return new ActivityCatelogBinding((LinearLayout) rootView, btnLeft, binding_llAd,
          recyclerView, tvAppTitle);
    }
    // getResourceName gives a readable name in the package:type/entry form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
