/*
 * Binds the views of the activity_add_road_premit layout, whose root is a RelativeLayout, to typed
 * fields. inflate creates the layout and passes its root to bind. bind looks up a button, the
 * included toolbar, the included upload layout and a bottom container, in that order, and builds
 * the binding only when all four are present. A missing view ends in a NullPointerException that
 * names its id.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

public final class ActivityAddRoadPremitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final IncludeToolbarLayoutBinding includeToolbar;

  @NonNull
  public final IncludeUploadLayoutBinding includeUploadLayout;

  /**
   * A child RelativeLayout found by id, separate from the root.
   */
  @NonNull
  public final RelativeLayout llBottom;

  /**
   * Private, so instances come only from bind, which passes only views it has checked to be
   * non-null.
   */
  private ActivityAddRoadPremitBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull IncludeToolbarLayoutBinding includeToolbar,
      @NonNull IncludeUploadLayoutBinding includeUploadLayout, @NonNull RelativeLayout llBottom) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.includeToolbar = includeToolbar;
    this.includeUploadLayout = includeUploadLayout;
    this.llBottom = llBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddRoadPremitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddRoadPremitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning this layout's root instead of parent, and addView below does
    // the attaching when it is requested.
    View root = inflater.inflate(R.layout.activity_add_road_premit, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddRoadPremitBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Each lookup assigns id before searching, so a break leaves id set to the view that is
    // missing. If both include_toolbar and ll_bottom were absent, include_toolbar would be
    // reported, because it is checked first.
    missingId: {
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
      // The include's root is wrapped in its own binding class before the next lookup runs.
      IncludeToolbarLayoutBinding binding_includeToolbar = IncludeToolbarLayoutBinding.bind(includeToolbar);

      id = R.id.include_upload_layout;
      View includeUploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeUploadLayout == null) {
        break missingId;
      }
      IncludeUploadLayoutBinding binding_includeUploadLayout = IncludeUploadLayoutBinding.bind(includeUploadLayout);

      id = R.id.ll_bottom;
      RelativeLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityAddRoadPremitBinding((RelativeLayout) rootView, btnNext,
          binding_includeToolbar, binding_includeUploadLayout, llBottom);
    }
    // Reached only through a break. getResourceName turns the id into package:type/name text for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
