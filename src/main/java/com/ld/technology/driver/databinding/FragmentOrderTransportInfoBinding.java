/*
 * Binds the views of the fragment_order_transport_info layout, whose root is a NestedScrollView,
 * into one immutable holder of typed references. Callers either inflate the layout through one of
 * the two inflate methods, which both end in bind, or call bind on a view tree they already have.
 * bind looks up each required id among the root's descendants in a fixed order. It wraps six
 * included sections in IncludeOrderPhotoBinding instances and only then calls the private
 * constructor, so a holder exists only when every view was found. The first id not found stops
 * binding with a NullPointerException that names that id.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

/**
 * Every public field is final and is set once by the private constructor. Only bind calls that
 * constructor, and only after all its null checks, so in any instance every reference is non-null
 * and points into the tree returned by getRoot.
 */
public final class FragmentOrderTransportInfoBinding implements ViewBinding {
  /**
   * The root that bind received, kept as its concrete type so getRoot can return NestedScrollView
   * rather than plain View; every other view held here is a descendant of it.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The six include fields hold binding objects for included sections rather than raw views; the
   * sections' own child views are reached through these objects, since this class has no fields
   * for them.
   */
  @NonNull
  public final IncludeOrderPhotoBinding includeOrderAbnormalPhoto;

  @NonNull
  public final IncludeOrderPhotoBinding includeOrderLoadPoundPhoto;

  @NonNull
  public final IncludeOrderPhotoBinding includeOrderLoadSigninPhoto;

  @NonNull
  public final IncludeOrderPhotoBinding includeOrderTransitPhoto;

  @NonNull
  public final IncludeOrderPhotoBinding includeOrderUnloadPoundPhoto;

  @NonNull
  public final IncludeOrderPhotoBinding includeOrderUnloadSigninPhoto;

  @NonNull
  public final ImageView ivLoad;

  @NonNull
  public final LinearLayout llAbnormal;

  @NonNull
  public final LinearLayout llLoad;

  @NonNull
  public final LinearLayout llTransit;

  @NonNull
  public final LinearLayout llUnload;

  @NonNull
  public final RelativeLayout rlCarGoodsInfo;

  @NonNull
  public final RelativeLayout rlLoadTitle;

  @NonNull
  public final TextView tvAbnormalReason;

  @NonNull
  public final TextView tvAbnormalTitle;

  @NonNull
  public final TextView tvAssistantDrivingName;

  @NonNull
  public final TextView tvAssistantDrivingPhoneno;

  @NonNull
  public final TextView tvAssistantDrivingPhonenoTitle;

  @NonNull
  public final TextView tvAssistantDrivingTitle;

  @NonNull
  public final TextView tvBaseinfoTitle;

  @NonNull
  public final TextView tvCarInfo;

  @NonNull
  public final TextView tvDriverInfo;

  @NonNull
  public final TextView tvLoadAddress;

  @NonNull
  public final TextView tvMainDrivingName;

  @NonNull
  public final TextView tvMainDrivingPhoneno;

  @NonNull
  public final TextView tvMainDrivingPhonenoTitle;

  @NonNull
  public final TextView tvMainDrivingTitle;

  @NonNull
  public final TextView tvPlateNo;

  @NonNull
  public final TextView tvPlateNoTitle;

  @NonNull
  public final TextView tvTrailerPlateNo;

  @NonNull
  public final TextView tvTrailerPlateNoTitle;

  @NonNull
  public final TextView tvTransitAddress;

  @NonNull
  public final TextView tvTransportTitle;

  @NonNull
  public final TextView tvUnloadAddress;

