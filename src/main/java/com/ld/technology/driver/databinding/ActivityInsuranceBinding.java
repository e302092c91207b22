/*
 * Binds a layout with a LinearLayout root holding an included toolbar, an ImageView and two
 * TextViews. inflate builds the tree and hands its root to bind. bind resolves the four ids in
 * order, wraps the toolbar include in its own binding, and either returns an instance with every
 * field set or throws naming the first id not found.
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

public final class ActivityInsuranceBinding implements ViewBinding {
  /**
   * Layout root. bind casts it to LinearLayout, so a different root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding through which the included toolbar's views are reached.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding includeToolbar;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvReupload;

  private ActivityInsuranceBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeToolbarLayoutBinding includeToolbar, @NonNull ImageView ivPhoto,
      @NonNull TextView tvExpireDate, @NonNull TextView tvReupload) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.ivPhoto = ivPhoto;
    this.tvExpireDate = tvExpireDate;
    this.tvReupload = tvReupload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root. The attach below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsuranceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.include_toolbar;
      // Looked up as a plain View, because its concrete type belongs to the included layout.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates directly, bypassing the missing-id report.
      IncludeToolbarLayoutBinding binding_includeToolbar = IncludeToolbarLayoutBinding.bind(includeToolbar);

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_expire_date;
      TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_reupload;
      TextView tvReupload = ViewBindings.findChildViewById(rootView, id);
      if (tvReupload == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null.
      return new ActivityInsuranceBinding((LinearLayout) rootView, binding_includeToolbar, ivPhoto,
          tvExpireDate, tvReupload);
    }
    // id still holds the failed lookup. For example, it is R.id.tv_reupload when the toolbar,
    // photo and expiry views were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
