/*
 * Wraps the item_choose_tire_type layout, whose two TextViews are exposed as final fields. The
 * layout's LinearLayout root has no id field. Callers obtain an instance through inflate, which
 * inflates the layout and passes its root to bind, or through bind on a view they already hold.
 * bind checks that both text views exist and throws NullPointerException naming the first missing
 * one.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

/**
 * Holds the views of item_choose_tire_type, with a LinearLayout root.
 */
public final class ItemChooseTireTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTirePosition;

  @NonNull
  public final TextView tvTireType;

  private ItemChooseTireTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTirePosition, @NonNull TextView tvTireType) {
    this.rootView = rootView;
    this.tvTirePosition = tvTirePosition;
    this.tvTireType = tvTireType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseTireTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseTireTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is non-null, but attaching is left to addView below
    // so inflate hands back the item root.
    View root = inflater.inflate(R.layout.item_choose_tire_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseTireTypeBinding bind(@NonNull View rootView) {
    int id;
    // Because the root has no id of its own here, nothing is cast before the lookups; a wrong root
    // type only surfaces in the return statement.
    missingId: {
      // tv_tire_position is checked before tv_tire_type, so a view missing both reports
      // tv_tire_position.
      id = R.id.tv_tire_position;
      TextView tvTirePosition = ViewBindings.findChildViewById(rootView, id);
      if (tvTirePosition == null) {
        break missingId;
      }

      id = R.id.tv_tire_type;
      TextView tvTireType = ViewBindings.findChildViewById(rootView, id);
      if (tvTireType == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout but has both children
      // throws ClassCastException at this point.
      return new ItemChooseTireTypeBinding((LinearLayout) rootView, tvTirePosition, tvTireType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
