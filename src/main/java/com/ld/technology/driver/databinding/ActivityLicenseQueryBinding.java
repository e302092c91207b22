/*
 * Gives an activity typed handles to the license query screen: the toolbar include, one icon and
 * four text views. inflate builds the tree from R.layout.activity_license_query and passes it to
 * bind, which looks up each required child by id and fails fast if one is absent. The constructor
 * is private, so every instance comes out of bind with all six references set, and getRoot returns
 * the top LinearLayout.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

public final class ActivityLicenseQueryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the included toolbar in its own binding instead of exposing the raw view, so its
   * children are reached through that nested object.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding includeToolbar;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrg;

  @NonNull
  public final TextView tvStatus;

  private ActivityLicenseQueryBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeToolbarLayoutBinding includeToolbar, @NonNull ImageView ivIcon,
      @NonNull TextView tvExpireDate, @NonNull TextView tvName, @NonNull TextView tvOrg,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.ivIcon = ivIcon;
    this.tvExpireDate = tvExpireDate;
    this.tvName = tvName;
    this.tvOrg = tvOrg;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLicenseQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive the root's LayoutParams from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLicenseQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand makes inflate return the inflated root itself
    // while its layout params are still resolved against parent.
    View root = inflater.inflate(R.layout.activity_license_query, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLicenseQueryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.include_toolbar;
      // findChildViewById searches below rootView, not rootView itself; the first null in this
      // fixed order decides which id gets reported.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The nested toolbar binding is built before the later lookups, so its own checks run before
      // iv_icon is searched for.
      IncludeToolbarLayoutBinding binding_includeToolbar = IncludeToolbarLayoutBinding.bind(includeToolbar);

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_expire_date;
      TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_org;
      TextView tvOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvOrg == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here, after every child was found.
      return new ActivityLicenseQueryBinding((LinearLayout) rootView, binding_includeToolbar, ivIcon,
          tvExpireDate, tvName, tvOrg, tvStatus);
    }
    // Example: if tv_org is absent, id still holds R.id.tv_org, so the message ends with that id's
    // full name in package:id/tv_org form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
