package org.vv.brainTwister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.vv.brainTwister.R;

public final class ActivityKnowledgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView btnLeft;

  /**
   * A nested binding for the ad subtree, built from the ll_ad view before the remaining lookups
   * run.
   */
  @NonNull
  public final AdBinding llAd;

  @NonNull
  public final RadioGroup rdgOption;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvAppTitle;

  private ActivityKnowledgeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull ImageView btnLeft, @NonNull AdBinding llAd, @NonNull RadioGroup rdgOption,
      @NonNull ScrollView scrollView1, @NonNull TextView tv, @NonNull TextView tvAppTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnLeft = btnLeft;
    this.llAd = llAd;
    this.rdgOption = rdgOption;
    this.scrollView1 = scrollView1;
    this.tv = tv;
    this.tvAppTitle = tvAppTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to attach to, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the layout root comes back for bind; the attachToParent flag is
    // applied afterwards with addView.
    View root = inflater.inflate(R.layout.activity_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKnowledgeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break from this labelled block leaves id naming
    // the view that was not found.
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

      id = R.id.ll_ad;
      // Found as a plain View, since only AdBinding.bind uses it.
      View llAd = rootView.findViewById(id);
      if (llAd == null) {
        break missingId;
      }
      AdBinding binding_llAd = AdBinding.bind(llAd);

      id = R.id.rdg_option;
      RadioGroup rdgOption = (RadioGroup) rootView.findViewById(id);
      if (rdgOption == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = (ScrollView) rootView.findViewById(id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = (TextView) rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_app_title;
      TextView tvAppTitle = (TextView) rootView.findViewById(id);
      if (tvAppTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires the layout root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityKnowledgeBinding((LinearLayout) rootView, adContainer, btnLeft, binding_llAd,
          rdgOption, scrollView1, tv, tvAppTitle);
    }
    // Only a break gets here; the failing numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
