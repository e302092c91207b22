/*
 * Binds the item_oil_station layout: a RelativeLayout root, two images, two RecyclerViews and five
 * TextViews are resolved once and kept in final fields for the caller to fill. inflate creates the
 * tree from the layout and passes it to bind. bind checks the nine children in a fixed order and
 * constructs the instance only when each one is found. The RecyclerViews are handed out as found,
 * and nothing here sets an adapter or layout manager on them. Whoever uses the binding must do
 * that before any rows can show.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

public final class ItemOilStationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Alias of the root view, not a nested child.
   */
  @NonNull
  public final RelativeLayout itemOilStation;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ImageView ivOilStation;

  /**
   * The two RecyclerViews are distinct children found under different ids; nothing in this class
   * links them.
   */
  @NonNull
  public final RecyclerView recyclerViewDiesel;

  @NonNull
  public final RecyclerView recyclerViewGasoline;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpenDate;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUpdateDate;

  private ItemOilStationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemOilStation, @NonNull ImageView ivMap,
      @NonNull ImageView ivOilStation, @NonNull RecyclerView recyclerViewDiesel,
      @NonNull RecyclerView recyclerViewGasoline, @NonNull TextView tvAddress,
      @NonNull TextView tvName, @NonNull TextView tvOpenDate, @NonNull TextView tvTip,
      @NonNull TextView tvUpdateDate) {
    // Stores references only and changes no view, so displayed values stay as the layout defines
    // them until the caller sets them.
    this.rootView = rootView;
    this.itemOilStation = itemOilStation;
    this.ivMap = ivMap;
    this.ivOilStation = ivOilStation;
    this.recyclerViewDiesel = recyclerViewDiesel;
    this.recyclerViewGasoline = recyclerViewGasoline;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvOpenDate = tvOpenDate;
    this.tvTip = tvTip;
    this.tvUpdateDate = tvUpdateDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOilStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOilStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation through addView rather than by the inflater; with
    // attachToParent true, a null parent throws.
    View root = inflater.inflate(R.layout.item_oil_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOilStationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Nine lookups run in field order. If only tv_tip were absent, the seven before it are found,
    // id is set to tv_tip, and tv_update_date is never searched.
    missingId: {
      RelativeLayout itemOilStation = (RelativeLayout) rootView;

      id = R.id.iv_map;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.iv_oil_station;
      ImageView ivOilStation = ViewBindings.findChildViewById(rootView, id);
      if (ivOilStation == null) {
        break missingId;
      }

      id = R.id.recycler_view_diesel;
      // The generic result is cast to the declared type at this assignment, so a non-RecyclerView
      // carrying this id throws ClassCastException instead of reaching the null check.
      RecyclerView recyclerViewDiesel = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDiesel == null) {
        break missingId;
      }

      id = R.id.recycler_view_gasoline;
      RecyclerView recyclerViewGasoline = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGasoline == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_open_date;
      TextView tvOpenDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenDate == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_update_date;
      TextView tvUpdateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateDate == null) {
        break missingId;
      }

      return new ItemOilStationBinding((RelativeLayout) rootView, itemOilStation, ivMap,
          ivOilStation, recyclerViewDiesel, recyclerViewGasoline, tvAddress, tvName, tvOpenDate,
          tvTip, tvUpdateDate);
    }
    // Only the first missing id is reported; after that view is added, a later run may report the
    // next one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
