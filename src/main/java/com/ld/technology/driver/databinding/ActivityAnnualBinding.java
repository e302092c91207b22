/*
 * Gives typed access to the views of the activity_annual layout: a toolbar include, three image
 * views, a RelativeLayout container and two text views. inflate builds the tree and hands its root
 * to bind. bind resolves each id in turn and throws on the first one not found, so a binding only
 * exists with every field set.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

public final class ActivityAnnualBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeToolbarLayoutBinding includeToolbar;

  @NonNull
  public final ImageView ivAnnualPage;

  @NonNull
  public final ImageView ivAnnualReport;

  @NonNull
  public final ImageView ivReportTag;

  @NonNull
  public final RelativeLayout rlReupload;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvReupload;

  /**
   * Only bind calls this, after each argument has been found non-null.
   */
  private ActivityAnnualBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeToolbarLayoutBinding includeToolbar, @NonNull ImageView ivAnnualPage,
      @NonNull ImageView ivAnnualReport, @NonNull ImageView ivReportTag,
      @NonNull RelativeLayout rlReupload, @NonNull TextView tvMessage,
      @NonNull TextView tvReupload) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.ivAnnualPage = ivAnnualPage;
    this.ivAnnualReport = ivAnnualReport;
    this.ivReportTag = ivReportTag;
    this.rlReupload = rlReupload;
    this.tvMessage = tvMessage;
    this.tvReupload = tvReupload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnualBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attach, so no container layout
    // params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so that bind gets the layout's own root and not the parent; the optional
    // attach follows separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_annual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnualBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The include is checked first, and its bind reads its inner views at once. A fault inside
      // the toolbar therefore surfaces before the image views are looked up.
      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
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

      id = R.id.iv_report_tag;
      ImageView ivReportTag = ViewBindings.findChildViewById(rootView, id);
      if (ivReportTag == null) {
        break missingId;
      }

      id = R.id.rl_reupload;
      RelativeLayout rlReupload = ViewBindings.findChildViewById(rootView, id);
      if (rlReupload == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_reupload;
      TextView tvReupload = ViewBindings.findChildViewById(rootView, id);
      if (tvReupload == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; a different root type throws
      // ClassCastException.
      return new ActivityAnnualBinding((RelativeLayout) rootView, binding_includeToolbar,
          ivAnnualPage, ivAnnualReport, ivReportTag, rlReupload, tvMessage, tvReupload);
    }
    // For example, if only tv_reupload is absent, every earlier lookup succeeds, id ends as
    // R.id.tv_reupload, and the message names tv_reupload.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
