/*
 * Wraps the item_maintenance_photo layout, whose RelativeLayout root has the id item_appeal_photo
 * and contains a photo ImageView and a LinearLayout delete area. inflate produces the view tree
 * and hands it to bind. bind casts the root, checks both children, and builds the instance. The
 * root is reachable both through getRoot and as itemAppealPhoto, and the two are the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

/**
 * Holds the views of item_maintenance_photo, with a RelativeLayout root that carries the id item_appeal_photo.
 */
public final class ItemMaintenancePhotoBinding implements ViewBinding {
  /**
   * A RelativeLayout here, so getRoot returns RelativeLayout, unlike the LinearLayout roots of the
   * other item bindings.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Named after the root's own id, item_appeal_photo, not after the layout file name.
   */
  @NonNull
  public final RelativeLayout itemAppealPhoto;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llDelete;

  private ItemMaintenancePhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemAppealPhoto, @NonNull ImageView ivPhoto,
      @NonNull LinearLayout llDelete) {
    this.rootView = rootView;
    this.itemAppealPhoto = itemAppealPhoto;
    this.ivPhoto = ivPhoto;
    this.llDelete = llDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaintenancePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaintenancePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so the result is always this layout's root
    // and bind can cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.item_maintenance_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaintenancePhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Throws ClassCastException if the view passed to bind is not a RelativeLayout.
      RelativeLayout itemAppealPhoto = (RelativeLayout) rootView;

      // iv_photo is searched before ll_delete. After a break, id names whichever lookup failed
      // first.
      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      // The generic result is assigned as LinearLayout, so a non-LinearLayout view carrying
      // ll_delete fails with ClassCastException here.
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      // Reached only when both children were found, so no constructor argument is null.
      return new ItemMaintenancePhotoBinding((RelativeLayout) rootView, itemAppealPhoto, ivPhoto,
          llDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
