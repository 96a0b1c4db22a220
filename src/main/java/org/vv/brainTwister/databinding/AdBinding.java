/*
 * Wraps the ad layout, whose root LinearLayout is the only view exposed. The other bindings call
 * bind on their ll_ad child to build this wrapper, and it can also be inflated on its own.
 */
package org.vv.brainTwister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.vv.brainTwister.R;

public final class AdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root cast to LinearLayout, so adLayout and getRoot() are the same object.
   */
  @NonNull
  public final LinearLayout adLayout;

  private AdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adLayout) {
    this.rootView = rootView;
    this.adLayout = adLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdBinding bind(@NonNull View rootView) {
    // Explicit check despite @NonNull, so a null argument fails with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here. That includes the ll_ad
    // views passed in by other bindings.
    LinearLayout adLayout = (LinearLayout) rootView;

    return new AdBinding((LinearLayout) rootView, adLayout);
  }
}
