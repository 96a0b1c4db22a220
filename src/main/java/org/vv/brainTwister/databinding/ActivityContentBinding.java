/*
 * Binds the activity_content layout: five Buttons, two ImageViews, the included ad block, two text
 * views, and the root LinearLayout exposed a second time as llRoot. inflate creates the tree
 * without attaching it and optionally adds it to a parent before calling bind. bind resolves ten
 * ids in field order and throws a NullPointerException naming the first missing one, so a returned
 * binding has every reference set.
 */
package org.vv.brainTwister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.vv.brainTwister.R;

public final class ActivityContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAnswer;

  @NonNull
  public final Button btnCopy;

  /**
   * btnFavorite and btnLeft are ImageViews despite the btn prefix, so they take images rather than
   * text.
   */
  @NonNull
  public final ImageView btnFavorite;

  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final AdBinding llAd;

  /**
   * Refers to the same object as rootView and getRoot().
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvAppTitle;

  @NonNull
  public final TextView tvContent;

  private ActivityContentBinding(@NonNull LinearLayout rootView, @NonNull Button btnAnswer,
      @NonNull Button btnCopy, @NonNull ImageView btnFavorite, @NonNull ImageView btnLeft,
      @NonNull Button btnNext, @NonNull Button btnPrevious, @NonNull Button btnShare,
      @NonNull AdBinding llAd, @NonNull LinearLayout llRoot, @NonNull TextView tvAppTitle,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnAnswer = btnAnswer;
    this.btnCopy = btnCopy;
    this.btnFavorite = btnFavorite;
    this.btnLeft = btnLeft;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnShare = btnShare;
    this.llAd = llAd;
    this.llRoot = llRoot;
    this.tvAppTitle = tvAppTitle;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is not attached yet; with attachToParent true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.activity_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any failed lookup jumps to the throw below with id left at that lookup's value; a layout
    // lacking btn_share reports btn_share even if later views are also missing.
    missingId: {
      id = R.id.btn_answer;
      Button btnAnswer = rootView.findViewById(id);
      if (btnAnswer == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      Button btnCopy = rootView.findViewById(id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_favorite;
      ImageView btnFavorite = rootView.findViewById(id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btn_left;
      ImageView btnLeft = rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      Button btnPrevious = rootView.findViewById(id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btn_share;
      Button btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      View llAd = rootView.findViewById(id);
      if (llAd == null) {
        break missingId;
      }
      AdBinding binding_llAd = AdBinding.bind(llAd);

      // No lookup here: llRoot is the root view itself, so it can never be missing and only needs
      // the cast.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_app_title;
      TextView tvAppTitle = rootView.findViewById(id);
      if (tvAppTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as llRoot.
      return new ActivityContentBinding((LinearLayout) rootView, btnAnswer, btnCopy, btnFavorite,
          btnLeft, btnNext, btnPrevious, btnShare, binding_llAd, llRoot, tvAppTitle, tvContent);
    }
    // getResourceName converts the numeric id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
