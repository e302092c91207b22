/*
 * Wraps the item_my_order layout so callers reach its root LinearLayout and eight TextViews
 * through typed final fields instead of repeated lookups. Each inflate overload creates the view
 * tree and hands it to bind, which finds every required child by id and builds the instance. bind
 * can also be called directly on a tree inflated elsewhere. All fields are set once in the private
 * constructor, so an instance holds every view or is never created.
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

public final class ItemMyOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemMyOrder;

  @NonNull
  public final TextView tvEndAddress;

  @NonNull
  public final TextView tvEndAddressTitle;

  @NonNull
  public final TextView tvOrderno;

  @NonNull
  public final TextView tvOrdernoTitle;

  @NonNull
  public final TextView tvPlanTime;

  @NonNull
  public final TextView tvPlanTimeTitle;

  @NonNull
  public final TextView tvStartAddress;

  @NonNull
  public final TextView tvStartAddressTitle;

  /**
   * Private, so bind is the only path that creates an instance, and it calls this only after every
   * lookup has succeeded.
   */
  private ItemMyOrderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemMyOrder,
      @NonNull TextView tvEndAddress, @NonNull TextView tvEndAddressTitle,
      @NonNull TextView tvOrderno, @NonNull TextView tvOrdernoTitle, @NonNull TextView tvPlanTime,
      @NonNull TextView tvPlanTimeTitle, @NonNull TextView tvStartAddress,
      @NonNull TextView tvStartAddressTitle) {
    this.rootView = rootView;
    this.itemMyOrder = itemMyOrder;
    this.tvEndAddress = tvEndAddress;
    this.tvEndAddressTitle = tvEndAddressTitle;
    this.tvOrderno = tvOrderno;
    this.tvOrdernoTitle = tvOrdernoTitle;
    this.tvPlanTime = tvPlanTime;
    this.tvPlanTimeTitle = tvPlanTimeTitle;
    this.tvStartAddress = tvStartAddress;
    this.tvStartAddressTitle = tvStartAddressTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the inflater never attaches. Attachment is
    // done by the next step, so parent must be non-null whenever attachToParent is true or addView
    // throws.
    View root = inflater.inflate(R.layout.item_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id before searching. If tv_end_address and its title are found but
    // tv_orderno is not, the break leaves id as tv_orderno, and the five later ids are never
    // checked.
    missingId: {
      // Throws ClassCastException if the root is not a LinearLayout, before any child lookup runs.
      LinearLayout itemMyOrder = (LinearLayout) rootView;

      id = R.id.tv_end_address;
      // findChildViewById searches the root's descendants, so an id carried by the root itself
      // would not match.
      TextView tvEndAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEndAddress == null) {
        break missingId;
      }

      id = R.id.tv_end_address_title;
      TextView tvEndAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEndAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_orderno;
      TextView tvOrderno = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderno == null) {
        break missingId;
      }

      id = R.id.tv_orderno_title;
      TextView tvOrdernoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdernoTitle == null) {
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

      id = R.id.tv_start_address;
      TextView tvStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAddress == null) {
        break missingId;
      }

      id = R.id.tv_start_address_title;
      TextView tvStartAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAddressTitle == null) {
        break missingId;
      }

      return new ItemMyOrderBinding((LinearLayout) rootView, itemMyOrder, tvEndAddress,
          tvEndAddressTitle, tvOrderno, tvOrdernoTitle, tvPlanTime, tvPlanTimeTitle, tvStartAddress,
          tvStartAddressTitle);
    }
    // Reached only after a break; getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
