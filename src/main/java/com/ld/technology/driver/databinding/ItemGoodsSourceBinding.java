/*
 * Holds typed references to the views of the item_goods_source layout so callers avoid repeated id
 * lookups. Either inflate overload builds the view tree and passes its root to bind. bind looks up
 * the sixteen required children by id in a fixed order and, when all are present, hands them with
 * the root to the private constructor. The first missing child stops the lookup and raises a
 * NullPointerException naming its resource, so a layout edit that drops or renames one of these
 * ids fails at bind time. Every field is final and set once.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

public final class ItemGoodsSourceBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it, and bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind gets it by casting the root, not by searching for it.
   */
  @NonNull
  public final RelativeLayout itemGoodsSource;

  @NonNull
  public final ImageView ivEndIcon;

  @NonNull
  public final ImageView ivStartIcon;

  @NonNull
  public final LinearLayout llAging;

  @NonNull
  public final LinearLayout llPlanTime;

  /**
   * Nested list inside the item; this class only locates it and configures nothing on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlCarRequire;

  @NonNull
  public final TextView tvAgingRequire;

  @NonNull
  public final TextView tvAgingRequireTime;

  @NonNull
  public final TextView tvCarRequire;

  @NonNull
  public final TextView tvEndAddress;

  @NonNull
  public final TextView tvPlanTime;

  @NonNull
  public final TextView tvPlanTimeTitle;

  @NonNull
  public final TextView tvRobOrder;

  @NonNull
  public final TextView tvRunningDistance;

  @NonNull
  public final TextView tvStartAddress;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemGoodsSourceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemGoodsSource, @NonNull ImageView ivEndIcon,
      @NonNull ImageView ivStartIcon, @NonNull LinearLayout llAging,
      @NonNull LinearLayout llPlanTime, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlCarRequire, @NonNull TextView tvAgingRequire,
      @NonNull TextView tvAgingRequireTime, @NonNull TextView tvCarRequire,
      @NonNull TextView tvEndAddress, @NonNull TextView tvPlanTime,
      @NonNull TextView tvPlanTimeTitle, @NonNull TextView tvRobOrder,
      @NonNull TextView tvRunningDistance, @NonNull TextView tvStartAddress,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.itemGoodsSource = itemGoodsSource;
    this.ivEndIcon = ivEndIcon;
    this.ivStartIcon = ivStartIcon;
    this.llAging = llAging;
    this.llPlanTime = llPlanTime;
    this.recyclerView = recyclerView;
    this.rlCarRequire = rlCarRequire;
    this.tvAgingRequire = tvAgingRequire;
    this.tvAgingRequireTime = tvAgingRequireTime;
    this.tvCarRequire = tvCarRequire;
    this.tvEndAddress = tvEndAddress;
    this.tvPlanTime = tvPlanTime;
    this.tvPlanTimeTitle = tvPlanTimeTitle;
    this.tvRobOrder = tvRobOrder;
    this.tvRunningDistance = tvRunningDistance;
    this.tvStartAddress = tvStartAddress;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_* attributes on the root are not turned into layout
   * params; use the three-argument form when a container is known.
   */
  @NonNull
  public static ItemGoodsSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater build the root's layout params from
   * parent, while attaching is done separately and only when attachToParent is true. RecyclerView
   * adapters usually pass false, since RecyclerView attaches item views itself.
   */
  @NonNull
  public static ItemGoodsSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated tree, such as a recycled item view. Each lookup first stores its id
   * in id, so a null result carries exactly that id out of the labelled block. For example, if
   * tv_rob_order is absent, the twelve earlier lookups succeed, id holds R.id.tv_rob_order, and
   * the message names that entry. A found view of the wrong class throws ClassCastException at its
   * assignment.
   */
  @NonNull
  public static ItemGoodsSourceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // A root that is not a RelativeLayout fails here with ClassCastException, before any child
      // lookup.
      RelativeLayout itemGoodsSource = (RelativeLayout) rootView;

      id = R.id.iv_end_icon;
      ImageView ivEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEndIcon == null) {
        break missingId;
      }

      id = R.id.iv_start_icon;
      ImageView ivStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStartIcon == null) {
        break missingId;
      }

      id = R.id.ll_aging;
      LinearLayout llAging = ViewBindings.findChildViewById(rootView, id);
      if (llAging == null) {
        break missingId;
      }

      id = R.id.ll_plan_time;
      LinearLayout llPlanTime = ViewBindings.findChildViewById(rootView, id);
      if (llPlanTime == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_car_require;
      RelativeLayout rlCarRequire = ViewBindings.findChildViewById(rootView, id);
      if (rlCarRequire == null) {
        break missingId;
      }

      id = R.id.tv_aging_require;
      TextView tvAgingRequire = ViewBindings.findChildViewById(rootView, id);
      if (tvAgingRequire == null) {
        break missingId;
      }

      id = R.id.tv_aging_require_time;
      TextView tvAgingRequireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAgingRequireTime == null) {
        break missingId;
      }

      id = R.id.tv_car_require;
      TextView tvCarRequire = ViewBindings.findChildViewById(rootView, id);
      if (tvCarRequire == null) {
        break missingId;
      }

      id = R.id.tv_end_address;
      TextView tvEndAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEndAddress == null) {
        break missingId;
      }

      id = R.id.tv_plan_time;
      TextView tvPlanTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTime == null) {
        break missingId;
      }

      id = R.id.tv_plan_time_title;
      TextView tvPlanTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_rob_order;
      TextView tvRobOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvRobOrder == null) {
        break missingId;
      }

      id = R.id.tv_running_distance;
      TextView tvRunningDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningDistance == null) {
        break missingId;
      }

      id = R.id.tv_start_address;
      TextView tvStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAddress == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the root is passed both as
      // rootView and as itemGoodsSource.
      return new ItemGoodsSourceBinding((RelativeLayout) rootView,
          itemGoodsSource,
          ivEndIcon,
          ivStartIcon,
          llAging,
          llPlanTime,
          recyclerView,
          rlCarRequire,
          tvAgingRequire,
          tvAgingRequireTime,
          tvCarRequire,
          tvEndAddress,
          tvPlanTime,
          tvPlanTimeTitle,
          tvRobOrder,
          tvRunningDistance,
          tvStartAddress,
          tvTime);
    }
    // Runs only after a break; getResourceName turns the int id into its package:type/entry form
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
