/*
 * Gives the activity_show_map layout one object with typed fields for an AMap navigation view, the
 * toolbar include and a TextView. Either inflate overload hands the new root to bind, which checks
 * three ids in order. bind returns an instance only when every id is present and otherwise throws
 * with the first missing one's resource name.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.navi.AMapNaviView;
import com.ld.technology.driver.R;

/**
 * 显示地图
 */
public final class ActivityShowMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Navigation map view from the AMap SDK, found by the id amap_navi_view. bind only locates it
   * and does nothing else with it.
   */
  @NonNull
  public final AMapNaviView amapNaviView;

  @NonNull
  public final IncludeToolbarLayoutBinding includeToolbar;

  @NonNull
  public final TextView tvRouteInfo;

  private ActivityShowMapBinding(@NonNull RelativeLayout rootView,
      @NonNull AMapNaviView amapNaviView, @NonNull IncludeToolbarLayoutBinding includeToolbar,
      @NonNull TextView tvRouteInfo) {
    this.rootView = rootView;
    this.amapNaviView = amapNaviView;
    this.includeToolbar = includeToolbar;
    this.tvRouteInfo = tvRouteInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_show_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The map view is looked up first, then include_toolbar, then tv_route_info. If amap_navi_view
    // is absent, the break comes before the toolbar is even searched and the message names
    // amap_navi_view.
    missingId: {
      id = R.id.amap_navi_view;
      AMapNaviView amapNaviView = ViewBindings.findChildViewById(rootView, id);
      if (amapNaviView == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_includeToolbar = IncludeToolbarLayoutBinding.bind(includeToolbar);

      id = R.id.tv_route_info;
      TextView tvRouteInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteInfo == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens after all lookups succeed, so a root of another type
      // fails here with a ClassCastException.
      return new ActivityShowMapBinding((RelativeLayout) rootView, amapNaviView,
          binding_includeToolbar, tvRouteInfo);
    }
    // id still holds the last value assigned before the break, which is the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
