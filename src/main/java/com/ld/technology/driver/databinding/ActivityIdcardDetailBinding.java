/*
 * Binds a layout holding a contact button, two included sub-layouts, a bottom LinearLayout and a
 * RecyclerView under a RelativeLayout root. Each include is wrapped in its own binding object, so
 * callers reach the included views through includeReuploadLayout and includeToolbar rather than
 * directly. Calls flow from inflate to bind to the private constructor. bind returns an instance
 * with every field set, or throws naming the first id it could not find.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

public final class ActivityIdcardDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContactCs;

  /**
   * Nested binding over the included reupload sub-layout, built in bind from the include's root
   * view.
   */
  @NonNull
  public final IncludeReuploadLayoutBinding includeReuploadLayout;

  @NonNull
  public final IncludeToolbarLayoutBinding includeToolbar;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Called only from bind, after every child view and nested binding has been resolved.
   */
  private ActivityIdcardDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnContactCs,
      @NonNull IncludeReuploadLayoutBinding includeReuploadLayout,
      @NonNull IncludeToolbarLayoutBinding includeToolbar, @NonNull LinearLayout llBottom,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnContactCs = btnContactCs;
    this.includeReuploadLayout = includeReuploadLayout;
    this.includeToolbar = includeToolbar;
    this.llBottom = llBottom;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdcardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdcardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent. Attaching by hand follows and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_idcard_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdcardDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.btn_contact_cs;
      Button btnContactCs = ViewBindings.findChildViewById(rootView, id);
      if (btnContactCs == null) {
        break missingId;
      }

      id = R.id.include_reupload_layout;
      // The include's root is looked up as a plain View, because its concrete type belongs to the
      // included layout.
      View includeReuploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeReuploadLayout == null) {
        break missingId;
      }
      // The nested bind runs only after the null check passes. Any exception it throws leaves this
      // method directly and never reaches the missing-id message below.
      IncludeReuploadLayoutBinding binding_includeReuploadLayout = IncludeReuploadLayoutBinding.bind(includeReuploadLayout);

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Nested bindings are built in lookup order, so a failure inside the toolbar's bind happens
      // after the reupload binding already exists.
      IncludeToolbarLayoutBinding binding_includeToolbar = IncludeToolbarLayoutBinding.bind(includeToolbar);

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all five children were found. The nested bindings, not the raw include
      // views, are stored.
      return new ActivityIdcardDetailBinding((RelativeLayout) rootView, btnContactCs,
          binding_includeReuploadLayout, binding_includeToolbar, llBottom, recyclerView);
    }
    // Names the first missing id in lookup order. For example, if btn_contact_cs is present but
    // include_reupload_layout is absent, the message names the include's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
