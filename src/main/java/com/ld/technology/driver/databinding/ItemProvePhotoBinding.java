/*
 * Inflates or wraps the item_prove_photo layout and exposes its RelativeLayout root plus an
 * ImageView and a LinearLayout child as final fields. bind checks the root type first and then
 * finds the two children by id. It throws with the first absent id's resource name. Both inflate
 * overloads pass through bind, so a holder exists only when both children are present.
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

public final class ItemProvePhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, not a separate child.
   */
  @NonNull
  public final RelativeLayout itemAppealPhoto;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llDelete;

  private ItemProvePhotoBinding(@NonNull RelativeLayout rootView,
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
  public static ItemProvePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProvePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root for bind. A true attachToParent adds it by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_prove_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProvePhotoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    RelativeLayout itemAppealPhoto = (RelativeLayout) rootView;

    // The root cast above sits outside the labelled block, so a wrong root type throws
    // ClassCastException before id is ever assigned or read.
    int id;
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object as itemAppealPhoto.
      return new ItemProvePhotoBinding((RelativeLayout) rootView, itemAppealPhoto, ivPhoto,
          llDelete);
    }
    // Converts the id of the missing view, for example ll_delete when only iv_photo was found,
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
