/*
 * Holds typed references to the maintenance payment screen: a pay button, the toolbar include, a
 * bottom container and eight text views inside a RelativeLayout root. inflate creates
 * R.layout.activity_maintenance_pay and passes the result to bind, which finds each required child
 * by id, wraps the toolbar in its own binding, and stops at the first absent id with a
 * NullPointerException. Because the constructor is private, a binding only exists once every one
 * of those eleven lookups has succeeded.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

public final class ActivityMaintenancePayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPay;

  /**
   * Nested binding for the included toolbar; its inner views are reached through this object, not
   * directly from this class.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding includeToolbar;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvBankAccount;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvCarNo;

  @NonNull
  public final TextView tvChoosePayAccount;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPayee;

  /**
   * Parameter order must match the constructor call at the end of bind; eight of them are
   * TextViews, so a swap there would compile and bind the wrong text views.
   */
  private ActivityMaintenancePayBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPay,
      @NonNull IncludeToolbarLayoutBinding includeToolbar, @NonNull LinearLayout llBottom,
      @NonNull TextView tvBankAccount, @NonNull TextView tvBankName, @NonNull TextView tvCarNo,
      @NonNull TextView tvChoosePayAccount, @NonNull TextView tvFee, @NonNull TextView tvItem,
      @NonNull TextView tvOrderNo, @NonNull TextView tvPayee) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.includeToolbar = includeToolbar;
    this.llBottom = llBottom;
    this.tvBankAccount = tvBankAccount;
    this.tvBankName = tvBankName;
    this.tvCarNo = tvCarNo;
    this.tvChoosePayAccount = tvChoosePayAccount;
    this.tvFee = tvFee;
    this.tvItem = tvItem;
    this.tvOrderNo = tvOrderNo;
    this.tvPayee = tvPayee;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenancePayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenancePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the inflated root rather than the parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_maintenance_pay, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintenancePayBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    // id is overwritten before every lookup, so when a check breaks out, it holds the id that
    // failed and later ids are never searched.
    missingId: {
      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      // Fetched as a plain View and handed to the nested binding, which resolves the toolbar's own
      // children.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Built before ll_bottom and the text views are looked up, so a problem inside the toolbar
      // binding is raised first.
      IncludeToolbarLayoutBinding binding_includeToolbar = IncludeToolbarLayoutBinding.bind(includeToolbar);

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_bank_account;
      TextView tvBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvBankAccount == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_car_no;
      TextView tvCarNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarNo == null) {
        break missingId;
      }

      id = R.id.tv_choose_pay_account;
      TextView tvChoosePayAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePayAccount == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      // Last lookup, so tv_payee is only reported missing when all ten earlier views are present.
      id = R.id.tv_payee;
      TextView tvPayee = ViewBindings.findChildViewById(rootView, id);
      if (tvPayee == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout at the top of the layout; another root type throws
      // ClassCastException here.
      return new ActivityMaintenancePayBinding((RelativeLayout) rootView, btnPay,
          binding_includeToolbar, llBottom, tvBankAccount, tvBankName, tvCarNo, tvChoosePayAccount,
          tvFee, tvItem, tvOrderNo, tvPayee);
    }
    // Example: if tv_fee is missing, id still holds R.id.tv_fee, so getResourceName yields the
    // package:id/tv_fee name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never get back a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
