/*
 * Binds activity_push_receiver and holds only its root LinearLayout. bind looks up no children, so
 * any view whose class is LinearLayout is accepted as the root.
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

public final class ActivityPushReceiverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityPushReceiverBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_push_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushReceiverBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null argument is rejected here, with the
    // parameter name as the message; without this check, the cast below would let null through
    // into the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ActivityPushReceiverBinding((LinearLayout) rootView);
  }
}
