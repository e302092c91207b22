/*
 * Binds the fragment_offer_info layout, whose root is a NestedScrollView. Besides three
 * LinearLayouts and two RelativeLayouts, it holds two sub-layouts that bind finds by id and hands
 * to their own binding classes, so callers reach the views inside them through nested binding
 * objects. Both inflate methods lead to bind, and the private constructor runs only after every
 * lookup has succeeded.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

public final class FragmentOfferInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds the nested binding built from the include_goods_source_info_layout view rather than the
   * view itself.
   */
  @NonNull
  public final IncludeGoodsSourceInfoBinding includeGoodsSourceInfoLayout;

  @NonNull
  public final IncludeRouteInfoBinding includeRouteInfoLayout;

  @NonNull
  public final LinearLayout llBankName;

  @NonNull
  public final LinearLayout llCarInfo;

  @NonNull
  public final LinearLayout llMainDriver;

  @NonNull
  public final RelativeLayout rlCollectionInfo;

  @NonNull
  public final RelativeLayout rlDriverInfo;

  private FragmentOfferInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull IncludeGoodsSourceInfoBinding includeGoodsSourceInfoLayout,
      @NonNull IncludeRouteInfoBinding includeRouteInfoLayout, @NonNull LinearLayout llBankName,
      @NonNull LinearLayout llCarInfo, @NonNull LinearLayout llMainDriver,
      @NonNull RelativeLayout rlCollectionInfo, @NonNull RelativeLayout rlDriverInfo) {
    this.rootView = rootView;
    this.includeGoodsSourceInfoLayout = includeGoodsSourceInfoLayout;
    this.includeRouteInfoLayout = includeRouteInfoLayout;
    this.llBankName = llBankName;
    this.llCarInfo = llCarInfo;
    this.llMainDriver = llMainDriver;
    this.rlCollectionInfo = rlCollectionInfo;
    this.rlDriverInfo = rlDriverInfo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfferInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfferInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the NestedScrollView root is returned, and a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_offer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfferInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.include_goods_source_info_layout;
      View includeGoodsSourceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeGoodsSourceInfoLayout == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it never receives null, and it runs
      // before the remaining outer lookups, so anything it throws comes first.
      IncludeGoodsSourceInfoBinding binding_includeGoodsSourceInfoLayout = IncludeGoodsSourceInfoBinding.bind(includeGoodsSourceInfoLayout);

      id = R.id.include_route_info_layout;
      View includeRouteInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeRouteInfoLayout == null) {
        break missingId;
      }
      // Same pattern for the route sub-layout: found as a plain View, then wrapped by its own
      // binding class.
      IncludeRouteInfoBinding binding_includeRouteInfoLayout = IncludeRouteInfoBinding.bind(includeRouteInfoLayout);

      id = R.id.ll_bank_name;
      LinearLayout llBankName = ViewBindings.findChildViewById(rootView, id);
      if (llBankName == null) {
        break missingId;
      }

      id = R.id.ll_car_info;
      LinearLayout llCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCarInfo == null) {
        break missingId;
      }

      id = R.id.ll_main_driver;
      LinearLayout llMainDriver = ViewBindings.findChildViewById(rootView, id);
      if (llMainDriver == null) {
        break missingId;
      }

      id = R.id.rl_collection_info;
      RelativeLayout rlCollectionInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlCollectionInfo == null) {
        break missingId;
      }

      id = R.id.rl_driver_info;
      RelativeLayout rlDriverInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlDriverInfo == null) {
        break missingId;
      }

      // The root must be a NestedScrollView for this cast to succeed; the nested bindings are
      // passed in place of the views they were built from.
      return new FragmentOfferInfoBinding((NestedScrollView) rootView,
          binding_includeGoodsSourceInfoLayout, binding_includeRouteInfoLayout, llBankName,
          llCarInfo, llMainDriver, rlCollectionInfo, rlDriverInfo);
    }
    // Only an outer lookup failure reaches here; for example, a missing ll_car_info leaves id at
    // that value after both sub-layouts and ll_bank_name were found, and the message names
    // ll_car_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
