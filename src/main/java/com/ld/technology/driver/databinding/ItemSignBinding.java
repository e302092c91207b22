/*
 * Holds direct references to the nine child views of one inflated RelativeLayout row, plus the
 * root under two names. The children are four ImageViews, a LinearLayout, two TextViews and two
 * plain Views. inflate builds the tree from its layout resource and passes the root to bind. bind
 * checks every required child in a fixed order and calls the private constructor only when all
 * nine are found. Callers then read the public final fields, which do not change after
 * construction.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

public final class ItemSignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout itemSign;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final LinearLayout llIcon;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewLine;

  private ItemSignBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout itemSign,
      @NonNull ImageView ivIcon, @NonNull ImageView ivLocation, @NonNull ImageView ivPhoto,
      @NonNull ImageView ivPoint, @NonNull LinearLayout llIcon, @NonNull TextView tvAddress,
      @NonNull TextView tvSign, @NonNull View viewBottom, @NonNull View viewLine) {
    this.rootView = rootView;
    this.itemSign = itemSign;
    this.ivIcon = ivIcon;
    this.ivLocation = ivLocation;
    this.ivPhoto = ivPhoto;
    this.ivPoint = ivPoint;
    this.llIcon = llIcon;
    this.tvAddress = tvAddress;
    this.tvSign = tvSign;
    this.viewBottom = viewBottom;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    RelativeLayout itemSign = (RelativeLayout) rootView;

    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    missingId: {
      // Lookups run in this order, so when several children are missing only the first one in this
      // sequence is reported.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_point;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.ll_icon;
      LinearLayout llIcon = ViewBindings.findChildViewById(rootView, id);
      if (llIcon == null) {
        break missingId;
      }

      // Example: if only tv_address is missing, the five earlier lookups succeed and id is set to
      // R.id.tv_address. The null check then breaks out, and the message names that resource.
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null.
      return new ItemSignBinding((RelativeLayout) rootView, itemSign, ivIcon, ivLocation, ivPhoto,
          ivPoint, llIcon, tvAddress, tvSign, viewBottom, viewLine);
    }
    // getResourceName turns the int ID into its full resource name for the message. The exception
    // is thrown instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
