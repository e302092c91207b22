/*
 * Wraps the activity_oil_card_payinfo layout so callers reach its eleven named child views through
 * typed final fields instead of repeated id lookups. Callers either use an inflate method, which
 * builds the tree and hands its root to bind, or call bind on a tree they already hold. bind looks
 * up every required child by id and calls the private constructor only when all are found, so a
 * returned instance never has a null field. The root must be a LinearLayout, and getRoot returns
 * it.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

public final class ActivityOilCardPayinfoBinding implements ViewBinding {
  /**
   * Top of the tree, kept private and reached only through getRoot; typed LinearLayout because
   * bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final RelativeLayout rlQrcode;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvOilType;

  @NonNull
  public final TextView tvTimeout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after every view has been found; the constructor
   * itself only stores references and checks nothing.
   */
  private ActivityOilCardPayinfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnPay,
      @NonNull EditText etMoney, @NonNull ImageView ivClose, @NonNull ImageView ivQrcode,
      @NonNull ImageView ivRefresh, @NonNull LinearLayout llMoney,
      @NonNull RelativeLayout rlQrcode, @NonNull TextView tvChange, @NonNull TextView tvOilType,
      @NonNull TextView tvTimeout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.etMoney = etMoney;
    this.ivClose = ivClose;
    this.ivQrcode = ivQrcode;
    this.ivRefresh = ivRefresh;
    this.llMoney = llMoney;
    this.rlQrcode = rlQrcode;
    this.tvChange = tvChange;
    this.tvOilType = tvOilType;
    this.tvTimeout = tvTimeout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOilCardPayinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no container to build params from, and
    // the tree stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOilCardPayinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching is left
    // false because inflating with true returns the parent, not the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_oil_card_payinfo, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOilCardPayinfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Views are checked in this order, so when several are missing only the first is reported; for
    // example, if both et_money and tv_title are absent, the error names et_money.
    missingId: {
      id = R.id.btn_pay;
      // findChildViewById searches beneath rootView and returns null when no view carries the id,
      // which the check below turns into an exit from the block.
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.et_money;
      EditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout llMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.rl_qrcode;
      RelativeLayout rlQrcode = ViewBindings.findChildViewById(rootView, id);
      if (rlQrcode == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_oil_type;
      TextView tvOilType = ViewBindings.findChildViewById(rootView, id);
      if (tvOilType == null) {
        break missingId;
      }

      id = R.id.tv_timeout;
      TextView tvTimeout = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout, and that happens after every child is already found.
      return new ActivityOilCardPayinfoBinding((LinearLayout) rootView, btnPay, etMoney, ivClose,
          ivQrcode, ivRefresh, llMoney, rlQrcode, tvChange, tvOilType, tvTimeout, tvTitle);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a
    // package:type/entry string, for example one ending in id/tv_timeout when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException reports a layout lacking a required view, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
