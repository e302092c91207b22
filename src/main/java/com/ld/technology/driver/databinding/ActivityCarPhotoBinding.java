/*
 * Binds the activity_car_photo layout, whose root is a RelativeLayout, to typed fields for a
 * contact button, the toolbar include, a photo, two rows, a list and two text views. Both inflate
 * methods inflate that layout without attaching and pass the root to bind, adding it to the parent
 * themselves when asked. bind checks each id in turn and builds the toolbar's nested binding. It
 * constructs the binding only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

public final class ActivityCarPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContactCs;

  /**
   * Holds a separate binding for the included toolbar, so its child views are reached through this
   * field rather than directly from the root.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding includeToolbar;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llReuploadPhoto;

  /**
   * Only the view reference is kept; no adapter or layout manager is set here, so the caller must
   * supply both before any items appear.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvReupload;

  /**
   * Private because bind has to verify every view first; the constructor only stores what it is
   * given.
   */
  private ActivityCarPhotoBinding(@NonNull RelativeLayout rootView, @NonNull Button btnContactCs,
      @NonNull IncludeToolbarLayoutBinding includeToolbar, @NonNull ImageView ivPhoto,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llReuploadPhoto,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvMessage,
      @NonNull TextView tvReupload) {
    this.rootView = rootView;
    this.btnContactCs = btnContactCs;
    this.includeToolbar = includeToolbar;
    this.ivPhoto = ivPhoto;
    this.llBottom = llBottom;
    this.llReuploadPhoto = llReuploadPhoto;
    this.recyclerView = recyclerView;
    this.tvMessage = tvMessage;
    this.tvReupload = tvReupload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that LayoutInflater returns the layout's own root instead of
    // the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_car_photo, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null result from any lookup breaks out of this block to the throw below; id still holds
    // the value that failed.
    missingId: {
      id = R.id.btn_contact_cs;
      Button btnContactCs = ViewBindings.findChildViewById(rootView, id);
      if (btnContactCs == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The nested binding is built right after the include is found, so any failure inside it
      // surfaces before the later ids are checked.
      IncludeToolbarLayoutBinding binding_includeToolbar = IncludeToolbarLayoutBinding.bind(includeToolbar);

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_reupload_photo;
      LinearLayout llReuploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llReuploadPhoto == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_reupload;
      TextView tvReupload = ViewBindings.findChildViewById(rootView, id);
      if (tvReupload == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type fails here
      // with ClassCastException even after all lookups succeed.
      return new ActivityCarPhotoBinding((RelativeLayout) rootView, btnContactCs,
          binding_includeToolbar, ivPhoto, llBottom, llReuploadPhoto, recyclerView, tvMessage,
          tvReupload);
    }
    // getResourceName maps the failing id back to its name so the exception message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
