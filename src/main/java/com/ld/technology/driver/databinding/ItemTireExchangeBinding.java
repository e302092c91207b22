/*
 * Holds direct references to one inflated RelativeLayout row, its ImageView and its three
 * TextViews. inflate builds the tree and passes the root to bind. bind searches for each child by
 * ID and stops at the first one missing, throwing with that resource's name. Otherwise it returns
 * a binding whose fields are all set.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

public final class ItemTireExchangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final RelativeLayout itemTireExchange;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvChooseCar;

  @NonNull
  public final TextView tvOldPosition;

  @NonNull
  public final TextView tvTargetPosition;

  /**
   * Only bind calls this, and only after all four children are found.
   */
  private ItemTireExchangeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemTireExchange, @NonNull ImageView ivClose,
      @NonNull TextView tvChooseCar, @NonNull TextView tvOldPosition,
      @NonNull TextView tvTargetPosition) {
    this.rootView = rootView;
    this.itemTireExchange = itemTireExchange;
    this.ivClose = ivClose;
    this.tvChooseCar = tvChooseCar;
    this.tvOldPosition = tvOldPosition;
    this.tvTargetPosition = tvTargetPosition;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTireExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout parameters are applied and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTireExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true, LayoutInflater returns the parent instead of the
    // inflated root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_tire_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTireExchangeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    RelativeLayout itemTireExchange = (RelativeLayout) rootView;

    // Declared outside the block so its last value survives the break to the error path.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_choose_car;
      TextView tvChooseCar = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseCar == null) {
        break missingId;
      }

      id = R.id.tv_old_position;
      TextView tvOldPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPosition == null) {
        break missingId;
      }

      id = R.id.tv_target_position;
      TextView tvTargetPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetPosition == null) {
        break missingId;
      }

      // Reached only after every lookup above returned a view.
      return new ItemTireExchangeBinding((RelativeLayout) rootView, itemTireExchange, ivClose,
          tvChooseCar, tvOldPosition, tvTargetPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