  /**
   * Only bind calls this, passing arguments in the same order as the parameters. Many parameters
   * share a type, so swapping two TextView arguments would still compile and would bind the wrong
   * views to the fields.
   */
  private FragmentOrderTransportInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull IncludeOrderPhotoBinding includeOrderAbnormalPhoto,
      @NonNull IncludeOrderPhotoBinding includeOrderLoadPoundPhoto,
      @NonNull IncludeOrderPhotoBinding includeOrderLoadSigninPhoto,
      @NonNull IncludeOrderPhotoBinding includeOrderTransitPhoto,
      @NonNull IncludeOrderPhotoBinding includeOrderUnloadPoundPhoto,
      @NonNull IncludeOrderPhotoBinding includeOrderUnloadSigninPhoto, @NonNull ImageView ivLoad,
      @NonNull LinearLayout llAbnormal, @NonNull LinearLayout llLoad,
      @NonNull LinearLayout llTransit, @NonNull LinearLayout llUnload,
      @NonNull RelativeLayout rlCarGoodsInfo, @NonNull RelativeLayout rlLoadTitle,
      @NonNull TextView tvAbnormalReason, @NonNull TextView tvAbnormalTitle,
      @NonNull TextView tvAssistantDrivingName, @NonNull TextView tvAssistantDrivingPhoneno,
      @NonNull TextView tvAssistantDrivingPhonenoTitle, @NonNull TextView tvAssistantDrivingTitle,
      @NonNull TextView tvBaseinfoTitle, @NonNull TextView tvCarInfo, @NonNull TextView tvDriverInfo,
      @NonNull TextView tvLoadAddress, @NonNull TextView tvMainDrivingName,
      @NonNull TextView tvMainDrivingPhoneno, @NonNull TextView tvMainDrivingPhonenoTitle,
      @NonNull TextView tvMainDrivingTitle, @NonNull TextView tvPlateNo,
      @NonNull TextView tvPlateNoTitle, @NonNull TextView tvTrailerPlateNo,
      @NonNull TextView tvTrailerPlateNoTitle, @NonNull TextView tvTransitAddress,
      @NonNull TextView tvTransportTitle, @NonNull TextView tvUnloadAddress) {
    this.rootView = rootView;
    this.includeOrderAbnormalPhoto = includeOrderAbnormalPhoto;
    this.includeOrderLoadPoundPhoto = includeOrderLoadPoundPhoto;
    this.includeOrderLoadSigninPhoto = includeOrderLoadSigninPhoto;
    this.includeOrderTransitPhoto = includeOrderTransitPhoto;
    this.includeOrderUnloadPoundPhoto = includeOrderUnloadPoundPhoto;
    this.includeOrderUnloadSigninPhoto = includeOrderUnloadSigninPhoto;
    this.ivLoad = ivLoad;
    this.llAbnormal = llAbnormal;
    this.llLoad = llLoad;
    this.llTransit = llTransit;
    this.llUnload = llUnload;
    this.rlCarGoodsInfo = rlCarGoodsInfo;
    this.rlLoadTitle = rlLoadTitle;
    this.tvAbnormalReason = tvAbnormalReason;
    this.tvAbnormalTitle = tvAbnormalTitle;
    this.tvAssistantDrivingName = tvAssistantDrivingName;
    this.tvAssistantDrivingPhoneno = tvAssistantDrivingPhoneno;
    this.tvAssistantDrivingPhonenoTitle = tvAssistantDrivingPhonenoTitle;
    this.tvAssistantDrivingTitle = tvAssistantDrivingTitle;
    this.tvBaseinfoTitle = tvBaseinfoTitle;
    this.tvCarInfo = tvCarInfo;
    this.tvDriverInfo = tvDriverInfo;
    this.tvLoadAddress = tvLoadAddress;
    this.tvMainDrivingName = tvMainDrivingName;
    this.tvMainDrivingPhoneno = tvMainDrivingPhoneno;
    this.tvMainDrivingPhonenoTitle = tvMainDrivingPhonenoTitle;
    this.tvMainDrivingTitle = tvMainDrivingTitle;
    this.tvPlateNo = tvPlateNo;
    this.tvPlateNoTitle = tvPlateNoTitle;
    this.tvTrailerPlateNo = tvTrailerPlateNo;
    this.tvTrailerPlateNoTitle = tvTrailerPlateNoTitle;
    this.tvTransitAddress = tvTransitAddress;
    this.tvTransportTitle = tvTransportTitle;
    this.tvUnloadAddress = tvUnloadAddress;
  }

  /**
   * Returns the stored root with no lookup, so repeated calls yield the same NestedScrollView that
   * bind was given.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent the layout is inflated detached, so its root gets no layout params from a
   * parent and the caller must attach it.
   */
  @NonNull
  public static FragmentOrderTransportInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderTransportInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from the parent while leaving attachment to the next step, so bind always receives the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_order_transport_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; a null parent throws a NullPointerException here before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so if a required view is missing, the root has already
    // been added to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a NestedScrollView containing all the required ids, not
   * only on trees made by inflate. A root of another type passes every lookup and then fails with
   * a ClassCastException at the cast before the return.
   */
  @NonNull
  public static FragmentOrderTransportInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block gives one exit for all failures: each failed check breaks out past the
    // return and lands at the shared error code, with id still holding the lookup that failed.
    missingId: {
      // The included sections are looked up and wrapped first, so a missing include is reported
      // before any missing plain view, even when both are absent.
      id = R.id.include_order_abnormal_photo;
      View includeOrderAbnormalPhoto = ViewBindings.findChildViewById(rootView, id);
      if (includeOrderAbnormalPhoto == null) {
        break missingId;
      }
      // The included root goes to IncludeOrderPhotoBinding.bind at once, so any exception that
      // call raises surfaces here, before the remaining lookups run.
      IncludeOrderPhotoBinding binding_includeOrderAbnormalPhoto = IncludeOrderPhotoBinding.bind(includeOrderAbnormalPhoto);

      id = R.id.include_order_load_pound_photo;
      View includeOrderLoadPoundPhoto = ViewBindings.findChildViewById(rootView, id);
      if (includeOrderLoadPoundPhoto == null) {
        break missingId;
      }
      IncludeOrderPhotoBinding binding_includeOrderLoadPoundPhoto = IncludeOrderPhotoBinding.bind(includeOrderLoadPoundPhoto);

      id = R.id.include_order_load_signin_photo;
      View includeOrderLoadSigninPhoto = ViewBindings.findChildViewById(rootView, id);
      if (includeOrderLoadSigninPhoto == null) {
        break missingId;
      }
      IncludeOrderPhotoBinding binding_includeOrderLoadSigninPhoto = IncludeOrderPhotoBinding.bind(includeOrderLoadSigninPhoto);

      id = R.id.include_order_transit_photo;
      View includeOrderTransitPhoto = ViewBindings.findChildViewById(rootView, id);
      if (includeOrderTransitPhoto == null) {
        break missingId;
      }
      IncludeOrderPhotoBinding binding_includeOrderTransitPhoto = IncludeOrderPhotoBinding.bind(includeOrderTransitPhoto);

      id = R.id.include_order_unload_pound_photo;
      View includeOrderUnloadPoundPhoto = ViewBindings.findChildViewById(rootView, id);
      if (includeOrderUnloadPoundPhoto == null) {
        break missingId;
      }
      IncludeOrderPhotoBinding binding_includeOrderUnloadPoundPhoto = IncludeOrderPhotoBinding.bind(includeOrderUnloadPoundPhoto);

      id = R.id.include_order_unload_signin_photo;
      View includeOrderUnloadSigninPhoto = ViewBindings.findChildViewById(rootView, id);
      if (includeOrderUnloadSigninPhoto == null) {
        break missingId;
      }
      IncludeOrderPhotoBinding binding_includeOrderUnloadSigninPhoto = IncludeOrderPhotoBinding.bind(includeOrderUnloadSigninPhoto);

      id = R.id.iv_load;
      // Each lookup is assigned straight to the declared type, with no check of the view's class.
      // If the id belongs to a view of a different type, the assignment throws ClassCastException
      // instead of the missing-view error.
      ImageView ivLoad = ViewBindings.findChildViewById(rootView, id);
      if (ivLoad == null) {
        break missingId;
      }

      id = R.id.ll_abnormal;
      LinearLayout llAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (llAbnormal == null) {
        break missingId;
      }

      id = R.id.ll_load;
      LinearLayout llLoad = ViewBindings.findChildViewById(rootView, id);
      if (llLoad == null) {
        break missingId;
      }

      id = R.id.ll_transit;
      LinearLayout llTransit = ViewBindings.findChildViewById(rootView, id);
      if (llTransit == null) {
        break missingId;
      }

      id = R.id.ll_unload;
      LinearLayout llUnload = ViewBindings.findChildViewById(rootView, id);
      if (llUnload == null) {
        break missingId;
      }

      id = R.id.rl_car_goods_info;
      RelativeLayout rlCarGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlCarGoodsInfo == null) {
        break missingId;
      }

      id = R.id.rl_load_title;
      RelativeLayout rlLoadTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlLoadTitle == null) {
        break missingId;
      }

      id = R.id.tv_abnormal_reason;
      TextView tvAbnormalReason = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalReason == null) {
        break missingId;
      }

      id = R.id.tv_abnormal_title;
      TextView tvAbnormalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalTitle == null) {
        break missingId;
      }

      id = R.id.tv_assistant_driving_name;
      TextView tvAssistantDrivingName = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantDrivingName == null) {
        break missingId;
      }

      id = R.id.tv_assistant_driving_phoneno;
      TextView tvAssistantDrivingPhoneno = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantDrivingPhoneno == null) {
        break missingId;
      }

      id = R.id.tv_assistant_driving_phoneno_title;
      TextView tvAssistantDrivingPhonenoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantDrivingPhonenoTitle == null) {
        break missingId;
      }

      id = R.id.tv_assistant_driving_title;
      TextView tvAssistantDrivingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantDrivingTitle == null) {
        break missingId;
      }

      id = R.id.tv_baseinfo_title;
      TextView tvBaseinfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseinfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_car_info;
      TextView tvCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarInfo == null) {
        break missingId;
      }

      id = R.id.tv_driver_info;
      TextView tvDriverInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverInfo == null) {
        break missingId;
      }

      id = R.id.tv_load_address;
      TextView tvLoadAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadAddress == null) {
        break missingId;
      }

      id = R.id.tv_main_driving_name;
      TextView tvMainDrivingName = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDrivingName == null) {
        break missingId;
      }

      id = R.id.tv_main_driving_phoneno;
      TextView tvMainDrivingPhoneno = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDrivingPhoneno == null) {
        break missingId;
      }

      id = R.id.tv_main_driving_phoneno_title;
      TextView tvMainDrivingPhonenoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDrivingPhonenoTitle == null) {
        break missingId;
      }

      id = R.id.tv_main_driving_title;
      TextView tvMainDrivingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDrivingTitle == null) {
        break missingId;
      }

      id = R.id.tv_plate_no;
      TextView tvPlateNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNo == null) {
        break missingId;
      }

      id = R.id.tv_plate_no_title;
      TextView tvPlateNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNoTitle == null) {
        break missingId;
      }

      id = R.id.tv_trailer_plate_no;
      TextView tvTrailerPlateNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTrailerPlateNo == null) {
        break missingId;
      }

      id = R.id.tv_trailer_plate_no_title;
      TextView tvTrailerPlateNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrailerPlateNoTitle == null) {
        break missingId;
      }

      id = R.id.tv_transit_address;
      TextView tvTransitAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTransitAddress == null) {
        break missingId;
      }

      id = R.id.tv_transport_title;
      TextView tvTransportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTransportTitle == null) {
        break missingId;
      }

      // This is the last of 34 lookups; reaching the return below means every one of them found a
      // view.
      id = R.id.tv_unload_address;
      TextView tvUnloadAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvUnloadAddress == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a NestedScrollView, and the arguments follow
      // the constructor's parameter order exactly.
      return new FragmentOrderTransportInfoBinding((NestedScrollView) rootView,
          binding_includeOrderAbnormalPhoto, binding_includeOrderLoadPoundPhoto,
          binding_includeOrderLoadSigninPhoto, binding_includeOrderTransitPhoto,
          binding_includeOrderUnloadPoundPhoto, binding_includeOrderUnloadSigninPhoto, ivLoad,
          llAbnormal, llLoad, llTransit, llUnload, rlCarGoodsInfo, rlLoadTitle, tvAbnormalReason,
          tvAbnormalTitle, tvAssistantDrivingName, tvAssistantDrivingPhoneno,
          tvAssistantDrivingPhonenoTitle, tvAssistantDrivingTitle, tvBaseinfoTitle, tvCarInfo,
          tvDriverInfo, tvLoadAddress, tvMainDrivingName, tvMainDrivingPhoneno,
          tvMainDrivingPhonenoTitle, tvMainDrivingTitle, tvPlateNo, tvPlateNoTitle,
          tvTrailerPlateNo, tvTrailerPlateNoTitle, tvTransitAddress, tvTransportTitle,
          tvUnloadAddress);
    }
    // Worked case: if tv_plate_no is absent but every earlier id is present, the checks stop with
    // id equal to R.id.tv_plate_no. The package-qualified resource name fetched here then ends in
    // id/tv_plate_no, which points straight at the layout id to restore.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate are not forced to handle it; no
    // partly bound object is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
