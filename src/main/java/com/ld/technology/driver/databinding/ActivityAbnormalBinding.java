/*
 * Binds the views of the activity_abnormal layout. inflate builds the view tree and hands it to
 * bind. bind looks up each required child by id, wraps the included toolbar in its own binding and
 * passes everything to the private constructor. Callers then use the public final fields for the
 * views and getRoot() for the tree. A missing child stops binding with a NullPointerException
 * naming that id, so no instance is built with a null field.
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

public final class ActivityAbnormalBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, returned by getRoot() as the top of the layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDispatch;

  @NonNull
  public final Button btnReport;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final IncludeToolbarLayoutBinding includeToolbar;

  @NonNull
  public final ImageView ivAbnormalPhoto;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlAbnormalPhoto;

  @NonNull
  public final TextView tvAbnormalType;

  @NonNull
  public final TextView tvTakephoto;

  /**
   * Private, so every instance comes from bind, which has already null-checked every argument.
   */
  private ActivityAbnormalBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDispatch,
      @NonNull Button btnReport, @NonNull EditText etRemark,
      @NonNull IncludeToolbarLayoutBinding includeToolbar, @NonNull ImageView ivAbnormalPhoto,
      @NonNull LinearLayout llBottom, @NonNull RelativeLayout rlAbnormalPhoto,
      @NonNull TextView tvAbnormalType, @NonNull TextView tvTakephoto) {
    this.rootView = rootView;
    this.btnDispatch = btnDispatch;
    this.btnReport = btnReport;
    this.etRemark = etRemark;
    this.includeToolbar = includeToolbar;
    this.ivAbnormalPhoto = ivAbnormalPhoto;
    this.llBottom = llBottom;
    this.rlAbnormalPhoto = rlAbnormalPhoto;
    this.tvAbnormalType = tvAbnormalType;
    this.tvTakephoto = tvTakephoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbnormalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbnormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand below, so the parent still
    // supplies layout params. When attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_abnormal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbnormalBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out of the block so the failing id can be reported.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. Checks
      // run in this order, so only the first missing view is reported.
      id = R.id.btn_dispatch;
      Button btnDispatch = ViewBindings.findChildViewById(rootView, id);
      if (btnDispatch == null) {
        break missingId;
      }

      id = R.id.btn_report;
      Button btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Delegates to the toolbar's own bind, which checks the toolbar's children and may throw its
      // own exception for one of them.
      IncludeToolbarLayoutBinding binding_includeToolbar = IncludeToolbarLayoutBinding.bind(includeToolbar);

      id = R.id.iv_abnormal_photo;
      ImageView ivAbnormalPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivAbnormalPhoto == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rl_abnormal_photo;
      RelativeLayout rlAbnormalPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlAbnormalPhoto == null) {
        break missingId;
      }

      id = R.id.tv_abnormal_type;
      TextView tvAbnormalType = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalType == null) {
        break missingId;
      }

      id = R.id.tv_takephoto;
      TextView tvTakephoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakephoto == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new ActivityAbnormalBinding((RelativeLayout) rootView, btnDispatch, btnReport,
          etRemark, binding_includeToolbar, ivAbnormalPhoto, llBottom, rlAbnormalPhoto,
          tvAbnormalType, tvTakephoto);
    }
    // getResourceName gives the full name, such as package:id/btn_report, so the message names the
    // view rather than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
