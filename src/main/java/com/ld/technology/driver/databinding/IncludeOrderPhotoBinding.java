/*
 * Binds the include_order_photo layout: a RelativeLayout root holding an ImageView and a message
 * TextView. inflate builds the tree and delegates to bind. bind looks up the two children by id
 * and reuses the root itself as rlOrderPhoto, throwing on the first id it cannot find.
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

public final class IncludeOrderPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Same object as rootView and getRoot, obtained by casting the root in bind.
   */
  @NonNull
  public final RelativeLayout rlOrderPhoto;

  @NonNull
  public final TextView tvMessage;

  private IncludeOrderPhotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPhoto,
      @NonNull RelativeLayout rlOrderPhoto, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.rlOrderPhoto = rlOrderPhoto;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOrderPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOrderPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is left to the branch below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_order_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for a missing id, or ClassCastException when the root is not a
   * RelativeLayout.
   */
  @NonNull
  public static IncludeOrderPhotoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // A break keeps id on the lookup that failed. If iv_photo is absent, the block exits before
    // the cast, with id equal to R.id.iv_photo.
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // Reached only when iv_photo exists; a wrong root type is reported only after that check.
      RelativeLayout rlOrderPhoto = (RelativeLayout) rootView;

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new IncludeOrderPhotoBinding((RelativeLayout) rootView, ivPhoto, rlOrderPhoto,
          tvMessage);
    }
    // Gives the message the id's package:type/entry name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
