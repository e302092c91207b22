/*
 * Wraps the activity_no_backgroud layout, whose root is a LinearLayout with no child views bound,
 * so the binding exposes only that root through getRoot.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.technology.driver.R;

public final class ActivityNoBackgroudBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityNoBackgroudBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoBackgroudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoBackgroudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by hand below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_no_backgroud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoBackgroudBinding bind(@NonNull View rootView) {
    // With no ids to look up, the only check is on rootView itself; a null root throws a
    // NullPointerException whose message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ActivityNoBackgroudBinding((LinearLayout) rootView);
  }
}
