/*
 * Gives typed access to the activity_szj layout's views: a back image, the nested ad area, a
 * RecyclerView and a title text. inflate creates the layout and delegates to bind, which checks
 * four IDs in order and fails on the first one that is absent. The result is an immutable holder
 * whose fields are all non-null.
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

public final class ActivitySzjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnLeft;

  /**
   * Binding for the ll_ad child, built from the found view during bind.
   */
  @NonNull
  public final AdBinding llAd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAppTitle;

  private ActivitySzjBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnLeft,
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
  public static ActivitySzjBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySzjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root. attachToParent set to true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_szj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySzjBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set so that a break leaves it naming the first missing view. If
    // both recyclerView and tv_app_title are absent, the message names recyclerView.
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
      // Reached only after the null check, so AdBinding.bind receives an existing view.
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

      // The root is cast only here. A root that is not a LinearLayout throws ClassCastException
      // after all lookups have succeeded.
      return new ActivitySzjBinding((LinearLayout) rootView, btnLeft, binding_llAd, recyclerView,
          tvAppTitle);
    }
    // Only a break gets here. getResourceName converts the numeric ID into its name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
