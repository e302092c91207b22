/*
 * Holds typed references to the views of the fragment_order_income_info layout, so callers can
 * reach them without repeated lookups. Callers can use inflate, which inflates the layout,
 * optionally adds it to a parent and then delegates to bind, or they can call bind directly on a
 * view that is already inflated. bind looks up each of the seventeen child views by id and builds
 * the object only once all of them are found; otherwise it throws, naming the first id that is
 * missing. The references never change after construction and are exposed as public final fields.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

public final class FragmentOrderIncomeInfoBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout and is what getRoot returns. bind casts the given view
   * to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public view fields are assigned once in the constructor. They are never null, because bind
   * reaches the constructor only after every lookup has succeeded.
   */
  @NonNull
  public final ImageView ivCashTip;

  @NonNull
  public final ImageView ivDeductTip;

  @NonNull
  public final ImageView ivHeaderBg;

  @NonNull
  public final ImageView ivOilcardTip;

  @NonNull
  public final LinearLayout llCash;

  @NonNull
  public final LinearLayout llDeduct;

  @NonNull
  public final LinearLayout llIncomeDetail;

  @NonNull
  public final LinearLayout llOilcard;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvPrepayAmount;

  @NonNull
  public final TextView tvPrepayDate;

  @NonNull
  public final TextView tvPrepayTitle;

  @NonNull
  public final TextView tvTailAmount;

  @NonNull
  public final TextView tvTailDate;

  @NonNull
  public final TextView tvTailTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalCarriage;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private FragmentOrderIncomeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCashTip, @NonNull ImageView ivDeductTip, @NonNull ImageView ivHeaderBg,
      @NonNull ImageView ivOilcardTip, @NonNull LinearLayout llCash,
      @NonNull LinearLayout llDeduct, @NonNull LinearLayout llIncomeDetail,
      @NonNull LinearLayout llOilcard, @NonNull TextView tvIncome, @NonNull TextView tvPrepayAmount,
      @NonNull TextView tvPrepayDate, @NonNull TextView tvPrepayTitle,
      @NonNull TextView tvTailAmount, @NonNull TextView tvTailDate, @NonNull TextView tvTailTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalCarriage) {
    this.rootView = rootView;
    this.ivCashTip = ivCashTip;
    this.ivDeductTip = ivDeductTip;
    this.ivHeaderBg = ivHeaderBg;
    this.ivOilcardTip = ivOilcardTip;
    this.llCash = llCash;
    this.llDeduct = llDeduct;
    this.llIncomeDetail = llIncomeDetail;
    this.llOilcard = llOilcard;
    this.tvIncome = tvIncome;
    this.tvPrepayAmount = tvPrepayAmount;
    this.tvPrepayDate = tvPrepayDate;
    this.tvPrepayTitle = tvPrepayTitle;
    this.tvTailAmount = tvTailAmount;
    this.tvTailDate = tvTailDate;
    this.tvTailTitle = tvTailTitle;
    this.tvTitle = tvTitle;
    this.tvTotalCarriage = tvTotalCarriage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This returns the same view that was passed to bind, typed as LinearLayout so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentOrderIncomeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters declared on the root are not resolved against any
    // container, and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderIncomeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters. Attaching
    // is done separately below so that bind receives the layout's own root; when attaching,
    // LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_order_income_info, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderIncomeInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    // Lookups run in field order and stop at the first gap. For example, if iv_cash_tip through
    // ll_deduct exist but ll_income_detail does not, id still holds R.id.ll_income_detail when
    // control leaves the block, and the later views are never searched.
    missingId: {
      id = R.id.iv_cash_tip;
      // findChildViewById searches the descendants of rootView rather than matching rootView
      // itself, and it returns null when no view carries this id.
      ImageView ivCashTip = ViewBindings.findChildViewById(rootView, id);
      if (ivCashTip == null) {
        break missingId;
      }

      id = R.id.iv_deduct_tip;
      ImageView ivDeductTip = ViewBindings.findChildViewById(rootView, id);
      if (ivDeductTip == null) {
        break missingId;
      }

      id = R.id.iv_header_bg;
      ImageView ivHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBg == null) {
        break missingId;
      }

      id = R.id.iv_oilcard_tip;
      ImageView ivOilcardTip = ViewBindings.findChildViewById(rootView, id);
      if (ivOilcardTip == null) {
        break missingId;
      }

      id = R.id.ll_cash;
      LinearLayout llCash = ViewBindings.findChildViewById(rootView, id);
      if (llCash == null) {
        break missingId;
      }

      id = R.id.ll_deduct;
      LinearLayout llDeduct = ViewBindings.findChildViewById(rootView, id);
      if (llDeduct == null) {
        break missingId;
      }

      id = R.id.ll_income_detail;
      LinearLayout llIncomeDetail = ViewBindings.findChildViewById(rootView, id);
      if (llIncomeDetail == null) {
        break missingId;
      }

      id = R.id.ll_oilcard;
      LinearLayout llOilcard = ViewBindings.findChildViewById(rootView, id);
      if (llOilcard == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_prepay_amount;
      TextView tvPrepayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepayAmount == null) {
        break missingId;
      }

      id = R.id.tv_prepay_date;
      TextView tvPrepayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepayDate == null) {
        break missingId;
      }

      id = R.id.tv_prepay_title;
      TextView tvPrepayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepayTitle == null) {
        break missingId;
      }

      id = R.id.tv_tail_amount;
      TextView tvTailAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTailAmount == null) {
        break missingId;
      }

      id = R.id.tv_tail_date;
      TextView tvTailDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTailDate == null) {
        break missingId;
      }

      id = R.id.tv_tail_title;
      TextView tvTailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTailTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_carriage;
      TextView tvTotalCarriage = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCarriage == null) {
        break missingId;
      }

      // Control reaches this point only when all seventeen lookups have succeeded. The cast throws
      // ClassCastException if rootView is not a LinearLayout.
      return new FragmentOrderIncomeInfoBinding((LinearLayout) rootView, ivCashTip, ivDeductTip,
          ivHeaderBg, ivOilcardTip, llCash, llDeduct, llIncomeDetail, llOilcard, tvIncome,
          tvPrepayAmount, tvPrepayDate, tvPrepayTitle, tvTailAmount, tvTailDate, tvTailTitle,
          tvTitle, tvTotalCarriage);
    }
    // This turns the numeric id into its full resource name, a string of the form
    // package:id/ll_income_detail, so the exception message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
