/*
 * Binds the dialog_first_show_protocol layout: two Material buttons, a NestedScrollView and a
 * TextView under a ConstraintLayout root. inflate builds the tree and calls bind, which looks up
 * the four IDs in order and throws on the first one that is absent. The returned binding has
 * final, non-null fields; the root is reached only through getRoot.
 */
package org.vv.brainTwister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import org.vv.brainTwister.R;

public final class DialogFirstShowProtocolBinding implements ViewBinding {
  /**
   * Root of the dialog tree. No public field repeats it, unlike the activity bindings' llRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAgree;

  @NonNull
  public final MaterialButton btnDisagree;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final TextView tv;

  private DialogFirstShowProtocolBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAgree, @NonNull MaterialButton btnDisagree,
      @NonNull NestedScrollView sv, @NonNull TextView tv) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.sv = sv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstShowProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstShowProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the dialog's root for bind. attachToParent set to true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_first_show_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstShowProtocolBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first missing view. If
    // btn_disagree and tv are both absent, btn_disagree is reported.
    missingId: {
      id = R.id.btn_agree;
      MaterialButton btnAgree = rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_disagree;
      MaterialButton btnDisagree = rootView.findViewById(id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.sv;
      NestedScrollView sv = rootView.findViewById(id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException after every lookup has passed.
      return new DialogFirstShowProtocolBinding((ConstraintLayout) rootView, btnAgree, btnDisagree,
          sv, tv);
    }
    // Reached only by a break. The message carries the resource name for the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
