/*
 * Binds activity_photo_preview to its root LinearLayout, a MagicalView stored as previewPager and
 * a title TextView. inflate builds the tree and passes the root to bind, which looks up both
 * children in order and throws an exception naming the first missing id, so callers get either a
 * fully populated binding or an exception.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;
import com.luck.picture.lib.magical.MagicalView;

public final class ActivityPhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicalView previewPager;

  @NonNull
  public final TextView tvTitle;

  private ActivityPhotoPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull MagicalView previewPager, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.previewPager = previewPager;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so that the inflater hands back the layout root itself, then
    // attaches it manually when asked; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.preview_pager;
      // Typed as MagicalView even though the id reads preview_pager; the field name follows the
      // id, not the view class.
      MagicalView previewPager = ViewBindings.findChildViewById(rootView, id);
      if (previewPager == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // Checked only after preview_pager is found, so a layout missing both views reports
      // preview_pager.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityPhotoPreviewBinding((LinearLayout) rootView, previewPager, tvTitle);
    }
    // Builds the exception message from the resource name of the first id that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
