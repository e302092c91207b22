/*
 * Binds the activity_confirm_offer layout, whose root is a RelativeLayout, and exposes thirty-four
 * child references: thirty-three views plus a nested binding for the included toolbar. Either
 * inflate overload produces the root view and passes it to bind, the only place an instance is
 * made. bind looks each child up by id in declaration order and wraps the toolbar view in its own
 * binding as soon as it is found. It builds the object only if nothing was missing, so callers
 * never see a partly filled binding. The first absent id ends the walk with a NullPointerException
 * naming that resource.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

public final class ActivityConfirmOfferBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etCopilotPhoneNo;

  @NonNull
  public final EditText etPrepayCash;

  @NonNull
  public final EditText etPrepayOilcard;

  @NonNull
  public final EditText etTailpayCash;

  @NonNull
  public final EditText etTrailerNo;

  @NonNull
  public final EditText etTvCopilotDriver;

  /**
   * Holds a binding object rather than a view; its own fields give access to the views inside the
   * included toolbar layout.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding includeToolbar;

  @NonNull
  public final LinearLayout llAddCarHeader;

  @NonNull
  public final LinearLayout llBankInfo;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView recyclerViewCar;

  @NonNull
  public final RelativeLayout rlChooseBankcard;

  @NonNull
  public final RelativeLayout rlPrepay;

  @NonNull
  public final RelativeLayout rlTailpay;

  @NonNull
  public final RelativeLayout rlTotal;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBankcardno;

  @NonNull
  public final TextView tvCarTitle;

  @NonNull
  public final TextView tvChooseCarHanging;

  @NonNull
  public final TextView tvChooseCarHeader;

  @NonNull
  public final TextView tvCopilotDriver;

  @NonNull
  public final TextView tvCopilotPhoneNo;

  @NonNull
  public final TextView tvKhName;

  @NonNull
  public final TextView tvOfferInfo;

  @NonNull
  public final TextView tvPrepayCash;

  @NonNull
  public final TextView tvPrepayMessage;

  @NonNull
  public final TextView tvPrepayOilcard;

  @NonNull
  public final TextView tvTailpayCash;

  @NonNull
  public final TextView tvTailpayMessage;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalFee;

  @NonNull
  public final TextView tvTotalTitle;

  /**
   * Declared as plain View, so any view class with this id is accepted and no cast can fail for
   * it.
   */
  @NonNull
  public final View viewMiddlePrepay;

  /**
   * Private; bind is the only caller and passes each argument only after its null check.
   */
  private ActivityConfirmOfferBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText etCopilotPhoneNo, @NonNull EditText etPrepayCash,
      @NonNull EditText etPrepayOilcard, @NonNull EditText etTailpayCash,
      @NonNull EditText etTrailerNo, @NonNull EditText etTvCopilotDriver,
      @NonNull IncludeToolbarLayoutBinding includeToolbar, @NonNull LinearLayout llAddCarHeader,
      @NonNull LinearLayout llBankInfo, @NonNull LinearLayout llBottom,
      @NonNull RecyclerView recyclerViewCar, @NonNull RelativeLayout rlChooseBankcard,
      @NonNull RelativeLayout rlPrepay, @NonNull RelativeLayout rlTailpay,
      @NonNull RelativeLayout rlTotal, @NonNull TextView tvBankName, @NonNull TextView tvBankcardno,
      @NonNull TextView tvCarTitle, @NonNull TextView tvChooseCarHanging,
      @NonNull TextView tvChooseCarHeader, @NonNull TextView tvCopilotDriver,
      @NonNull TextView tvCopilotPhoneNo, @NonNull TextView tvKhName, @NonNull TextView tvOfferInfo,
      @NonNull TextView tvPrepayCash, @NonNull TextView tvPrepayMessage,
      @NonNull TextView tvPrepayOilcard, @NonNull TextView tvTailpayCash,
      @NonNull TextView tvTailpayMessage, @NonNull TextView tvTotal, @NonNull TextView tvTotalFee,
      @NonNull TextView tvTotalTitle, @NonNull View viewMiddlePrepay) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etCopilotPhoneNo = etCopilotPhoneNo;
    this.etPrepayCash = etPrepayCash;
    this.etPrepayOilcard = etPrepayOilcard;
    this.etTailpayCash = etTailpayCash;
    this.etTrailerNo = etTrailerNo;
    this.etTvCopilotDriver = etTvCopilotDriver;
    this.includeToolbar = includeToolbar;
    this.llAddCarHeader = llAddCarHeader;
    this.llBankInfo = llBankInfo;
    this.llBottom = llBottom;
    this.recyclerViewCar = recyclerViewCar;
    this.rlChooseBankcard = rlChooseBankcard;
    this.rlPrepay = rlPrepay;
    this.rlTailpay = rlTailpay;
    this.rlTotal = rlTotal;
    this.tvBankName = tvBankName;
    this.tvBankcardno = tvBankcardno;
    this.tvCarTitle = tvCarTitle;
    this.tvChooseCarHanging = tvChooseCarHanging;
    this.tvChooseCarHeader = tvChooseCarHeader;
    this.tvCopilotDriver = tvCopilotDriver;
    this.tvCopilotPhoneNo = tvCopilotPhoneNo;
    this.tvKhName = tvKhName;
    this.tvOfferInfo = tvOfferInfo;
    this.tvPrepayCash = tvPrepayCash;
    this.tvPrepayMessage = tvPrepayMessage;
    this.tvPrepayOilcard = tvPrepayOilcard;
    this.tvTailpayCash = tvTailpayCash;
    this.tvTailpayMessage = tvTailpayMessage;
    this.tvTotal = tvTotal;
    this.tvTotalFee = tvTotalFee;
    this.tvTotalTitle = tvTotalTitle;
    this.viewMiddlePrepay = viewMiddlePrepay;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, matching the cast bind applies
   * to the root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout_ attributes on the root element are not turned into layout
    // params; use the three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach fixed to false even when attachToParent is true, so the parent only
    // supplies layout params. Attaching here would make inflate return the parent, and bind would
    // then search the wrong root.
    View root = inflater.inflate(R.layout.activity_confirm_offer, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root has already been added to the parent at this point, so a bind failure leaves the
    // inflated view attached.
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmOfferBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found. Lookups follow field order, and with several views absent only the earliest is
    // reported.
    missingId: {
      id = R.id.btn_confirm;
      // findChildViewById infers its return type from the variable, so a view with this id that is
      // not a Button fails with ClassCastException, not the missing-view error.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_copilot_phone_no;
      EditText etCopilotPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (etCopilotPhoneNo == null) {
        break missingId;
      }

      id = R.id.et_prepay_cash;
      EditText etPrepayCash = ViewBindings.findChildViewById(rootView, id);
      if (etPrepayCash == null) {
        break missingId;
      }

      id = R.id.et_prepay_oilcard;
      EditText etPrepayOilcard = ViewBindings.findChildViewById(rootView, id);
      if (etPrepayOilcard == null) {
        break missingId;
      }

      id = R.id.et_tailpay_cash;
      EditText etTailpayCash = ViewBindings.findChildViewById(rootView, id);
      if (etTailpayCash == null) {
        break missingId;
      }

      id = R.id.et_trailer_no;
      EditText etTrailerNo = ViewBindings.findChildViewById(rootView, id);
      if (etTrailerNo == null) {
        break missingId;
      }

      // The id and field names carry both et and tv prefixes but the target type is EditText; a
      // TextView here would fail the assignment.
      id = R.id.et_tv_copilot_driver;
      EditText etTvCopilotDriver = ViewBindings.findChildViewById(rootView, id);
      if (etTvCopilotDriver == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      // Looked up as plain View because only the include's root is needed here; its own children
      // are resolved by the nested bind below.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Built before the remaining lookups, so an exception from the nested bind propagates out of
      // this method unchanged and is raised ahead of any missing view later in the list.
      IncludeToolbarLayoutBinding binding_includeToolbar = IncludeToolbarLayoutBinding.bind(includeToolbar);

      id = R.id.ll_add_car_header;
      LinearLayout llAddCarHeader = ViewBindings.findChildViewById(rootView, id);
      if (llAddCarHeader == null) {
        break missingId;
      }

      id = R.id.ll_bank_info;
      LinearLayout llBankInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBankInfo == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.recycler_view_car;
      // Only the RecyclerView itself is checked; its adapter and items are not touched here.
      RecyclerView recyclerViewCar = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCar == null) {
        break missingId;
      }

      id = R.id.rl_choose_bankcard;
      RelativeLayout rlChooseBankcard = ViewBindings.findChildViewById(rootView, id);
      if (rlChooseBankcard == null) {
        break missingId;
      }

      id = R.id.rl_prepay;
      RelativeLayout rlPrepay = ViewBindings.findChildViewById(rootView, id);
      if (rlPrepay == null) {
        break missingId;
      }

      id = R.id.rl_tailpay;
      RelativeLayout rlTailpay = ViewBindings.findChildViewById(rootView, id);
      if (rlTailpay == null) {
        break missingId;
      }

      id = R.id.rl_total;
      RelativeLayout rlTotal = ViewBindings.findChildViewById(rootView, id);
      if (rlTotal == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_bankcardno;
      TextView tvBankcardno = ViewBindings.findChildViewById(rootView, id);
      if (tvBankcardno == null) {
        break missingId;
      }

      id = R.id.tv_car_title;
      TextView tvCarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCarTitle == null) {
        break missingId;
      }

      id = R.id.tv_choose_car_hanging;
      TextView tvChooseCarHanging = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseCarHanging == null) {
        break missingId;
      }

      id = R.id.tv_choose_car_header;
      TextView tvChooseCarHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseCarHeader == null) {
        break missingId;
      }

      id = R.id.tv_copilot_driver;
      TextView tvCopilotDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvCopilotDriver == null) {
        break missingId;
      }

      id = R.id.tv_copilot_phone_no;
      TextView tvCopilotPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCopilotPhoneNo == null) {
        break missingId;
      }

      id = R.id.tv_kh_name;
      TextView tvKhName = ViewBindings.findChildViewById(rootView, id);
      if (tvKhName == null) {
        break missingId;
      }

      id = R.id.tv_offer_info;
      TextView tvOfferInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferInfo == null) {
        break missingId;
      }

      id = R.id.tv_prepay_cash;
      TextView tvPrepayCash = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepayCash == null) {
        break missingId;
      }

      id = R.id.tv_prepay_message;
      TextView tvPrepayMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepayMessage == null) {
        break missingId;
      }

      id = R.id.tv_prepay_oilcard;
      TextView tvPrepayOilcard = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepayOilcard == null) {
        break missingId;
      }

      id = R.id.tv_tailpay_cash;
      TextView tvTailpayCash = ViewBindings.findChildViewById(rootView, id);
      if (tvTailpayCash == null) {
        break missingId;
      }

      id = R.id.tv_tailpay_message;
      TextView tvTailpayMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTailpayMessage == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_fee;
      TextView tvTotalFee = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFee == null) {
        break missingId;
      }

      id = R.id.tv_total_title;
      TextView tvTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      id = R.id.view_middle_prepay;
      // Typed as View, so only absence can fail this step; any class of view with this id passes.
      View viewMiddlePrepay = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddlePrepay == null) {
        break missingId;
      }

      // The root is cast only after all thirty-four lookups pass; a root that is not a
      // RelativeLayout throws ClassCastException here, after the toolbar binding was already
      // built.
      return new ActivityConfirmOfferBinding((RelativeLayout) rootView, btnConfirm,
          etCopilotPhoneNo, etPrepayCash, etPrepayOilcard, etTailpayCash, etTrailerNo,
          etTvCopilotDriver, binding_includeToolbar, llAddCarHeader, llBankInfo, llBottom,
          recyclerViewCar, rlChooseBankcard, rlPrepay, rlTailpay, rlTotal, tvBankName, tvBankcardno,
          tvCarTitle, tvChooseCarHanging, tvChooseCarHeader, tvCopilotDriver, tvCopilotPhoneNo,
          tvKhName, tvOfferInfo, tvPrepayCash, tvPrepayMessage, tvPrepayOilcard, tvTailpayCash,
          tvTailpayMessage, tvTotal, tvTotalFee, tvTotalTitle, viewMiddlePrepay);
    }
    // getResourceName returns the package:type/entry form. For example, a missing tv_total_fee
    // after all earlier lookups pass gives a message ending in ":id/tv_total_fee".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
