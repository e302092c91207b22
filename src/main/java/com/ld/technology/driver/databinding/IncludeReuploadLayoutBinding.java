/*
 * Binds the include_reupload_layout layout, whose root is a LinearLayout, not a RelativeLayout. It
 * holds two image views and two text views. inflate builds the tree and passes it to bind. bind
 * looks up those four children by id and reuses the root itself as llReuploadPhoto. A binding is
 * built only when every child is found; otherwise bind throws naming the first missing id.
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

public final class IncludeReuploadLayoutBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot here returns a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFront;

  /**
   * Same object as rootView, filled by casting the root rather than by searching for an id.
   */
  @NonNull
  public final LinearLayout llReuploadPhoto;

  @NonNull
  public final TextView tvReupload;

  @NonNull
  public final TextView tvStatus;

  private IncludeReuploadLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivFront, @NonNull LinearLayout llReuploadPhoto,
      @NonNull TextView tvReupload, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFront = ivFront;
    this.llReuploadPhoto = llReuploadPhoto;
    this.tvReupload = tvReupload;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeReuploadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeReuploadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater so bind receives the layout root. Attachment below requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.include_reupload_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id. It throws ClassCastException when the
   * root is not a LinearLayout.
   */
  @NonNull
  public static IncludeReuploadLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // A break leaves id set to the failed lookup. If iv_back exists but iv_front does not, the
    // block exits before the root cast, with id equal to R.id.iv_front.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_front;
      ImageView ivFront = ViewBindings.findChildViewById(rootView, id);
      if (ivFront == null) {
        break missingId;
      }

      // The cast runs only after both image lookups passed. So a missing image is reported ahead
      // of a wrong root type.
      LinearLayout llReuploadPhoto = (LinearLayout) rootView;

      id = R.id.tv_reupload;
      TextView tvReupload = ViewBindings.findChildViewById(rootView, id);
      if (tvReupload == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new IncludeReuploadLayoutBinding((LinearLayout) rootView, ivBack, ivFront,
          llReuploadPhoto, tvReupload, tvStatus);
    }
    // Converts the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
