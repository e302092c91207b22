/*
 * Binds the views of the activity_add_drivinglicence layout to typed fields, so callers can reach
 * them without looking each one up. An instance comes only from inflate or bind. inflate builds
 * the layout and hands its root to bind. bind looks up every required child by id in a fixed order
 * and wraps the two included layouts in their own binding classes. It calls the private
 * constructor only when every lookup succeeds; otherwise it throws with the resource name of the
 * first id it could not find. The instance holds no state beyond these view references, which
 * never change after construction.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

public final class ActivityAddDrivinglicenceBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and returned by getRoot, whose return type is
   * narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  /**
   * The included toolbar layout is held through its own binding, so its inner views are reached
   * through this object rather than through fields on this class.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding includeToolbar;

  @NonNull
  public final IncludeUploadLayoutBinding includeUploadLayout;

  @NonNull
  public final LinearLayout llCustomer;

  @NonNull
  public final TextView tvCanDrivingtype;

  @NonNull
  public final TextView tvCanDrivingtypeTitle;

  @NonNull
  public final TextView tvContactcs;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvExpirydate;

  @NonNull
  public final TextView tvExpirydateTitle;

  @NonNull
  public final TextView tvLicenceno;

  @NonNull
  public final TextView tvLicencenoTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTitle;

  /**
   * Private, so instances come only from bind, which calls it after checking that every view is
   * non-null. As a result, none of the public fields ever holds null.
   */
  private ActivityAddDrivinglicenceBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull IncludeToolbarLayoutBinding includeToolbar,
      @NonNull IncludeUploadLayoutBinding includeUploadLayout, @NonNull LinearLayout llCustomer,
      @NonNull TextView tvCanDrivingtype, @NonNull TextView tvCanDrivingtypeTitle,
      @NonNull TextView tvContactcs, @NonNull TextView tvError, @NonNull TextView tvExpirydate,
      @NonNull TextView tvExpirydateTitle, @NonNull TextView tvLicenceno,
      @NonNull TextView tvLicencenoTitle, @NonNull TextView tvName, @NonNull TextView tvNameTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.includeToolbar = includeToolbar;
    this.includeUploadLayout = includeUploadLayout;
    this.llCustomer = llCustomer;
    this.tvCanDrivingtype = tvCanDrivingtype;
    this.tvCanDrivingtypeTitle = tvCanDrivingtypeTitle;
    this.tvContactcs = tvContactcs;
    this.tvError = tvError;
    this.tvExpirydate = tvExpirydate;
    this.tvExpirydateTitle = tvExpirydateTitle;
    this.tvLicenceno = tvLicenceno;
    this.tvLicencenoTitle = tvLicencenoTitle;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDrivinglicenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDrivinglicenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so inflate returns the layout's own root
    // instead of parent, which is what bind needs. The parent, if given, still supplies layout
    // params, and attaching happens explicitly below.
    View root = inflater.inflate(R.layout.activity_add_drivinglicence, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDrivinglicenceBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the view that was not
    // found. For example, if btn_next is found but include_toolbar is not, the block exits with id
    // equal to R.id.include_toolbar. If several views are absent, the first one in this order is
    // reported.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      // Looked up as a plain View, because the class stores the include's wrapper binding rather
      // than the raw view.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_includeToolbar = IncludeToolbarLayoutBinding.bind(includeToolbar);

      id = R.id.include_upload_layout;
      View includeUploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeUploadLayout == null) {
        break missingId;
      }
      IncludeUploadLayoutBinding binding_includeUploadLayout = IncludeUploadLayoutBinding.bind(includeUploadLayout);

      id = R.id.ll_customer;
      LinearLayout llCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llCustomer == null) {
        break missingId;
      }

      id = R.id.tv_can_drivingtype;
      TextView tvCanDrivingtype = ViewBindings.findChildViewById(rootView, id);
      if (tvCanDrivingtype == null) {
        break missingId;
      }

      id = R.id.tv_can_drivingtype_title;
      TextView tvCanDrivingtypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCanDrivingtypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_contactcs;
      TextView tvContactcs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactcs == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_expirydate;
      TextView tvExpirydate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirydate == null) {
        break missingId;
      }

      id = R.id.tv_expirydate_title;
      TextView tvExpirydateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirydateTitle == null) {
        break missingId;
      }

      id = R.id.tv_licenceno;
      TextView tvLicenceno = ViewBindings.findChildViewById(rootView, id);
      if (tvLicenceno == null) {
        break missingId;
      }

      id = R.id.tv_licenceno_title;
      TextView tvLicencenoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLicencenoTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The cast throws ClassCastException if bind
      // is handed a root that is not a LinearLayout.
      return new ActivityAddDrivinglicenceBinding((LinearLayout) rootView, btnNext,
          binding_includeToolbar, binding_includeUploadLayout, llCustomer, tvCanDrivingtype,
          tvCanDrivingtypeTitle, tvContactcs, tvError, tvExpirydate, tvExpirydateTitle, tvLicenceno,
          tvLicencenoTitle, tvName, tvNameTitle);
    }
    // Runs only after a break, because the success path returns above. getResourceName turns the
    // numeric id into its package:type/name form, so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
