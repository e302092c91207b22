/*
 * Binds the views of the activity_add_annual_audit layout. inflate creates the view tree and
 * passes it to bind. bind finds each required child by id, wraps the included toolbar in its own
 * binding and hands the results to the private constructor. The public final fields give callers
 * direct access to the views, and getRoot() returns the top RelativeLayout. rlAddAnnualAudit is
 * not looked up but is the root itself. A missing child ends binding with a NullPointerException
 * that names its id.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

public final class ActivityAddAnnualAuditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final IncludeToolbarLayoutBinding includeToolbar;

  @NonNull
  public final ImageView ivAnnualPage;

  @NonNull
  public final ImageView ivAnnualReport;

  /**
   * Typed RelativeLayout, so the ll_bottom element in this layout must be one; another view type
   * throws ClassCastException when bind assigns it.
   */
  @NonNull
  public final RelativeLayout llBottom;

  /**
   * Holds the same object as rootView, so this field and getRoot() refer to one view.
   */
  @NonNull
  public final RelativeLayout rlAddAnnualAudit;

  @NonNull
  public final RelativeLayout rlExpireDate;

  @NonNull
  public final TextView tvAnnualPageTitle;

  @NonNull
  public final TextView tvAnnualReportTitle;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvTakephotoPage;

  @NonNull
  public final TextView tvTakephotoReport;

  /**
   * Private, so instances only come from bind after every looked-up view has been found.
   */
  private ActivityAddAnnualAuditBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull IncludeToolbarLayoutBinding includeToolbar, @NonNull ImageView ivAnnualPage,
      @NonNull ImageView ivAnnualReport, @NonNull RelativeLayout llBottom,
      @NonNull RelativeLayout rlAddAnnualAudit, @NonNull RelativeLayout rlExpireDate,
      @NonNull TextView tvAnnualPageTitle, @NonNull TextView tvAnnualReportTitle,
      @NonNull TextView tvExpireDate, @NonNull TextView tvTakephotoPage,
      @NonNull TextView tvTakephotoReport) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.includeToolbar = includeToolbar;
    this.ivAnnualPage = ivAnnualPage;
    this.ivAnnualReport = ivAnnualReport;
    this.llBottom = llBottom;
    this.rlAddAnnualAudit = rlAddAnnualAudit;
    this.rlExpireDate = rlExpireDate;
    this.tvAnnualPageTitle = tvAnnualPageTitle;
    this.tvAnnualReportTitle = tvAnnualReportTitle;
    this.tvExpireDate = tvExpireDate;
    this.tvTakephotoPage = tvTakephotoPage;
    this.tvTakephotoReport = tvTakephotoReport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAnnualAuditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAnnualAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so the parent still supplies layout
    // params. If attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_annual_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAnnualAuditBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out of the block so the failing id can be reported.
    int id;
    missingId: {
      // id is updated before each lookup so that it names the failing view after a break. Checks
      // stop at the first missing view: if both btn_next and tv_expire_date are absent, the
      // exception names only btn_next.
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The toolbar's own bind checks its children and can throw for one of them before the rest
      // of this layout is checked.
      IncludeToolbarLayoutBinding binding_includeToolbar = IncludeToolbarLayoutBinding.bind(includeToolbar);

      id = R.id.iv_annual_page;
      ImageView ivAnnualPage = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnualPage == null) {
        break missingId;
      }

      id = R.id.iv_annual_report;
      ImageView ivAnnualReport = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnualReport == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      RelativeLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // Uses the root directly rather than a lookup, so this step sets no id and cannot break out.
      // The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlAddAnnualAudit = (RelativeLayout) rootView;

      id = R.id.rl_expire_date;
      RelativeLayout rlExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (rlExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_annual_page_title;
      TextView tvAnnualPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnualPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_annual_report_title;
      TextView tvAnnualReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnualReportTitle == null) {
        break missingId;
      }

      id = R.id.tv_expire_date;
      TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_takephoto_page;
      TextView tvTakephotoPage = ViewBindings.findChildViewById(rootView, id);
      if (tvTakephotoPage == null) {
        break missingId;
      }

      id = R.id.tv_takephoto_report;
      TextView tvTakephotoReport = ViewBindings.findChildViewById(rootView, id);
      if (tvTakephotoReport == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as rlAddAnnualAudit, so both fields
      // hold the same view.
      return new ActivityAddAnnualAuditBinding((RelativeLayout) rootView, btnNext,
          binding_includeToolbar, ivAnnualPage, ivAnnualReport, llBottom, rlAddAnnualAudit,
          rlExpireDate, tvAnnualPageTitle, tvAnnualReportTitle, tvExpireDate, tvTakephotoPage,
          tvTakephotoReport);
    }
    // Resolves the int id to its full resource name, for example package:id/tv_takephoto_report,
    // for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
