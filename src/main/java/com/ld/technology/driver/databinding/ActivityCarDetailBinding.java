/*
 * Binds the activity_car_detail layout, whose root is a LinearLayout, to typed fields for a
 * toolbar include, two images, a plate-number row, a list and a set-default row. Inflating hands
 * the new root to bind, which checks each id in turn and throws a NullPointerException naming the
 * first one absent. A constructed binding therefore never holds a null field.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

public final class ActivityCarDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeToolbarLayoutBinding includeToolbar;

  @NonNull
  public final ImageView ivCarPhoto;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final LinearLayout llPlateNo;

  /**
   * Only the reference is held; no adapter or layout manager is set here, so the caller must
   * supply both before the list shows anything.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSetDefault;

  private ActivityCarDetailBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeToolbarLayoutBinding includeToolbar, @NonNull ImageView ivCarPhoto,
      @NonNull ImageView ivDefault, @NonNull LinearLayout llPlateNo,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlSetDefault) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.ivCarPhoto = ivCarPhoto;
    this.ivDefault = ivDefault;
    this.llPlateNo = llPlateNo;
    this.recyclerView = recyclerView;
    this.rlSetDefault = rlSetDefault;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here for the same reason as in the other bindings: inflate would otherwise
    // return the parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_car_detail, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks to the throw below with id still set to the missing view, so only
    // the first absent id in this order is reported.
    missingId: {
      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Any failure inside the toolbar binding happens before the image and list lookups run.
      IncludeToolbarLayoutBinding binding_includeToolbar = IncludeToolbarLayoutBinding.bind(includeToolbar);

      id = R.id.iv_car_photo;
      ImageView ivCarPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivCarPhoto == null) {
        break missingId;
      }

      id = R.id.iv_default;
      ImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.ll_plate_no;
      LinearLayout llPlateNo = ViewBindings.findChildViewById(rootView, id);
      if (llPlateNo == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_set_default;
      RelativeLayout rlSetDefault = ViewBindings.findChildViewById(rootView, id);
      if (rlSetDefault == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a root of any other type throws
      // ClassCastException even when all ids were found.
      return new ActivityCarDetailBinding((LinearLayout) rootView, binding_includeToolbar,
          ivCarPhoto, ivDefault, llPlateNo, recyclerView, rlSetDefault);
    }
    // Converts the failing id to its resource name so the exception names the layout entry, not a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
