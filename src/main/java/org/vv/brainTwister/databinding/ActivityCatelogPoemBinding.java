/*
 * Binds the activity_catelog_poem layout, whose list is a ListView (lv_catelog) and whose title
 * view is tv_title rather than tv_app_title. inflate produces the tree, bind resolves each id and
 * builds the object, and getRoot returns the LinearLayout root.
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

public final class ActivityCatelogPoemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final AdBinding llAd;

  /**
   * Typed as ListView, so it takes a ListAdapter rather than a RecyclerView adapter.
   */
  @NonNull
  public final ListView lvCatelog;

  @NonNull
  public final TextView tvTitle;

  private ActivityCatelogPoemBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnLeft,
      @NonNull AdBinding llAd, @NonNull ListView lvCatelog, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.llAd = llAd;
    this.lvCatelog = lvCatelog;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCatelogPoemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCatelogPoemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed to inflate only so the root's layout params are resolved against it;
    // attachment happens below.
    View root = inflater.inflate(R.layout.activity_catelog_poem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCatelogPoemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btn_left;
      ImageView btnLeft = rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      // ll_ad is resolved before lv_catelog, so a layout missing both reports ll_ad.
      id = R.id.ll_ad;
      View llAd = rootView.findViewById(id);
      if (llAd == null) {
        break missingId;
      }
      AdBinding binding_llAd = AdBinding.bind(llAd);

      id = R.id.lv_catelog;
      ListView lvCatelog = rootView.findViewById(id);
      if (lvCatelog == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast succeeds only if the layout root is a LinearLayout; otherwise a
      // ClassCastException is thrown instead of the NullPointerException below.
      return new ActivityCatelogPoemBinding((LinearLayout) rootView, btnLeft, binding_llAd,
          lvCatelog, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
