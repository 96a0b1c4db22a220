/*
 * Binds the activity_bjx_catelog layout: a back image, the included ad block, a RecyclerView, a
 * title text and a WaveSideBar, all required. inflate builds the view tree and forwards it to
 * bind. bind checks the ids in declaration order and stops at the first one absent from the tree,
 * so a binding object exists only when every view was found.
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
import org.vv.custom.WaveSideBar;

public final class ActivityBjxCatelogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnLeft;

  /**
   * Not a view but a nested binding, created by AdBinding.bind from the view found under ll_ad.
   */
  @NonNull
  public final AdBinding llAd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAppTitle;

  @NonNull
  public final WaveSideBar waveSideBar;

  private ActivityBjxCatelogBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnLeft,
      @NonNull AdBinding llAd, @NonNull RecyclerView recyclerView, @NonNull TextView tvAppTitle,
      @NonNull WaveSideBar waveSideBar) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.llAd = llAd;
    this.recyclerView = recyclerView;
    this.tvAppTitle = tvAppTitle;
    this.waveSideBar = waveSideBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBjxCatelogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBjxCatelogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bjx_catelog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBjxCatelogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btn_left;
      ImageView btnLeft = rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      // The ad block is first found as a plain View and only then bound, so binding its inner
      // views happens only after ll_ad itself exists.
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

      id = R.id.waveSideBar;
      WaveSideBar waveSideBar = rootView.findViewById(id);
      if (waveSideBar == null) {
        break missingId;
      }

      return new ActivityBjxCatelogBinding((LinearLayout) rootView, btnLeft, binding_llAd,
          recyclerView, tvAppTitle, waveSideBar);
    }
    // Reached only through break; getResourceName turns the int id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
