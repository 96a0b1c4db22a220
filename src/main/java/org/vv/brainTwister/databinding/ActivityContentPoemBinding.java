/*
 * Gives typed access to the views of the activity_content_poem layout, so callers never look them
 * up by id themselves. Both inflate methods end in bind, and bind also accepts a root the caller
 * has already inflated. bind finds each required view in a fixed order and wraps the ll_ad subtree
 * in its own AdBinding. Only when every lookup succeeds does it call the private constructor, so
 * each public field of a returned instance is non-null. The first id that cannot be found ends the
 * lookup and is reported by its resource name in a NullPointerException.
 */
package org.vv.brainTwister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.vv.brainTwister.R;

public final class ActivityContentPoemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final LinearLayout container;

  /**
   * A nested binding, not a plain view: its own fields come from AdBinding.bind applied to the
   * view with id ll_ad.
   */
  @NonNull
  public final AdBinding llAd;

  /**
   * The same object as rootView, because bind assigns the root itself here instead of searching
   * for an id.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView tvAppTitle;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvContentHidePy;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private ActivityContentPoemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ImageView btnLeft,
      @NonNull LinearLayout container, @NonNull AdBinding llAd, @NonNull LinearLayout llRoot,
      @NonNull ScrollView scrollView1, @NonNull TextView tvAppTitle, @NonNull TextView tvAuthor,
      @NonNull TextView tvContentHidePy, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnLeft = btnLeft;
    this.container = container;
    this.llAd = llAd;
    this.llRoot = llRoot;
    this.scrollView1 = scrollView1;
    this.tvAppTitle = tvAppTitle;
    this.tvAuthor = tvAuthor;
    this.tvContentHidePy = tvContentHidePy;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentPoemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false for attaching, so the returned root is detached and the caller
    // must place getRoot into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentPoemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout's own root and not the
    // parent; the parent is still given so its layout params are applied, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_content_poem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentPoemBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so when a break leaves the labelled block it still names
    // the view that was not found.
    int id;
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = (FrameLayout) rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btn_left;
      ImageView btnLeft = (ImageView) rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = (LinearLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      // Found as a plain View because only AdBinding.bind uses it; the nested binding is built
      // before the remaining lookups run.
      View llAd = rootView.findViewById(id);
      if (llAd == null) {
        break missingId;
      }
      AdBinding binding_llAd = AdBinding.bind(llAd);

      // Taken from the root without a lookup, which requires the layout's root to be a
      // LinearLayout, or the cast throws ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.scrollView1;
      ScrollView scrollView1 = (ScrollView) rootView.findViewById(id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.tv_app_title;
      TextView tvAppTitle = (TextView) rootView.findViewById(id);
      if (tvAppTitle == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = (TextView) rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_content_hide_py;
      TextView tvContentHidePy = (TextView) rootView.findViewById(id);
      if (tvContentHidePy == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all ten lookups have passed; the root is cast again for the private
      // rootView field.
      return new ActivityContentPoemBinding((LinearLayout) rootView, adContainer, btnLeft,
          container, binding_llAd, llRoot, scrollView1, tvAppTitle, tvAuthor, tvContentHidePy,
          tvDesc, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id left in id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
