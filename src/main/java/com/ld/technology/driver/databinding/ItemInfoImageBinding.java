/*
 * Binds the item_info_image layout: a LinearLayout root holding a photo view, a size label, a
 * title and a divider. bind casts the root and then resolves iv_photo, tv_photo_size, tv_title and
 * view_divider in that order. A null result at any step leaves its id in the shared local and
 * breaks out to build a NullPointerException naming it. On success, the root and all four children
 * go to the private constructor.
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

public final class ItemInfoImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final LinearLayout itemInfoImage;

  /**
   * Only located here; this class loads no image into it.
   */
  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvPhotoSize;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  private ItemInfoImageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemInfoImage, @NonNull ImageView ivPhoto,
      @NonNull TextView tvPhotoSize, @NonNull TextView tvTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.itemInfoImage = itemInfoImage;
    this.ivPhoto = ivPhoto;
    this.tvPhotoSize = tvPhotoSize;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_info_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException, before any child is
      // searched.
      LinearLayout itemInfoImage = (LinearLayout) rootView;

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_photo_size;
      TextView tvPhotoSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoSize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Typed as View, so the divider may be any view class.
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null.
      return new ItemInfoImageBinding((LinearLayout) rootView, itemInfoImage, ivPhoto, tvPhotoSize,
          tvTitle, viewDivider);
    }
    // Example: when iv_photo and tv_photo_size exist but tv_title does not, id is R.id.tv_title at
    // the break and the message ends with its resource name. view_divider is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
