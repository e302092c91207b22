/*
 * Binds the views of the activity_add_qualification_licence layout to typed fields, with a
 * LinearLayout as the root. inflate builds the layout and hands its root to bind. bind looks up a
 * button, two included layouts, a container and a text view by id, in that order, wrapping each
 * include in its own binding class. Only when all five are found does it call the private
 * constructor; otherwise it throws, naming the first missing id.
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

public final class ActivityAddQualificationLicenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final IncludeToolbarLayoutBinding includeToolbar;

  /**
   * The included upload layout, held through its own binding so that its inner views are reached
   * from that object.
   */
  @NonNull
  public final IncludeUploadLayoutBinding includeUploadLayout;

  @NonNull
  public final LinearLayout llCustomer;

  @NonNull
  public final TextView tvContactcs;

  /**
   * Private, so the only caller is bind, and only after every view has been found. The fields are
   * therefore never null.
   */
  private ActivityAddQualificationLicenceBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNext, @NonNull IncludeToolbarLayoutBinding includeToolbar,
      @NonNull IncludeUploadLayoutBinding includeUploadLayout, @NonNull LinearLayout llCustomer,
      @NonNull TextView tvContactcs) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.includeToolbar = includeToolbar;
    this.includeUploadLayout = includeUploadLayout;
    this.llCustomer = llCustomer;
    this.tvContactcs = tvContactcs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddQualificationLicenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddQualificationLicenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns this layout's root, which bind needs, rather than the
    // parent. Attaching happens below when requested.
    View root = inflater.inflate(R.layout.activity_add_qualification_licence, parent, false);
    // attachToParent set to true with a null parent makes addView run on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddQualificationLicenceBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // id is set before each lookup, so when a break exits this block it still holds the id that
    // was not found. For example, if btn_next and include_toolbar are present but
    // include_upload_layout is not, the error reports include_upload_layout.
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
      IncludeToolbarLayoutBinding binding_includeToolbar = IncludeToolbarLayoutBinding.bind(includeToolbar);

      id = R.id.include_upload_layout;
      View includeUploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeUploadLayout == null) {
        break missingId;
      }
      // The nested binding is built from the include's root view, which was checked as non-null
      // just above.
      IncludeUploadLayoutBinding binding_includeUploadLayout = IncludeUploadLayoutBinding.bind(includeUploadLayout);

      id = R.id.ll_customer;
      LinearLayout llCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llCustomer == null) {
        break missingId;
      }

      id = R.id.tv_contactcs;
      TextView tvContactcs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactcs == null) {
        break missingId;
      }

      // Casting requires the root to be a LinearLayout; otherwise it throws ClassCastException.
      return new ActivityAddQualificationLicenceBinding((LinearLayout) rootView, btnNext,
          binding_includeToolbar, binding_includeUploadLayout, llCustomer, tvContactcs);
    }
    // Runs only after a break. getResourceName gives the id's package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
