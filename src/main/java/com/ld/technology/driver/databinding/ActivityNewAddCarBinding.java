/*
 * Binds the activity_new_add_car layout to typed view fields, including two nested bindings for
 * included sub-layouts. inflate inflates the layout and hands its root to bind. bind resolves 13
 * ids in a fixed order and wraps each of the two includes in its own binding type. It builds the
 * instance only if every id was found; otherwise it throws, naming the first id that is missing.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

/**
 * All fields are final and set once by the private constructor, so a returned instance never
 * changes which views it refers to.
 */
public final class ActivityNewAddCarBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; the cast in bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final IncludeToolbarLayoutBinding includeToolbar;

  /**
   * Binding of the included upload layout; its inner views are reached through this field rather
   * than looked up directly.
   */
  @NonNull
  public final IncludeUploadLayoutBinding includeVehicleLicense;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final RelativeLayout llBottom;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlChoosecity;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCitytitle;

  @NonNull
  public final TextView tvError;

  /**
   * Reached only from bind after all lookups succeeded, so no argument here is null.
   */
  private ActivityNewAddCarBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull IncludeToolbarLayoutBinding includeToolbar,
      @NonNull IncludeUploadLayoutBinding includeVehicleLicense, @NonNull ImageView ivTip,
      @NonNull RelativeLayout llBottom, @NonNull RadioGroup radioGroup, @NonNull RadioButton rbNo,
      @NonNull RadioButton rbYes, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlChoosecity, @NonNull TextView tvCity, @NonNull TextView tvCitytitle,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.includeToolbar = includeToolbar;
    this.includeVehicleLicense = includeVehicleLicense;
    this.ivTip = ivTip;
    this.llBottom = llBottom;
    this.radioGroup = radioGroup;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.recyclerView = recyclerView;
    this.rlChoosecity = rlChoosecity;
    this.tvCity = tvCity;
    this.tvCitytitle = tvCitytitle;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewAddCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewAddCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout params are resolved against it; attaching
    // stays false here and is done with addView below when requested.
    View root = inflater.inflate(R.layout.activity_new_add_car, parent, false);
    // parent must be non-null when attachToParent is true, since it is dereferenced only on this
    // branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewAddCarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block with id still set to the id of the missing view.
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

      // The second include goes through the same two steps as the toolbar: find the include root,
      // then bind it as a separate layout.
      id = R.id.include_vehicle_license;
      View includeVehicleLicense = ViewBindings.findChildViewById(rootView, id);
      if (includeVehicleLicense == null) {
        break missingId;
      }
      IncludeUploadLayoutBinding binding_includeVehicleLicense = IncludeUploadLayoutBinding.bind(includeVehicleLicense);

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      RelativeLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_no;
      RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rb_yes;
      RadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_choosecity;
      RelativeLayout rlChoosecity = ViewBindings.findChildViewById(rootView, id);
      if (rlChoosecity == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_citytitle;
      TextView tvCitytitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCitytitle == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // Reached only after all 13 lookups passed; the cast requires the layout root to be a
      // RelativeLayout and otherwise throws ClassCastException.
      return new ActivityNewAddCarBinding((RelativeLayout) rootView, btnNext,
          binding_includeToolbar, binding_includeVehicleLicense, ivTip, llBottom, radioGroup, rbNo,
          rbYes, recyclerView, rlChoosecity, tvCity, tvCitytitle, tvError);
    }
    // Example: if rb_yes is absent, the seven lookups before it pass, id is left as R.id.rb_yes,
    // and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
