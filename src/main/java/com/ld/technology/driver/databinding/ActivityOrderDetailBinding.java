/*
 * Binds the views of the order detail layout into typed final fields so callers do not have to
 * call findViewById themselves. Each inflate overload inflates R.layout.activity_order_detail and
 * then passes the result to bind. bind looks up every required child by its id, wraps the three
 * included sub-layouts in their own binding objects, and then calls the private constructor. If
 * any id is absent, bind throws instead of returning a partly filled object. After construction
 * the holder keeps only read-only references and changes no view state.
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

/**
 * 订单详情页
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Holds the exact view given to bind, cast to RelativeLayout. It is exposed only through
   * getRoot, while each child below is a public final field.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is assigned once, in the constructor, from the child whose id matches the
   * field name. A non-null value is guaranteed only because bind refuses to construct the object
   * when a lookup fails.
   */
  @NonNull
  public final Button btnClockIn;

  @NonNull
  public final Button btnOrderStatus;

  /**
   * Holds a nested binding rather than a View. The views inside the included goods-source layout
   * are reached through this object's own fields, not through this class.
   */
  @NonNull
  public final IncludeGoodsSourceInfoBinding includeGoodsSourceInfoLayout;

  /**
   * Built the same way as the field above, from the root of the included route-info layout.
   */
  @NonNull
  public final IncludeRouteInfoBinding includeRouteInfoLayout;

  /**
   * Wraps the included toolbar layout. Any view inside the toolbar must be reached through this
   * binding.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding includeToolbar;

  /**
   * The three ImageView fields follow. Like every other field, each is looked up in bind under the
   * id whose name matches the field.
   */
  @NonNull
  public final ImageView ivCollectionInfo;

  @NonNull
  public final ImageView ivOrderStatus;

  @NonNull
  public final ImageView ivTotalCarriage;

  /**
   * The LinearLayout and RelativeLayout containers are typed to the class that bind expects to
   * find under each id.
   */
  @NonNull
  public final LinearLayout llBankName;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCarInfo;

  @NonNull
  public final LinearLayout llCountdown;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llMainDriver;

  @NonNull
  public final LinearLayout llPrepay;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTailPay;

  @NonNull
  public final RelativeLayout rlCarrierInfo;

  @NonNull
  public final RelativeLayout rlCarrierInfoTab;

  @NonNull
  public final RelativeLayout rlCollectionInfo;

  @NonNull
  public final RelativeLayout rlDriverInfo;

  @NonNull
  public final RelativeLayout rlOfferInfo;

  @NonNull
  public final RelativeLayout rlOfferInfoTab;

  /**
   * The TextView fields run from here to tvTrailerPlateNo, in the same alphabetical order in which
   * bind looks them up.
   */
  @NonNull
  public final TextView tvBankNo;

  @NonNull
  public final TextView tvCarrierInfoTitle;

  @NonNull
  public final TextView tvCopilotDriver;

  @NonNull
  public final TextView tvCopilotPhone;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvCountdownMessage1;

  @NonNull
  public final TextView tvCountdownMessage2;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvDriverPhoneno;

  @NonNull
  public final TextView tvKhName;

  @NonNull
  public final TextView tvOfferInfoTitle;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPlateNo;

  @NonNull
  public final TextView tvPrepayCash;

  @NonNull
  public final TextView tvPrepayOilcard;

  @NonNull
  public final TextView tvTailpayCash;

  @NonNull
  public final TextView tvTimeMessage;

  @NonNull
  public final TextView tvTotalCarriage;

  @NonNull
  public final TextView tvTrailerPlateNo;

  /**
   * The last four fields are typed only as View, so a caller that needs a subclass method on them
   * must cast.
   */
  @NonNull
  public final View viewCarrierInfoIndicator;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewMiddle;

  @NonNull
  public final View viewOfferInfoIndicator;

  /**
   * The constructor is private, so bind is the only way to create an instance. It performs no
   * checks of its own and relies on bind having already rejected null lookups.
   */
  private ActivityOrderDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClockIn,
      @NonNull Button btnOrderStatus, @NonNull IncludeGoodsSourceInfoBinding includeGoodsSourceInfoLayout,
      @NonNull IncludeRouteInfoBinding includeRouteInfoLayout,
      @NonNull IncludeToolbarLayoutBinding includeToolbar, @NonNull ImageView ivCollectionInfo,
      @NonNull ImageView ivOrderStatus, @NonNull ImageView ivTotalCarriage,
      @NonNull LinearLayout llBankName, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCarInfo, @NonNull LinearLayout llCountdown,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llMainDriver,
      @NonNull LinearLayout llPrepay, @NonNull LinearLayout llTab, @NonNull LinearLayout llTailPay,
      @NonNull RelativeLayout rlCarrierInfo, @NonNull RelativeLayout rlCarrierInfoTab,
      @NonNull RelativeLayout rlCollectionInfo, @NonNull RelativeLayout rlDriverInfo,
      @NonNull RelativeLayout rlOfferInfo, @NonNull RelativeLayout rlOfferInfoTab,
      @NonNull TextView tvBankNo, @NonNull TextView tvCarrierInfoTitle,
      @NonNull TextView tvCopilotDriver, @NonNull TextView tvCopilotPhone,
      @NonNull TextView tvCountdown, @NonNull TextView tvCountdownMessage1,
      @NonNull TextView tvCountdownMessage2, @NonNull TextView tvDriverName,
      @NonNull TextView tvDriverPhoneno, @NonNull TextView tvKhName,
      @NonNull TextView tvOfferInfoTitle, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvPlateNo, @NonNull TextView tvPrepayCash,
      @NonNull TextView tvPrepayOilcard, @NonNull TextView tvTailpayCash,
      @NonNull TextView tvTimeMessage, @NonNull TextView tvTotalCarriage,
      @NonNull TextView tvTrailerPlateNo, @NonNull View viewCarrierInfoIndicator,
      @NonNull View viewDivider, @NonNull View viewMiddle, @NonNull View viewOfferInfoIndicator) {
    // Only plain field assignments follow, in parameter order. Adding a view means changing the
    // field list, this parameter list and the constructor call in bind together.
    this.rootView = rootView;
    this.btnClockIn = btnClockIn;
    this.btnOrderStatus = btnOrderStatus;
    this.includeGoodsSourceInfoLayout = includeGoodsSourceInfoLayout;
    this.includeRouteInfoLayout = includeRouteInfoLayout;
    this.includeToolbar = includeToolbar;
    this.ivCollectionInfo = ivCollectionInfo;
    this.ivOrderStatus = ivOrderStatus;
    this.ivTotalCarriage = ivTotalCarriage;
    this.llBankName = llBankName;
    this.llBottom = llBottom;
    this.llCarInfo = llCarInfo;
    this.llCountdown = llCountdown;
    this.llInfo = llInfo;
    this.llMainDriver = llMainDriver;
    this.llPrepay = llPrepay;
    this.llTab = llTab;
    this.llTailPay = llTailPay;
    this.rlCarrierInfo = rlCarrierInfo;
    this.rlCarrierInfoTab = rlCarrierInfoTab;
    this.rlCollectionInfo = rlCollectionInfo;
    this.rlDriverInfo = rlDriverInfo;
    this.rlOfferInfo = rlOfferInfo;
    this.rlOfferInfoTab = rlOfferInfoTab;
    this.tvBankNo = tvBankNo;
    this.tvCarrierInfoTitle = tvCarrierInfoTitle;
    this.tvCopilotDriver = tvCopilotDriver;
    this.tvCopilotPhone = tvCopilotPhone;
    this.tvCountdown = tvCountdown;
    this.tvCountdownMessage1 = tvCountdownMessage1;
    this.tvCountdownMessage2 = tvCountdownMessage2;
    this.tvDriverName = tvDriverName;
    this.tvDriverPhoneno = tvDriverPhoneno;
    this.tvKhName = tvKhName;
    this.tvOfferInfoTitle = tvOfferInfoTitle;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPlateNo = tvPlateNo;
    this.tvPrepayCash = tvPrepayCash;
    this.tvPrepayOilcard = tvPrepayOilcard;
    this.tvTailpayCash = tvTailpayCash;
    this.tvTimeMessage = tvTimeMessage;
    this.tvTotalCarriage = tvTotalCarriage;
    this.tvTrailerPlateNo = tvTrailerPlateNo;
    this.viewCarrierInfoIndicator = viewCarrierInfoIndicator;
    this.viewDivider = viewDivider;
    this.viewMiddle = viewMiddle;
    this.viewOfferInfoIndicator = viewOfferInfoIndicator;
  }

  /**
   * Satisfies the ViewBinding interface. Each call returns the same RelativeLayout instance, the
   * one a container or activity should display.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. With no parent, the inflater cannot build
   * layout params for the root element, so that root's layout_ attributes are not applied until it
   * is added somewhere.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when the caller asked to attach. Passing parent
    // still lets the inflater create layout params that suit it, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      // The view is added before bind runs. If bind then throws because a view is missing, the
      // root has already been placed in parent.
      parent.addView(root);
    }
    // Running bind right after inflating makes a layout that lacks a required id fail here, at
    // inflate time, rather than later when a field is first used.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, a RelativeLayout. Each child is found by
   * ViewBindings.findChildViewById, which searches inside rootView, so the root's own id is never
   * checked.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // The labelled block turns every failed lookup into one jump past the return, straight to the
    // throw at the end. For example, if both buttons are found but
    // include_goods_source_info_layout is not, id still holds that include id when the break runs,
    // and no later lookup is tried.
    missingId: {
      id = R.id.btn_clock_in;
      // The lookups follow the same order as the fields. When several ids are missing at once,
      // only the first one in this order is reported.
      Button btnClockIn = ViewBindings.findChildViewById(rootView, id);
      if (btnClockIn == null) {
        break missingId;
      }

      id = R.id.btn_order_status;
      Button btnOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderStatus == null) {
        break missingId;
      }

      id = R.id.include_goods_source_info_layout;
      View includeGoodsSourceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeGoodsSourceInfoLayout == null) {
        break missingId;
      }
      // The nested bind validates the included layout's own children and may throw with its own
      // message before this method checks any further id.
      IncludeGoodsSourceInfoBinding binding_includeGoodsSourceInfoLayout = IncludeGoodsSourceInfoBinding.bind(includeGoodsSourceInfoLayout);

      id = R.id.include_route_info_layout;
      View includeRouteInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeRouteInfoLayout == null) {
        break missingId;
      }
      // The route-info include gets the same treatment: it is found as a plain View first and only
      // then wrapped, so a missing include is reported with this layout's id.
      IncludeRouteInfoBinding binding_includeRouteInfoLayout = IncludeRouteInfoBinding.bind(includeRouteInfoLayout);

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The toolbar include is converted in the same way. After this point, only the plain views
      // of this layout are looked up.
      IncludeToolbarLayoutBinding binding_includeToolbar = IncludeToolbarLayoutBinding.bind(includeToolbar);

      id = R.id.iv_collection_info;
      ImageView ivCollectionInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectionInfo == null) {
        break missingId;
      }

      id = R.id.iv_order_status;
      ImageView ivOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderStatus == null) {
        break missingId;
      }

      id = R.id.iv_total_carriage;
      ImageView ivTotalCarriage = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalCarriage == null) {
        break missingId;
      }

      id = R.id.ll_bank_name;
      LinearLayout llBankName = ViewBindings.findChildViewById(rootView, id);
      if (llBankName == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_car_info;
      LinearLayout llCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCarInfo == null) {
        break missingId;
      }

      id = R.id.ll_countdown;
      LinearLayout llCountdown = ViewBindings.findChildViewById(rootView, id);
      if (llCountdown == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_main_driver;
      LinearLayout llMainDriver = ViewBindings.findChildViewById(rootView, id);
      if (llMainDriver == null) {
        break missingId;
      }

      id = R.id.ll_prepay;
      LinearLayout llPrepay = ViewBindings.findChildViewById(rootView, id);
      if (llPrepay == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_tail_pay;
      LinearLayout llTailPay = ViewBindings.findChildViewById(rootView, id);
      if (llTailPay == null) {
        break missingId;
      }

      // The RelativeLayout lookups below rely on the same typed lookup as above, so the class
      // declared under each id must match the field type.
      id = R.id.rl_carrier_info;
      RelativeLayout rlCarrierInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlCarrierInfo == null) {
        break missingId;
      }

      id = R.id.rl_carrier_info_tab;
      RelativeLayout rlCarrierInfoTab = ViewBindings.findChildViewById(rootView, id);
      if (rlCarrierInfoTab == null) {
        break missingId;
      }

      id = R.id.rl_collection_info;
      RelativeLayout rlCollectionInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlCollectionInfo == null) {
        break missingId;
      }

      id = R.id.rl_driver_info;
      RelativeLayout rlDriverInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlDriverInfo == null) {
        break missingId;
      }

      id = R.id.rl_offer_info;
      RelativeLayout rlOfferInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlOfferInfo == null) {
        break missingId;
      }

      id = R.id.rl_offer_info_tab;
      RelativeLayout rlOfferInfoTab = ViewBindings.findChildViewById(rootView, id);
      if (rlOfferInfoTab == null) {
        break missingId;
      }

      // From here the TextView lookups run through tv_trailer_plate_no. Each one either assigns
      // its local variable or breaks out.
      id = R.id.tv_bank_no;
      TextView tvBankNo = ViewBindings.findChildViewById(rootView, id);
      if (tvBankNo == null) {
        break missingId;
      }

      id = R.id.tv_carrier_info_title;
      TextView tvCarrierInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCarrierInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_copilot_driver;
      TextView tvCopilotDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvCopilotDriver == null) {
        break missingId;
      }

      id = R.id.tv_copilot_phone;
      TextView tvCopilotPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCopilotPhone == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_countdown_message1;
      TextView tvCountdownMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownMessage1 == null) {
        break missingId;
      }

      id = R.id.tv_countdown_message2;
      TextView tvCountdownMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownMessage2 == null) {
        break missingId;
      }

      id = R.id.tv_driver_name;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tv_driver_phoneno;
      TextView tvDriverPhoneno = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverPhoneno == null) {
        break missingId;
      }

      id = R.id.tv_kh_name;
      TextView tvKhName = ViewBindings.findChildViewById(rootView, id);
      if (tvKhName == null) {
        break missingId;
      }

      id = R.id.tv_offer_info_title;
      TextView tvOfferInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_plate_no;
      TextView tvPlateNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNo == null) {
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

      id = R.id.tv_tailpay_cash;
      TextView tvTailpayCash = ViewBindings.findChildViewById(rootView, id);
      if (tvTailpayCash == null) {
        break missingId;
      }

      id = R.id.tv_time_message;
      TextView tvTimeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeMessage == null) {
        break missingId;
      }

      id = R.id.tv_total_carriage;
      TextView tvTotalCarriage = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCarriage == null) {
        break missingId;
      }

      id = R.id.tv_trailer_plate_no;
      TextView tvTrailerPlateNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTrailerPlateNo == null) {
        break missingId;
      }

      // The last four lookups need only a plain View, so any view class under these ids is
      // accepted.
      id = R.id.view_carrier_info_indicator;
      View viewCarrierInfoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewCarrierInfoIndicator == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_middle;
      View viewMiddle = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddle == null) {
        break missingId;
      }

      // This is the last required id. Passing it means every local variable below is non-null.
      id = R.id.view_offer_info_indicator;
      View viewOfferInfoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewOfferInfoIndicator == null) {
        break missingId;
      }

      // The cast ties this binding to a layout whose root is a RelativeLayout. Binding any other
      // root class fails here with a ClassCastException, not with the missing-view error.
      return new ActivityOrderDetailBinding((RelativeLayout) rootView, btnClockIn, btnOrderStatus,
          binding_includeGoodsSourceInfoLayout, binding_includeRouteInfoLayout,
          binding_includeToolbar, ivCollectionInfo, ivOrderStatus, ivTotalCarriage, llBankName,
          llBottom, llCarInfo, llCountdown, llInfo, llMainDriver, llPrepay, llTab, llTailPay,
          rlCarrierInfo, rlCarrierInfoTab, rlCollectionInfo, rlDriverInfo, rlOfferInfo,
          rlOfferInfoTab, tvBankNo, tvCarrierInfoTitle, tvCopilotDriver, tvCopilotPhone, tvCountdown,
          tvCountdownMessage1, tvCountdownMessage2, tvDriverName, tvDriverPhoneno, tvKhName,
          tvOfferInfoTitle, tvOrderStatus, tvPlateNo, tvPrepayCash, tvPrepayOilcard, tvTailpayCash,
          tvTimeMessage, tvTotalCarriage, tvTrailerPlateNo, viewCarrierInfoIndicator, viewDivider,
          viewMiddle, viewOfferInfoIndicator);
    }
    // Reached only through a break, with id left at the first lookup that returned null.
    // getResourceName turns that integer into a readable name in package:type/entry form, for
    // example ending in id/tv_plate_no.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with null fields. The message names
    // only the first missing id, so fixing the layout can take several rounds when more than one
    // view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
