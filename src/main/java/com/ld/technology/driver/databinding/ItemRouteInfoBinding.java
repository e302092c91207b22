/*
 * Inflates or wraps the item_route_info layout and exposes its RelativeLayout root plus six child
 * views as final fields. inflate hands the fresh root to bind. bind casts the root, then looks up
 * iv_icon, ll_header, tv_address, tv_city, tv_show_map and view_dotted in that order. It builds
 * the holder only when every lookup succeeds; otherwise it throws with the first absent id's
 * resource name.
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

public final class ItemRouteInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; it comes from casting the root, not from a child lookup.
   */
  @NonNull
  public final RelativeLayout itemRouteInfo;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout llHeader;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvShowMap;

  @NonNull
  public final View viewDotted;

  private ItemRouteInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemRouteInfo, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout llHeader, @NonNull TextView tvAddress, @NonNull TextView tvCity,
      @NonNull TextView tvShowMap, @NonNull View viewDotted) {
    this.rootView = rootView;
    this.itemRouteInfo = itemRouteInfo;
    this.ivIcon = ivIcon;
    this.llHeader = llHeader;
    this.tvAddress = tvAddress;
    this.tvCity = tvCity;
    this.tvShowMap = tvShowMap;
    this.viewDotted = viewDotted;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself for bind. A true attachToParent adds it by
    // hand and so requires a non-null parent.
    View root = inflater.inflate(R.layout.item_route_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // A root that is not a RelativeLayout throws ClassCastException here, before any id is
      // checked.
      RelativeLayout itemRouteInfo = (RelativeLayout) rootView;

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The found view is cast to RelativeLayout at this assignment, so a view with id ll_header
      // of another class throws ClassCastException instead of breaking out.
      id = R.id.ll_header;
      RelativeLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_show_map;
      TextView tvShowMap = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMap == null) {
        break missingId;
      }

      // Declared as plain View, so any view class with id view_dotted satisfies this lookup.
      id = R.id.view_dotted;
      View viewDotted = ViewBindings.findChildViewById(rootView, id);
      if (viewDotted == null) {
        break missingId;
      }

      return new ItemRouteInfoBinding((RelativeLayout) rootView, itemRouteInfo, ivIcon, llHeader,
          tvAddress, tvCity, tvShowMap, viewDotted);
    }
    // For example, if tv_city is absent, id was last set to R.id.tv_city before the break, and
    // that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
