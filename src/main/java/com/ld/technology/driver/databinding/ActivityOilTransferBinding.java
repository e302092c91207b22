/*
 * Binds the activity_oil_transfer layout, giving typed final fields for its eleven required child
 * views, among them a Button, an EditText and several ImageViews and TextViews. Every instance
 * comes through bind: the inflate overloads first build the tree from the layout resource, then
 * pass its root to bind. bind searches for the children one id at a time in a fixed order, and the
 * first absent one stops the search and raises an exception naming that id. An instance therefore
 * exists only for a tree holding all eleven, with a LinearLayout at its root.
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

public final class ActivityOilTransferBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot and cast to LinearLayout inside bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOilCard;

  @NonNull
  public final RelativeLayout rlOilCard;

  @NonNull
  public final TextView tvMoneyTag;

  @NonNull
  public final TextView tvOilCardName;

  @NonNull
  public final TextView tvOilCardNo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTransferAmountTitle;

  /**
   * Stores the references bind found; being private, it cannot be reached with a partly found set
   * of views.
   */
  private ActivityOilTransferBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText etMoney, @NonNull ImageView ivArrow, @NonNull ImageView ivClose,
      @NonNull ImageView ivOilCard, @NonNull RelativeLayout rlOilCard,
      @NonNull TextView tvMoneyTag, @NonNull TextView tvOilCardName, @NonNull TextView tvOilCardNo,
      @NonNull TextView tvTitle, @NonNull TextView tvTransferAmountTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etMoney = etMoney;
    this.ivArrow = ivArrow;
    this.ivClose = ivClose;
    this.ivOilCard = ivOilCard;
    this.rlOilCard = rlOilCard;
    this.tvMoneyTag = tvMoneyTag;
    this.tvOilCardName = tvOilCardName;
    this.tvOilCardNo = tvOilCardNo;
    this.tvTitle = tvTitle;
    this.tvTransferAmountTitle = tvTransferAmountTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOilTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the new tree unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOilTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root instead of the parent, which bind's
    // LinearLayout cast depends on; the parent, if any, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_oil_transfer, parent, false);
    // addView runs on parent unchecked, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOilTransferBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // If, say, iv_arrow is missing, btn_confirm and et_money are found first, id is then set to
    // iv_arrow, the null check breaks out, and the message names iv_arrow.
    missingId: {
      id = R.id.btn_confirm;
      // A view with this id but of another class makes the generic result's cast fail with
      // ClassCastException, rather than taking the missing-view path.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_money;
      EditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_oil_card;
      ImageView ivOilCard = ViewBindings.findChildViewById(rootView, id);
      if (ivOilCard == null) {
        break missingId;
      }

      id = R.id.rl_oil_card;
      RelativeLayout rlOilCard = ViewBindings.findChildViewById(rootView, id);
      if (rlOilCard == null) {
        break missingId;
      }

      id = R.id.tv_money_tag;
      TextView tvMoneyTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyTag == null) {
        break missingId;
      }

      id = R.id.tv_oil_card_name;
      TextView tvOilCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvOilCardName == null) {
        break missingId;
      }

      id = R.id.tv_oil_card_no;
      TextView tvOilCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOilCardNo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_transfer_amount_title;
      TextView tvTransferAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferAmountTitle == null) {
        break missingId;
      }

      // Reached only once all eleven children were found; the root cast can still throw if the
      // tree's top view is not a LinearLayout.
      return new ActivityOilTransferBinding((LinearLayout) rootView, btnConfirm, etMoney, ivArrow,
          ivClose, ivOilCard, rlOilCard, tvMoneyTag, tvOilCardName, tvOilCardNo, tvTitle,
          tvTransferAmountTitle);
    }
    // getResourceName maps the failing id to its package:type/entry name, so the error shows the
    // id by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown for any absent required view, so a layout that drops one of these
    // ids fails at bind time and not later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
