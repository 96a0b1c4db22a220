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

public final class ActivityFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final AdBinding llAd;

  /**
   * Holds the root view itself, which bind assigns without an id search, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ListView lvFavorite;

  @NonNull
  public final TextView tvAppTitle;

  private ActivityFavoriteBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnLeft,
      @NonNull AdBinding llAd, @NonNull LinearLayout llRoot, @NonNull ListView lvFavorite,
      @NonNull TextView tvAppTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.llAd = llAd;
    this.llRoot = llRoot;
    this.lvFavorite = lvFavorite;
    this.tvAppTitle = tvAppTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither attaches nor uses a parent, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the call returns the layout root; the attachToParent flag is then
    // applied by adding that root to the parent by hand.
    View root = inflater.inflate(R.layout.activity_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still set
    // to the view that was missing.
    missingId: {
      id = R.id.btn_left;
      ImageView btnLeft = (ImageView) rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      View llAd = rootView.findViewById(id);
      if (llAd == null) {
        break missingId;
      }
      // The included ad layout is bound as its own binding object before lookups continue.
      AdBinding binding_llAd = AdBinding.bind(llAd);

      // Requires the layout's root to be a LinearLayout; any other root type makes this cast
      // throw.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.lv_favorite;
      ListView lvFavorite = (ListView) rootView.findViewById(id);
      if (lvFavorite == null) {
        break missingId;
      }

      id = R.id.tv_app_title;
      TextView tvAppTitle = (TextView) rootView.findViewById(id);
      if (tvAppTitle == null) {
        break missingId;
      }

      return new ActivityFavoriteBinding((LinearLayout) rootView, btnLeft, binding_llAd, llRoot,
          lvFavorite, tvAppTitle);
    }
    // Converts the failing numeric id into its resource name so the exception message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
