/*
 * Inflates or wraps the item_order layout, whose root is a RelativeLayout, and exposes twenty-one
 * views as final public fields, the root included. Both inflate overloads delegate to bind. bind
 * resolves the twenty children by id in a fixed order and constructs the holder only after all are
 * found. The constructor is private and called only from bind, so an instance exists only for a
 * tree holding every listed id. The holder keeps no state beyond these view references.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDispatch;

  @NonNull
  public final Button btnWorkOrder;

  /**
   * Same object as rootView; bind casts the root into it instead of looking up a child.
   */
  @NonNull
  public final RelativeLayout itemOrder;

  @NonNull
  public final ImageView ivOrderStatus;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final LinearLayout llMarginValue;

  @NonNull
  public final LinearLayout llRouteInfo;

  @NonNull
  public final RelativeLayout rlEnd;

  @NonNull
  public final RelativeLayout rlStart;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvEndAddress;

  @NonNull
  public final TextView tvEndShortAddress;

  @NonNull
  public final TextView tvMarginState;

  @NonNull
  public final TextView tvMarginValue;

  @NonNull
  public final TextView tvPlanDate;

  @NonNull
  public final TextView tvPlanTime;

  @NonNull
  public final TextView tvShowMap;

  @NonNull
  public final TextView tvStartAddress;

  @NonNull
  public final TextView tvStartShortAddress;

  @NonNull
  public final View viewEnd;

  private ItemOrderBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDispatch,
      @NonNull Button btnWorkOrder, @NonNull RelativeLayout itemOrder,
      @NonNull ImageView ivOrderStatus, @NonNull ImageView ivStart,
      @NonNull LinearLayout llMarginValue, @NonNull LinearLayout llRouteInfo,
      @NonNull RelativeLayout rlEnd, @NonNull RelativeLayout rlStart, @NonNull TextView tvDay,
      @NonNull TextView tvDistance, @NonNull TextView tvEndAddress,
      @NonNull TextView tvEndShortAddress, @NonNull TextView tvMarginState,
      @NonNull TextView tvMarginValue, @NonNull TextView tvPlanDate, @NonNull TextView tvPlanTime,
      @NonNull TextView tvShowMap, @NonNull TextView tvStartAddress,
      @NonNull TextView tvStartShortAddress, @NonNull View viewEnd) {
    this.rootView = rootView;
    this.btnDispatch = btnDispatch;
    this.btnWorkOrder = btnWorkOrder;
    this.itemOrder = itemOrder;
    this.ivOrderStatus = ivOrderStatus;
    this.ivStart = ivStart;
    this.llMarginValue = llMarginValue;
    this.llRouteInfo = llRouteInfo;
    this.rlEnd = rlEnd;
    this.rlStart = rlStart;
    this.tvDay = tvDay;
    this.tvDistance = tvDistance;
    this.tvEndAddress = tvEndAddress;
    this.tvEndShortAddress = tvEndShortAddress;
    this.tvMarginState = tvMarginState;
    this.tvMarginValue = tvMarginValue;
    this.tvPlanDate = tvPlanDate;
    this.tvPlanTime = tvPlanTime;
    this.tvShowMap = tvShowMap;
    this.tvStartAddress = tvStartAddress;
    this.tvStartShortAddress = tvStartShortAddress;
    this.viewEnd = viewEnd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so layout params declared on the XML root are not
   * applied.
   */
  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than the parent, which is what bind
    // needs. A true attachToParent adds the root by hand and therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The generic result of findChildViewById is cast to the declared type at each assignment. A
      // view that has the right id but the wrong class therefore throws ClassCastException here
      // instead of breaking out with a missing-id message.
      id = R.id.btn_dispatch;
      Button btnDispatch = ViewBindings.findChildViewById(rootView, id);
      if (btnDispatch == null) {
        break missingId;
      }

      id = R.id.btn_work_order;
      Button btnWorkOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnWorkOrder == null) {
        break missingId;
      }

      // The root is cast only after both button lookups succeed. A root lacking btn_dispatch is
      // reported as a missing id whatever its class. A root that has both buttons but is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout itemOrder = (RelativeLayout) rootView;

      id = R.id.iv_order_status;
      ImageView ivOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderStatus == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.ll_margin_value;
      LinearLayout llMarginValue = ViewBindings.findChildViewById(rootView, id);
      if (llMarginValue == null) {
        break missingId;
      }

      id = R.id.ll_route_info;
      LinearLayout llRouteInfo = ViewBindings.findChildViewById(rootView, id);
      if (llRouteInfo == null) {
        break missingId;
      }

      id = R.id.rl_end;
      RelativeLayout rlEnd = ViewBindings.findChildViewById(rootView, id);
      if (rlEnd == null) {
        break missingId;
      }

      id = R.id.rl_start;
      RelativeLayout rlStart = ViewBindings.findChildViewById(rootView, id);
      if (rlStart == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_end_address;
      TextView tvEndAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEndAddress == null) {
        break missingId;
      }

      id = R.id.tv_end_short_address;
      TextView tvEndShortAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEndShortAddress == null) {
        break missingId;
      }

      id = R.id.tv_margin_state;
      TextView tvMarginState = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginState == null) {
        break missingId;
      }

      id = R.id.tv_margin_value;
      TextView tvMarginValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginValue == null) {
        break missingId;
      }

      id = R.id.tv_plan_date;
      TextView tvPlanDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDate == null) {
        break missingId;
      }

      id = R.id.tv_plan_time;
      TextView tvPlanTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTime == null) {
        break missingId;
      }

      id = R.id.tv_show_map;
      TextView tvShowMap = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMap == null) {
        break missingId;
      }

      id = R.id.tv_start_address;
      TextView tvStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAddress == null) {
        break missingId;
      }

      id = R.id.tv_start_short_address;
      TextView tvStartShortAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStartShortAddress == null) {
        break missingId;
      }

      // Declared as plain View, so any view class carrying view_end is accepted.
      id = R.id.view_end;
      View viewEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewEnd == null) {
        break missingId;
      }

      // Casts the root a second time; it is the same object already held in itemOrder.
      return new ItemOrderBinding((RelativeLayout) rootView, btnDispatch, btnWorkOrder, itemOrder,
          ivOrderStatus, ivStart, llMarginValue, llRouteInfo, rlEnd, rlStart, tvDay, tvDistance,
          tvEndAddress, tvEndShortAddress, tvMarginState, tvMarginValue, tvPlanDate, tvPlanTime,
          tvShowMap, tvStartAddress, tvStartShortAddress, viewEnd);
    }
    // Turns the numeric id into its full resource name in package:type/entry form. For example, if
    // tv_plan_date is absent, the message ends with that entry after the package and id type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
