/*
 * Holds the views of the dialog_security_privacy_protocol layout so callers can reach them without
 * lookups. inflate builds the view tree and passes it to bind, which finds the text view by id and
 * fails at once if it is absent. The binding keeps the scroll view as its root and exposes the
 * text view as a public field.
 */
package org.vv.brainTwister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import org.vv.brainTwister.R;

/**
 * Binds R.layout.dialog_security_privacy_protocol: a scrolling sheet with one text view.
 */
public final class DialogSecurityPrivacyProtocolBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView tv;

  private DialogSecurityPrivacyProtocolBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSecurityPrivacyProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches by hand afterwards, so the root that is
    // returned is the layout's own NestedScrollView rather than parent. When attachToParent is
    // true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_security_privacy_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSecurityPrivacyProtocolBinding bind(@NonNull View rootView) {
    int id = R.id.tv;
    TextView tv = (TextView) rootView.findViewById(id);
    // A missing tv means the layout and this binding disagree; the exception names the resource so
    // the mismatch can be found.
    if (tv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's root to be a NestedScrollView; any other root throws
    // ClassCastException.
    return new DialogSecurityPrivacyProtocolBinding((NestedScrollView) rootView, tv);
  }
}
