/*
 * Gives the activity_reupload_photo layout one object whose typed fields reach its views directly,
 * so callers don't repeat id lookups. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up four ids in a fixed order and wraps the two included layouts in their own
 * binding classes. Only then does it call the private constructor, so a caller gets either every
 * field filled or an exception that names the first absent id.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

/**
 * 重新上传照片
 */
public final class ActivityReuploadPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final IncludeToolbarLayoutBinding includeToolbar;

  /**
   * Holds the binding of the included upload layout rather than its raw view, so that layout's
   * children are reached through this nested object.
   */
  @NonNull
  public final IncludeUploadLayoutBinding includeUploadLayout;

  @NonNull
  public final LinearLayout llBottom;

  private ActivityReuploadPhotoBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull IncludeToolbarLayoutBinding includeToolbar,
      @NonNull IncludeUploadLayoutBinding includeUploadLayout, @NonNull LinearLayout llBottom) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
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
  public static ActivityReuploadPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the new tree gets no parent-derived layout params and is attached to nothing.
    // The caller adds it to a window or container, for example through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReuploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the tree, but a non-null parent still
    // supplies the layout params. The addView below does the attaching instead, which means parent
    // must not be null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reupload_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReuploadPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so at any break id still names the view that failed.
    // For example, if btn_submit is found but include_toolbar is not, the exception names
    // include_toolbar, and neither include_upload_layout nor ll_bottom is looked up.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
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
      IncludeUploadLayoutBinding binding_includeUploadLayout = IncludeUploadLayoutBinding.bind(includeUploadLayout);

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      return new ActivityReuploadPhotoBinding((RelativeLayout) rootView, btnSubmit,
          binding_includeToolbar, binding_includeUploadLayout, llBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
