/*
 * Binds the item_info_button layout, a LinearLayout holding two buttons. bind looks up btn_agree
 * and then btn_appeal. A missing one raises a NullPointerException naming it; otherwise the root
 * and both buttons go to the private constructor. No public field refers to the root, so getRoot
 * is the only way to reach it.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

public final class ItemInfoButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnAppeal;

  private ItemInfoButtonBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgree,
      @NonNull Button btnAppeal) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnAppeal = btnAppeal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the root's layout params here; attachment follows when requested.
    View root = inflater.inflate(R.layout.item_info_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The root is not cast until the return, so a wrong root type shows up only after both
      // buttons are found.
      id = R.id.btn_agree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_appeal;
      Button btnAppeal = ViewBindings.findChildViewById(rootView, id);
      if (btnAppeal == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a root of any other type throws ClassCastException.
      return new ItemInfoButtonBinding((LinearLayout) rootView, btnAgree, btnAppeal);
    }
    // Example: without btn_appeal, btn_agree is found, id is left at R.id.btn_appeal, and that
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
