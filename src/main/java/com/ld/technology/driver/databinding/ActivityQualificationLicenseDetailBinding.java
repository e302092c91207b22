/*
 * Binds activity_qualification_license_detail: a RelativeLayout root holding a contact button, a
 * re-upload include, a toolbar include, a bottom LinearLayout and a RecyclerView. inflate builds
 * the tree and passes the root to bind, which resolves the five children in a fixed order, wraps
 * both includes in their own binding classes and hands everything to the private constructor. The
 * first missing id aborts with an exception naming it, so every public field of a returned
 * instance is non-null.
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

public final class ActivityQualificationLicenseDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContactCs;

  /**
   * Binding object for the included re-upload layout, obtained by calling
   * IncludeReuploadLayoutBinding.bind on the view found under include_reupload_layout.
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
   * Private so that only bind, after all lookups succeed, can create an instance.
   */
  private ActivityQualificationLicenseDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnContactCs, @NonNull IncludeReuploadLayoutBinding includeReuploadLayout,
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
  public static ActivityQualificationLicenseDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQualificationLicenseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the layout root; attaching is
    // done below only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_qualification_license_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQualificationLicenseDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code with id still set
    // to the failing id; for example, a layout lacking ll_bottom stops there, after both includes
    // have been bound.
    missingId: {
      id = R.id.btn_contact_cs;
      Button btnContactCs = ViewBindings.findChildViewById(rootView, id);
      if (btnContactCs == null) {
        break missingId;
      }

      id = R.id.include_reupload_layout;
      View includeReuploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeReuploadLayout == null) {
        break missingId;
      }
      // Built as soon as its view is found, so an exception inside the include's own bind surfaces
      // before ll_bottom and recycler_view are checked.
      IncludeReuploadLayoutBinding binding_includeReuploadLayout = IncludeReuploadLayoutBinding.bind(includeReuploadLayout);

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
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

      // Argument order must match the constructor's parameter order; the two include bindings sit
      // between the button and the bottom layout.
      return new ActivityQualificationLicenseDetailBinding((RelativeLayout) rootView, btnContactCs,
          binding_includeReuploadLayout, binding_includeToolbar, llBottom, recyclerView);
    }
    // Turns the failing id into its resource name so the exception states which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
