/*
 * Wraps the item_cumulative_order layout, whose root LinearLayout carries eleven TextViews for
 * dates, money amounts, line, state and totals. Each view is held in a final field, and the root
 * is exposed both through getRoot and as itemCumulativeOrder. Either inflate overload inflates the
 * layout and passes its root to bind. bind searches for the children one after another and
 * constructs the binding only if every one is present. Otherwise it throws NullPointerException
 * naming the first id it failed to find.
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
 * Holds the views of item_cumulative_order, with a LinearLayout root that carries the id item_cumulative_order.
 */
public final class ItemCumulativeOrderBinding implements ViewBinding {
  /**
   * Same object as itemCumulativeOrder; both are assigned from the one view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemCumulativeOrder;

  @NonNull
  public final TextView tvDispatchDate;

  @NonNull
  public final TextView tvFineMoney;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvLossMoney;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPrepayCash;

  @NonNull
  public final TextView tvPrepayOilcard;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTailCash;

  @NonNull
  public final TextView tvTotalFee;

  @NonNull
  public final TextView tvTotalIncome;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees every argument
   * is non-null.
   */
  private ItemCumulativeOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemCumulativeOrder, @NonNull TextView tvDispatchDate,
      @NonNull TextView tvFineMoney, @NonNull TextView tvLine, @NonNull TextView tvLossMoney,
      @NonNull TextView tvOrderTime, @NonNull TextView tvPrepayCash,
      @NonNull TextView tvPrepayOilcard, @NonNull TextView tvState, @NonNull TextView tvTailCash,
      @NonNull TextView tvTotalFee, @NonNull TextView tvTotalIncome) {
    this.rootView = rootView;
    this.itemCumulativeOrder = itemCumulativeOrder;
    this.tvDispatchDate = tvDispatchDate;
    this.tvFineMoney = tvFineMoney;
    this.tvLine = tvLine;
    this.tvLossMoney = tvLossMoney;
    this.tvOrderTime = tvOrderTime;
    this.tvPrepayCash = tvPrepayCash;
    this.tvPrepayOilcard = tvPrepayOilcard;
    this.tvState = tvState;
    this.tvTailCash = tvTailCash;
    this.tvTotalFee = tvTotalFee;
    this.tvTotalIncome = tvTotalIncome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate with a null parent and attachToParent false; the returned root has no
   * parent and no parent-derived layout params.
   */
  @NonNull
  public static ItemCumulativeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCumulativeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the return value is always this layout's root, which bind
    // needs; attaching is handled separately below.
    View root = inflater.inflate(R.layout.item_cumulative_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCumulativeOrderBinding bind(@NonNull View rootView) {
    // Updated before every one of the eleven lookups, so its value at a break is exactly the id
    // that returned null.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the view handed to bind is not a
      // LinearLayout.
      LinearLayout itemCumulativeOrder = (LinearLayout) rootView;

      // The lookups follow this order: tv_dispatch_date, tv_fine_money, tv_line, tv_loss_money,
      // tv_order_time, tv_prepay_cash, tv_prepay_oilcard, tv_state, tv_tail_cash, tv_total_fee,
      // tv_total_income. For example, a root lacking tv_line and tv_state reports tv_line.
      id = R.id.tv_dispatch_date;
      TextView tvDispatchDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDispatchDate == null) {
        break missingId;
      }

      id = R.id.tv_fine_money;
      TextView tvFineMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvFineMoney == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_loss_money;
      TextView tvLossMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvLossMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_prepay_cash;
      TextView tvPrepayCash = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepayCash == null) {
        break missingId;
      }

      id = R.id.tv_prepay_oilcard;
      TextView tvPrepayOilcard = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepayOilcard == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_tail_cash;
      TextView tvTailCash = ViewBindings.findChildViewById(rootView, id);
      if (tvTailCash == null) {
        break missingId;
      }

      id = R.id.tv_total_fee;
      TextView tvTotalFee = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFee == null) {
        break missingId;
      }

      id = R.id.tv_total_income;
      TextView tvTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalIncome == null) {
        break missingId;
      }

      // Only reachable after all eleven lookups returned non-null views.
      return new ItemCumulativeOrderBinding((LinearLayout) rootView, itemCumulativeOrder,
          tvDispatchDate, tvFineMoney, tvLine, tvLossMoney, tvOrderTime, tvPrepayCash,
          tvPrepayOilcard, tvState, tvTailCash, tvTotalFee, tvTotalIncome);
    }
    // getResourceName turns the stored id into its full name, so the message reads like "Missing
    // required view with ID: " followed by a name ending in id/tv_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
