/*
 * Holds typed references to the views of the activity_myinfo layout, so callers can fill in the
 * base-information and driving-licence sections without repeated lookups. Callers either call
 * inflate, which inflates the layout and hands its root to bind, or call bind on a root they
 * inflated themselves. bind looks up each required view by id in a fixed order and builds the
 * instance in one step. The first id it cannot find stops binding with an exception naming that
 * id, so an instance exists only when every view was found.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

/**
 * Once built, nothing in the instance changes: every field is final and is set only by the private
 * constructor, so inflate and bind are the only ways to obtain one.
 */
public final class ActivityMyinfoBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot as the ViewBinding contract
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included toolbar layout, built from the include's root view rather than
   * held as a plain view reference.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding includeToolbar;

  @NonNull
  public final LinearLayout llBaseInfo;

  @NonNull
  public final LinearLayout llDrivingLicenseInfo;

  @NonNull
  public final TextView tvBaseinfoTitle;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCompanyTitle;

  @NonNull
  public final TextView tvDriverType;

  @NonNull
  public final TextView tvDriverTypeTitle;

  @NonNull
  public final TextView tvDrivingLicenseName;

  @NonNull
  public final TextView tvDrivingLicenseNameTitle;

  @NonNull
  public final TextView tvDrivingLicenseNo;

  @NonNull
  public final TextView tvDrivingLicenseNoTitle;

  @NonNull
  public final TextView tvDrivingLicenseTitle;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvExpireDateTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvPhoneNo;

  @NonNull
  public final TextView tvPhoneNoTitle;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each argument is non-null by
   * the time it is stored.
   */
  private ActivityMyinfoBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeToolbarLayoutBinding includeToolbar, @NonNull LinearLayout llBaseInfo,
      @NonNull LinearLayout llDrivingLicenseInfo, @NonNull TextView tvBaseinfoTitle,
      @NonNull TextView tvCompany, @NonNull TextView tvCompanyTitle,
      @NonNull TextView tvDriverType, @NonNull TextView tvDriverTypeTitle,
      @NonNull TextView tvDrivingLicenseName, @NonNull TextView tvDrivingLicenseNameTitle,
      @NonNull TextView tvDrivingLicenseNo, @NonNull TextView tvDrivingLicenseNoTitle,
      @NonNull TextView tvDrivingLicenseTitle, @NonNull TextView tvExpireDate,
      @NonNull TextView tvExpireDateTitle, @NonNull TextView tvName, @NonNull TextView tvNameTitle,
      @NonNull TextView tvPhoneNo, @NonNull TextView tvPhoneNoTitle) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.llBaseInfo = llBaseInfo;
    this.llDrivingLicenseInfo = llDrivingLicenseInfo;
    this.tvBaseinfoTitle = tvBaseinfoTitle;
    this.tvCompany = tvCompany;
    this.tvCompanyTitle = tvCompanyTitle;
    this.tvDriverType = tvDriverType;
    this.tvDriverTypeTitle = tvDriverTypeTitle;
    this.tvDrivingLicenseName = tvDrivingLicenseName;
    this.tvDrivingLicenseNameTitle = tvDrivingLicenseNameTitle;
    this.tvDrivingLicenseNo = tvDrivingLicenseNo;
    this.tvDrivingLicenseNoTitle = tvDrivingLicenseNoTitle;
    this.tvDrivingLicenseTitle = tvDrivingLicenseTitle;
    this.tvExpireDate = tvExpireDate;
    this.tvExpireDateTitle = tvExpireDateTitle;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
    this.tvPhoneNo = tvPhoneNo;
    this.tvPhoneNoTitle = tvPhoneNoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same view that was passed to bind; when inflate was used, it is the root that
    // inflate created.
    return rootView;
  }

  @NonNull
  public static ActivityMyinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // and the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it;
    // attaching is left false here and done below with addView, so the view added is exactly the
    // one handed to bind.
    View root = inflater.inflate(R.layout.activity_myinfo, parent, false);
    // parent is dereferenced only on this branch, so it may be null only when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyinfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: each failed lookup breaks out of it to the throw below, while id still holds
    // the id that was being looked up.
    missingId: {
      id = R.id.include_toolbar;
      // The include is found as a plain View and then wrapped in its own binding, so the toolbar's
      // child views are reached through includeToolbar.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_includeToolbar = IncludeToolbarLayoutBinding.bind(includeToolbar);

      // Each lookup stores its id in id first; skipping that assignment would make a failure
      // report the name of the previous view.
      id = R.id.ll_base_info;
      LinearLayout llBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBaseInfo == null) {
        break missingId;
      }

      id = R.id.ll_driving_license_info;
      LinearLayout llDrivingLicenseInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDrivingLicenseInfo == null) {
        break missingId;
      }

      id = R.id.tv_baseinfo_title;
      TextView tvBaseinfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseinfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_company_title;
      TextView tvCompanyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyTitle == null) {
        break missingId;
      }

      id = R.id.tv_driver_type;
      TextView tvDriverType = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverType == null) {
        break missingId;
      }

      id = R.id.tv_driver_type_title;
      TextView tvDriverTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_driving_license_name;
      TextView tvDrivingLicenseName = ViewBindings.findChildViewById(rootView, id);
      if (tvDrivingLicenseName == null) {
        break missingId;
      }

      id = R.id.tv_driving_license_name_title;
      TextView tvDrivingLicenseNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDrivingLicenseNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_driving_license_no;
      TextView tvDrivingLicenseNo = ViewBindings.findChildViewById(rootView, id);
      if (tvDrivingLicenseNo == null) {
        break missingId;
      }

      id = R.id.tv_driving_license_no_title;
      TextView tvDrivingLicenseNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDrivingLicenseNoTitle == null) {
        break missingId;
      }

      id = R.id.tv_driving_license_title;
      TextView tvDrivingLicenseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDrivingLicenseTitle == null) {
        break missingId;
      }

      id = R.id.tv_expire_date;
      TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_expire_date_title;
      TextView tvExpireDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDateTitle == null) {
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

      id = R.id.tv_phone_no;
      TextView tvPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNo == null) {
        break missingId;
      }

      id = R.id.tv_phone_no_title;
      TextView tvPhoneNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNoTitle == null) {
        break missingId;
      }

      // Reached only when all 19 lookups succeeded; the cast requires the layout root to be a
      // LinearLayout and otherwise throws ClassCastException.
      return new ActivityMyinfoBinding((LinearLayout) rootView, binding_includeToolbar, llBaseInfo,
          llDrivingLicenseInfo, tvBaseinfoTitle, tvCompany, tvCompanyTitle, tvDriverType,
          tvDriverTypeTitle, tvDrivingLicenseName, tvDrivingLicenseNameTitle, tvDrivingLicenseNo,
          tvDrivingLicenseNoTitle, tvDrivingLicenseTitle, tvExpireDate, tvExpireDateTitle, tvName,
          tvNameTitle, tvPhoneNo, tvPhoneNoTitle);
    }
    // Turns the integer id into its resource name for the message. For example, if tv_company is
    // absent, the first four lookups pass, id holds R.id.tv_company, and the message ends with the
    // full resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so callers never
    // receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
