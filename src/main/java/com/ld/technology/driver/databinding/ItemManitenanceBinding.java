/*
 * Wraps the item_manitenance layout, a LinearLayout with id item_maintenance holding seven
 * TextViews for car number, item, item title, plan time, repairer, step and time. Each view is
 * exposed as a final field, and the root is reachable both through getRoot and as itemMaintenance.
 * Callers get an instance from inflate, which creates the layout and passes its root to bind, or
 * from bind on an existing view. bind checks every child in a fixed order. It either returns a
 * fully populated instance or throws NullPointerException for the first missing id.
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
 * Holds the views of item_manitenance, with a LinearLayout root that carries the id item_maintenance.
 */
public final class ItemManitenanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; the field name follows the root's id item_maintenance, not the layout
   * file name.
   */
  @NonNull
  public final LinearLayout itemMaintenance;

  @NonNull
  public final TextView tvCarNumber;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvPlanTime;

  @NonNull
  public final TextView tvRepairer;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private ItemManitenanceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemMaintenance, @NonNull TextView tvCarNumber,
      @NonNull TextView tvItem, @NonNull TextView tvItemTitle, @NonNull TextView tvPlanTime,
      @NonNull TextView tvRepairer, @NonNull TextView tvStep, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.itemMaintenance = itemMaintenance;
    this.tvCarNumber = tvCarNumber;
    this.tvItem = tvItem;
    this.tvItemTitle = tvItemTitle;
    this.tvPlanTime = tvPlanTime;
    this.tvRepairer = tvRepairer;
    this.tvStep = tvStep;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManitenanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManitenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root even when the caller wants
    // attachment, which is done by addView below.
    View root = inflater.inflate(R.layout.item_manitenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManitenanceBinding bind(@NonNull View rootView) {
    // Overwritten before each of the seven lookups, so at a break it holds the id that was not
    // found.
    int id;
    missingId: {
      // Throws ClassCastException at once if the view given to bind is not a LinearLayout.
      LinearLayout itemMaintenance = (LinearLayout) rootView;

      // The order is tv_car_number, tv_item, tv_item_title, tv_plan_time, tv_repairer, tv_step,
      // tv_time. For example, a root missing tv_plan_time and tv_time reports tv_plan_time.
      id = R.id.tv_car_number;
      TextView tvCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCarNumber == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_plan_time;
      TextView tvPlanTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTime == null) {
        break missingId;
      }

      id = R.id.tv_repairer;
      TextView tvRepairer = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairer == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Only reached after all seven lookups succeeded.
      return new ItemManitenanceBinding((LinearLayout) rootView, itemMaintenance, tvCarNumber,
          tvItem, tvItemTitle, tvPlanTime, tvRepairer, tvStep, tvTime);
    }
    // Turns the stored int id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
