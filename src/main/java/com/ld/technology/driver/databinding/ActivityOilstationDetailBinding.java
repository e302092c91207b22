/*
 * Binds the views of the oil station detail layout to typed fields so callers can reach them
 * without repeated id lookups. inflate builds the view tree from the layout resource and passes
 * its root to bind. bind finds each required child by id, wraps the included toolbar in its own
 * binding, and only then calls the private constructor. An instance therefore exists only when
 * every lookup succeeded, and getRoot hands back the outer RelativeLayout that bind received.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.navi.AMapNaviView;
import com.ld.technology.driver.R;

public final class ActivityOilstationDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AMapNaviView amapNaviView;

  @NonNull
  public final Button btnAddOil;

  /**
   * Held as a nested binding rather than a raw View; its own bind runs inside this class's bind,
   * so the included layout's children are resolved at the same time.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding includeToolbar;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView recyclerViewDiesel;

  @NonNull
  public final RecyclerView recyclerViewGasoline;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNaviInfo;

  @NonNull
  public final TextView tvOpenDate;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUpdateDate;

  /**
   * Private so that bind is the only way in, which keeps the all-views-present rule.
   */
  private ActivityOilstationDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AMapNaviView amapNaviView, @NonNull Button btnAddOil,
      @NonNull IncludeToolbarLayoutBinding includeToolbar, @NonNull LinearLayout llBottom,
      @NonNull RecyclerView recyclerViewDiesel, @NonNull RecyclerView recyclerViewGasoline,
      @NonNull TextView tvAddress, @NonNull TextView tvName, @NonNull TextView tvNaviInfo,
      @NonNull TextView tvOpenDate, @NonNull TextView tvTip, @NonNull TextView tvUpdateDate) {
    this.rootView = rootView;
    this.amapNaviView = amapNaviView;
    this.btnAddOil = btnAddOil;
    this.includeToolbar = includeToolbar;
    this.llBottom = llBottom;
    this.recyclerViewDiesel = recyclerViewDiesel;
    this.recyclerViewGasoline = recyclerViewGasoline;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvNaviInfo = tvNaviInfo;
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
  public static ActivityOilstationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root has no parent yet and the caller
    // adds it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOilstationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because with true the inflater would return the
    // parent instead of the layout's own root, and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.activity_oilstation_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOilstationDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return; id still holds
    // the id that failed, so the code after the block can name it.
    missingId: {
      id = R.id.amap_navi_view;
      AMapNaviView amapNaviView = ViewBindings.findChildViewById(rootView, id);
      if (amapNaviView == null) {
        break missingId;
      }

      id = R.id.btn_add_oil;
      Button btnAddOil = ViewBindings.findChildViewById(rootView, id);
      if (btnAddOil == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include view is found, before the remaining lookups
      // below.
      IncludeToolbarLayoutBinding binding_includeToolbar = IncludeToolbarLayoutBinding.bind(includeToolbar);

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.recycler_view_diesel;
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

      id = R.id.tv_navi_info;
      TextView tvNaviInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNaviInfo == null) {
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

      // Every local passed here is known to be non-null because each null check above would have
      // left the block.
      return new ActivityOilstationDetailBinding((RelativeLayout) rootView, amapNaviView, btnAddOil,
          binding_includeToolbar, llBottom, recyclerViewDiesel, recyclerViewGasoline, tvAddress,
          tvName, tvNaviInfo, tvOpenDate, tvTip, tvUpdateDate);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
