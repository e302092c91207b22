/*
 * Holds typed references to the views of the activity_car_detail2 layout, so callers read fields
 * instead of looking each view up by id. Either inflate method builds the view tree from that
 * layout and hands its root to bind. bind looks up each required child in a fixed order and wraps
 * the toolbar include in its own binding before calling the private constructor. If any lookup
 * returns null, bind throws a NullPointerException naming that id, so a binding object exists only
 * when every field is set.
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

public final class ActivityCarDetail2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddcard;

  @NonNull
  public final IncludeToolbarLayoutBinding includeToolbar;

  @NonNull
  public final ImageView ivCarPhoto;

  @NonNull
  public final ImageView ivOperationCertificateBack;

  @NonNull
  public final ImageView ivOperationCertificateFront;

  @NonNull
  public final ImageView ivVehiclelicenseBack;

  @NonNull
  public final ImageView ivVehiclelicenseFront;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llOperationCertificate;

  @NonNull
  public final LinearLayout llVehiclelicense;

  @NonNull
  public final RelativeLayout rlOperationCertificateReupload;

  @NonNull
  public final RelativeLayout rlReupload;

  @NonNull
  public final TextView tvCarTypeLength;

  @NonNull
  public final TextView tvCarTypeLengthTitle;

  @NonNull
  public final TextView tvCarno;

  @NonNull
  public final TextView tvCarnoTitle;

  @NonNull
  public final TextView tvCarphotoTitle;

  @NonNull
  public final TextView tvCarplateColor;

  @NonNull
  public final TextView tvCarplateColorTitle;

  @NonNull
  public final TextView tvOperationCertificateTitle;

  @NonNull
  public final TextView tvShowMoreOperationCertificate;

  @NonNull
  public final TextView tvShowMoreVehiclelicense;

  @NonNull
  public final TextView tvUploadOperationCertificate;

  @NonNull
  public final TextView tvUploadVehiclelicense;

  @NonNull
  public final TextView tvVehicleLicenceTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor just stores the references and does no lookups of its own.
   */
  private ActivityCarDetail2Binding(@NonNull RelativeLayout rootView, @NonNull Button btnAddcard,
      @NonNull IncludeToolbarLayoutBinding includeToolbar, @NonNull ImageView ivCarPhoto,
      @NonNull ImageView ivOperationCertificateBack,
      @NonNull ImageView ivOperationCertificateFront, @NonNull ImageView ivVehiclelicenseBack,
      @NonNull ImageView ivVehiclelicenseFront, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llOperationCertificate, @NonNull LinearLayout llVehiclelicense,
      @NonNull RelativeLayout rlOperationCertificateReupload,
      @NonNull RelativeLayout rlReupload, @NonNull TextView tvCarTypeLength,
      @NonNull TextView tvCarTypeLengthTitle, @NonNull TextView tvCarno,
      @NonNull TextView tvCarnoTitle, @NonNull TextView tvCarphotoTitle,
      @NonNull TextView tvCarplateColor, @NonNull TextView tvCarplateColorTitle,
      @NonNull TextView tvOperationCertificateTitle,
      @NonNull TextView tvShowMoreOperationCertificate,
      @NonNull TextView tvShowMoreVehiclelicense,
      @NonNull TextView tvUploadOperationCertificate,
      @NonNull TextView tvUploadVehiclelicense,
      @NonNull TextView tvVehicleLicenceTitle) {
    this.rootView = rootView;
    this.btnAddcard = btnAddcard;
    this.includeToolbar = includeToolbar;
    this.ivCarPhoto = ivCarPhoto;
    this.ivOperationCertificateBack = ivOperationCertificateBack;
    this.ivOperationCertificateFront = ivOperationCertificateFront;
    this.ivVehiclelicenseBack = ivVehiclelicenseBack;
    this.ivVehiclelicenseFront = ivVehiclelicenseFront;
    this.llBottom = llBottom;
    this.llOperationCertificate = llOperationCertificate;
    this.llVehiclelicense = llVehiclelicense;
    this.rlOperationCertificateReupload = rlOperationCertificateReupload;
    this.rlReupload = rlReupload;
    this.tvCarTypeLength = tvCarTypeLength;
    this.tvCarTypeLengthTitle = tvCarTypeLengthTitle;
    this.tvCarno = tvCarno;
    this.tvCarnoTitle = tvCarnoTitle;
    this.tvCarphotoTitle = tvCarphotoTitle;
    this.tvCarplateColor = tvCarplateColor;
    this.tvCarplateColorTitle = tvCarplateColorTitle;
    this.tvOperationCertificateTitle = tvOperationCertificateTitle;
    this.tvShowMoreOperationCertificate = tvShowMoreOperationCertificate;
    this.tvShowMoreVehiclelicense = tvShowMoreVehiclelicense;
    this.tvUploadOperationCertificate = tvUploadOperationCertificate;
    this.tvUploadVehiclelicense = tvUploadVehiclelicense;
    this.tvVehicleLicenceTitle = tvVehicleLicenceTitle;
  }

  /**
   * Declared as RelativeLayout instead of the interface's View, so callers can use RelativeLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means layout attributes on the root that need a parent to be resolved
    // are not applied; the caller is expected to attach the root itself, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach, because
    // LayoutInflater would then return the parent instead of the new root; the parent is passed
    // only so the root can take layout params from it.
    View root = inflater.inflate(R.layout.activity_car_detail2, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; the Nullable annotation only allows null for the non-attaching case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarDetail2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the throw; leaving
    // the block any other way is impossible because it ends in a return.
    missingId: {
      id = R.id.btn_addcard;
      // findChildViewById searches the descendants of rootView; since the lookups do not depend on
      // each other, their order only decides which id is reported when several are missing.
      Button btnAddcard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddcard == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Binding the include right after its own null check means any failure inside
      // IncludeToolbarLayoutBinding.bind surfaces before the remaining ids are looked up.
      IncludeToolbarLayoutBinding binding_includeToolbar = IncludeToolbarLayoutBinding.bind(includeToolbar);

      id = R.id.iv_car_photo;
      ImageView ivCarPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivCarPhoto == null) {
        break missingId;
      }

      id = R.id.iv_operation_certificate_back;
      ImageView ivOperationCertificateBack = ViewBindings.findChildViewById(rootView, id);
      if (ivOperationCertificateBack == null) {
        break missingId;
      }

      id = R.id.iv_operation_certificate_front;
      ImageView ivOperationCertificateFront = ViewBindings.findChildViewById(rootView, id);
      if (ivOperationCertificateFront == null) {
        break missingId;
      }

      id = R.id.iv_vehiclelicense_back;
      ImageView ivVehiclelicenseBack = ViewBindings.findChildViewById(rootView, id);
      if (ivVehiclelicenseBack == null) {
        break missingId;
      }

      id = R.id.iv_vehiclelicense_front;
      ImageView ivVehiclelicenseFront = ViewBindings.findChildViewById(rootView, id);
      if (ivVehiclelicenseFront == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_operation_certificate;
      LinearLayout llOperationCertificate = ViewBindings.findChildViewById(rootView, id);
      if (llOperationCertificate == null) {
        break missingId;
      }

      id = R.id.ll_vehiclelicense;
      LinearLayout llVehiclelicense = ViewBindings.findChildViewById(rootView, id);
      if (llVehiclelicense == null) {
        break missingId;
      }

      id = R.id.rl_operation_certificate_reupload;
      RelativeLayout rlOperationCertificateReupload = ViewBindings.findChildViewById(rootView, id);
      if (rlOperationCertificateReupload == null) {
        break missingId;
      }

      id = R.id.rl_reupload;
      RelativeLayout rlReupload = ViewBindings.findChildViewById(rootView, id);
      if (rlReupload == null) {
        break missingId;
      }

      id = R.id.tv_car_type_length;
      TextView tvCarTypeLength = ViewBindings.findChildViewById(rootView, id);
      if (tvCarTypeLength == null) {
        break missingId;
      }

      id = R.id.tv_car_type_length_title;
      TextView tvCarTypeLengthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCarTypeLengthTitle == null) {
        break missingId;
      }

      id = R.id.tv_carno;
      TextView tvCarno = ViewBindings.findChildViewById(rootView, id);
      if (tvCarno == null) {
        break missingId;
      }

      id = R.id.tv_carno_title;
      TextView tvCarnoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCarnoTitle == null) {
        break missingId;
      }

      id = R.id.tv_carphoto_title;
      TextView tvCarphotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCarphotoTitle == null) {
        break missingId;
      }

      id = R.id.tv_carplate_color;
      TextView tvCarplateColor = ViewBindings.findChildViewById(rootView, id);
      if (tvCarplateColor == null) {
        break missingId;
      }

      id = R.id.tv_carplate_color_title;
      TextView tvCarplateColorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCarplateColorTitle == null) {
        break missingId;
      }

      id = R.id.tv_operation_certificate_title;
      TextView tvOperationCertificateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationCertificateTitle == null) {
        break missingId;
      }

      id = R.id.tv_show_more_operation_certificate;
      TextView tvShowMoreOperationCertificate = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMoreOperationCertificate == null) {
        break missingId;
      }

      id = R.id.tv_show_more_vehiclelicense;
      TextView tvShowMoreVehiclelicense = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMoreVehiclelicense == null) {
        break missingId;
      }

      id = R.id.tv_upload_operation_certificate;
      TextView tvUploadOperationCertificate = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadOperationCertificate == null) {
        break missingId;
      }

      id = R.id.tv_upload_vehiclelicense;
      TextView tvUploadVehiclelicense = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadVehiclelicense == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_licence_title;
      TextView tvVehicleLicenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleLicenceTitle == null) {
        break missingId;
      }

      // Reached only after all the lookups succeeded, so each constructor argument is non-null.
      return new ActivityCarDetail2Binding((RelativeLayout) rootView, btnAddcard,
          binding_includeToolbar, ivCarPhoto, ivOperationCertificateBack,
          ivOperationCertificateFront, ivVehiclelicenseBack, ivVehiclelicenseFront, llBottom,
          llOperationCertificate, llVehiclelicense, rlOperationCertificateReupload, rlReupload,
          tvCarTypeLength, tvCarTypeLengthTitle, tvCarno, tvCarnoTitle, tvCarphotoTitle,
          tvCarplateColor, tvCarplateColorTitle, tvOperationCertificateTitle,
          tvShowMoreOperationCertificate, tvShowMoreVehiclelicense, tvUploadOperationCertificate,
          tvUploadVehiclelicense, tvVehicleLicenceTitle);
    }
    // getResourceName turns the numeric id into its resource name in package:id/entry form, for
    // example ending in id/tv_carno, so the message points to the layout entry rather than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch only inflation errors will not catch a
    // layout that lacks one of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
