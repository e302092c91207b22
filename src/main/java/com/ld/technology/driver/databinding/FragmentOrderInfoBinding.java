/*
 * Binds the fragment_order_info layout, which pairs two included sub-layouts with a TextView named
 * tvOrderno. bind finds each included root by id and hands it to the matching nested binding's
 * bind, so callers reach the included views through includeGoodsSourceInfoLayout and
 * includeRouteInfoLayout. inflate works as in the income binding: it inflates without attaching,
 * optionally adds the root to a parent and then calls bind.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

public final class FragmentOrderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This nested binding is created from the included root view during bind; its views are not
   * looked up one by one here.
   */
  @NonNull
  public final IncludeGoodsSourceInfoBinding includeGoodsSourceInfoLayout;

  @NonNull
  public final IncludeRouteInfoBinding includeRouteInfoLayout;

  @NonNull
  public final TextView tvOrderno;

  private FragmentOrderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeGoodsSourceInfoBinding includeGoodsSourceInfoLayout,
      @NonNull IncludeRouteInfoBinding includeRouteInfoLayout, @NonNull TextView tvOrderno) {
    this.rootView = rootView;
    this.includeGoodsSourceInfoLayout = includeGoodsSourceInfoLayout;
    this.includeRouteInfoLayout = includeRouteInfoLayout;
    this.tvOrderno = tvOrderno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate, attaching is deferred so that bind receives the layout root, and
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.include_goods_source_info_layout;
      // The include is found as a plain View because only its root is needed at this step; the
      // typed child references come from the nested bind call.
      View includeGoodsSourceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeGoodsSourceInfoLayout == null) {
        break missingId;
      }
      // The nested bind runs at once, before include_route_info_layout is searched.
      IncludeGoodsSourceInfoBinding binding_includeGoodsSourceInfoLayout = IncludeGoodsSourceInfoBinding.bind(includeGoodsSourceInfoLayout);

      id = R.id.include_route_info_layout;
      View includeRouteInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeRouteInfoLayout == null) {
        break missingId;
      }
      IncludeRouteInfoBinding binding_includeRouteInfoLayout = IncludeRouteInfoBinding.bind(includeRouteInfoLayout);

      id = R.id.tv_orderno;
      TextView tvOrderno = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderno == null) {
        break missingId;
      }

      return new FragmentOrderInfoBinding((LinearLayout) rootView,
          binding_includeGoodsSourceInfoLayout, binding_includeRouteInfoLayout, tvOrderno);
    }
    // This reports the first id that was not found. For example, if the goods source include
    // exists but the route include does not, the message names include_route_info_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
