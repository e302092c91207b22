/*
 * Wraps one inflated activity_confirm_depart layout and hands out typed references to its
 * LinearLayout root and nine child views. Both inflate overloads end in bind, the only place an
 * instance is created. bind looks each child up by id in a fixed order, stops at the first miss
 * and throws a NullPointerException naming that view's resource. The object is built only after
 * every lookup succeeds, so a constructed binding never holds a null field.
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

public final class ActivityConfirmDepartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etWaybillno;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivScanBarcode;

  @NonNull
  public final RelativeLayout rlDepartPhoto;

  @NonNull
  public final TextView tvPoundPhoto;

  @NonNull
  public final TextView tvTakePhoto;

  @NonNull
  public final TextView tvWaybillno;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ActivityConfirmDepartBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull EditText etWaybillno, @NonNull ImageView ivPhoto,
      @NonNull ImageView ivScanBarcode, @NonNull RelativeLayout rlDepartPhoto,
      @NonNull TextView tvPoundPhoto, @NonNull TextView tvTakePhoto, @NonNull TextView tvWaybillno) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etWaybillno = etWaybillno;
    this.ivPhoto = ivPhoto;
    this.ivScanBarcode = ivScanBarcode;
    this.rlDepartPhoto = rlDepartPhoto;
    this.tvPoundPhoto = tvPoundPhoto;
    this.tvTakePhoto = tvTakePhoto;
    this.tvWaybillno = tvWaybillno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so layout_ attributes on the layout's root
   * element get no parent to turn them into layout params.
   */
  @NonNull
  public static ActivityConfirmDepartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmDepartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false even when attachToParent is true. The parent only supplies layout
    // params here, and bind receives the layout's own root instead of the parent that inflate
    // would return after attaching.
    View root = inflater.inflate(R.layout.activity_confirm_depart, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmDepartBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id is set before each lookup, so at a break it still holds the id that was not found; with
    // several views missing, only the first in this order is reported.
    missingId: {
      id = R.id.btn_cancel;
      // The generic result is assigned straight to Button, so a view with this id of an
      // incompatible class throws ClassCastException, not the missing-view error.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_waybillno;
      EditText etWaybillno = ViewBindings.findChildViewById(rootView, id);
      if (etWaybillno == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_scan_barcode;
      ImageView ivScanBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ivScanBarcode == null) {
        break missingId;
      }

      id = R.id.rl_depart_photo;
      RelativeLayout rlDepartPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlDepartPhoto == null) {
        break missingId;
      }

      id = R.id.tv_pound_photo;
      TextView tvPoundPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPoundPhoto == null) {
        break missingId;
      }

      id = R.id.tv_take_photo;
      TextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      id = R.id.tv_waybillno;
      TextView tvWaybillno = ViewBindings.findChildViewById(rootView, id);
      if (tvWaybillno == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups pass; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ActivityConfirmDepartBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          etWaybillno, ivPhoto, ivScanBarcode, rlDepartPhoto, tvPoundPhoto, tvTakePhoto,
          tvWaybillno);
    }
    // getResourceName returns the package:type/entry form, so a missing btn_confirm gives a
    // message ending in ":id/btn_confirm".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
