/*
 * Holds references to one inflated RelativeLayout row and its single required CheckBox. bind
 * checks for the CheckBox by ID. It then returns a binding with the cast root, or throws naming
 * the missing ID.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

public final class ItemTirePositionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Same object as rootView; bind passes the one cast root twice.
   */
  @NonNull
  public final RelativeLayout itemTirePosition;

  private ItemTirePositionBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
      @NonNull RelativeLayout itemTirePosition) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.itemTirePosition = itemTirePosition;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTirePositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTirePositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root, not the parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.item_tire_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTirePositionBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The cast happens only after the CheckBox check, so a missing CheckBox is reported before a
      // root of the wrong type could throw ClassCastException.
      RelativeLayout itemTirePosition = (RelativeLayout) rootView;

      return new ItemTirePositionBinding((RelativeLayout) rootView, checkBox, itemTirePosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
