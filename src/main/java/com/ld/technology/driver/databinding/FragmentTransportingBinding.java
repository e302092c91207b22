/*
 * Holds typed references to the views of the fragment_transporting layout, so callers can skip
 * repeated id lookups. A caller either uses inflate, which builds the view tree from the layout
 * resource and hands it to bind, or calls bind directly on a tree it inflated elsewhere. bind
 * resolves twelve descendant views by id and stops at the first one it cannot find. It builds the
 * binding only when all twelve are present. getRoot returns the RelativeLayout at the top of that
 * tree.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.ld.technology.driver.R;

/**
 * Immutable once built: every field is final and is set only by the private constructor, which
 * only bind calls.
 */
public final class FragmentTransportingBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the view it receives to RelativeLayout, so a root of any
   * other type ends in a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnArrived;

  @NonNull
  public final Button btnNoDisturbing;

  @NonNull
  public final Button btnReportAbnormal;

  @NonNull
  public final CardView cardMap;

  @NonNull
  public final LinearLayout llBeiDou;

  @NonNull
  public final LinearLayout llButton;

  /**
   * The AMap map widget inside the layout; the binding only keeps the reference and does nothing
   * else with the map.
   */
  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final TextView tvBeiDouStatus;

  @NonNull
  public final TextView tvEndAddress;

  @NonNull
  public final TextView tvEndShortAddress;

  @NonNull
  public final TextView tvNavigationEnd;

  @NonNull
  public final TextView tvRefresh;

  /**
   * Private so that instances come only from bind, after every argument has been found in the
   * tree.
   */
  private FragmentTransportingBinding(@NonNull RelativeLayout rootView, @NonNull Button btnArrived,
      @NonNull Button btnNoDisturbing, @NonNull Button btnReportAbnormal,
      @NonNull CardView cardMap, @NonNull LinearLayout llBeiDou, @NonNull LinearLayout llButton,
      @NonNull TextureMapView mapView, @NonNull TextView tvBeiDouStatus,
      @NonNull TextView tvEndAddress, @NonNull TextView tvEndShortAddress,
      @NonNull TextView tvNavigationEnd, @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.btnArrived = btnArrived;
    this.btnNoDisturbing = btnNoDisturbing;
    this.btnReportAbnormal = btnReportAbnormal;
    this.cardMap = cardMap;
    this.llBeiDou = llBeiDou;
    this.llButton = llButton;
    this.mapView = mapView;
    this.tvBeiDouStatus = tvBeiDouStatus;
    this.tvEndAddress = tvEndAddress;
    this.tvEndShortAddress = tvEndShortAddress;
    this.tvNavigationEnd = tvNavigationEnd;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML are not applied against
   * any container.
   */
  @NonNull
  public static FragmentTransportingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransportingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout parameters that suit it, while false stops
    // the inflater from attaching. With true, the inflater would return the parent instead of the
    // layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_transporting, parent, false);
    // Asking for attachment with a null parent fails on addView, so a caller that passes true must
    // also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree built from this layout. It throws NullPointerException naming the first
   * absent id, or ClassCastException if the root is not a RelativeLayout.
   */
  @NonNull
  public static FragmentTransportingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out of this block while id still holds the id that failed, so the
    // return is skipped and the throw below runs. For example, if btn_arrived is found but
    // btn_no_disturbing is not, the block exits with id equal to R.id.btn_no_disturbing.
    missingId: {
      id = R.id.btn_arrived;
      // findChildViewById searches below rootView and yields null when no view has that id.
      Button btnArrived = ViewBindings.findChildViewById(rootView, id);
      if (btnArrived == null) {
        break missingId;
      }

      id = R.id.btn_no_disturbing;
      Button btnNoDisturbing = ViewBindings.findChildViewById(rootView, id);
      if (btnNoDisturbing == null) {
        break missingId;
      }

      id = R.id.btn_report_abnormal;
      Button btnReportAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (btnReportAbnormal == null) {
        break missingId;
      }

      id = R.id.card_map;
      CardView cardMap = ViewBindings.findChildViewById(rootView, id);
      if (cardMap == null) {
        break missingId;
      }

      id = R.id.ll_bei_dou;
      LinearLayout llBeiDou = ViewBindings.findChildViewById(rootView, id);
      if (llBeiDou == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.map_view;
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_bei_dou_status;
      TextView tvBeiDouStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBeiDouStatus == null) {
        break missingId;
      }

      id = R.id.tv_end_address;
      TextView tvEndAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEndAddress == null) {
        break missingId;
      }

      id = R.id.tv_end_short_address;
      TextView tvEndShortAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEndShortAddress == null) {
        break missingId;
      }

      id = R.id.tv_navigation_end;
      TextView tvNavigationEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvNavigationEnd == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root cast is done here, after the id
      // checks.
      return new FragmentTransportingBinding((RelativeLayout) rootView, btnArrived,
          btnNoDisturbing, btnReportAbnormal, cardMap, llBeiDou, llButton, mapView,
          tvBeiDouStatus, tvEndAddress, tvEndShortAddress, tvNavigationEnd, tvRefresh);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so in the example
    // above the message ends with id/btn_no_disturbing rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
