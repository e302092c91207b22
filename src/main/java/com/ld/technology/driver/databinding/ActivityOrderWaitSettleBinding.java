/*
 * Binds the activity_order_wait_settle layout to typed references that the activity can use
 * without calling findViewById. inflate builds the view tree and hands its root to bind, which
 * looks up fourteen children by id, wraps the three included sections in their own binding classes
 * and passes everything to the private constructor. A missing id stops the lookups at that view
 * and throws an exception naming it, so a returned instance has every public field set. All fields
 * are final and are assigned only once, in the constructor.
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

public final class ActivityOrderWaitSettleBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the supplied view to RelativeLayout, so the layout's
   * root element must be that type or bind throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding object, not a raw view: it is produced by passing the view found under
   * include_goods_source_info_layout to IncludeGoodsSourceInfoBinding.bind.
   */
  @NonNull
  public final IncludeGoodsSourceInfoBinding includeGoodsSourceInfoLayout;

  @NonNull
  public final IncludeRouteInfoBinding includeRouteInfoLayout;

  @NonNull
  public final IncludeToolbarLayoutBinding includeToolbar;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvCarrierInfo;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvOfferInfo;

  @NonNull
  public final TextView tvReceiptAddress;

  @NonNull
  public final TextView tvReceiptInfo;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTimeMessage;

  @NonNull
  public final TextView tvTransportStep;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it stores the
   * references and does no checking of its own.
   */
  private ActivityOrderWaitSettleBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeGoodsSourceInfoBinding includeGoodsSourceInfoLayout,
      @NonNull IncludeRouteInfoBinding includeRouteInfoLayout,
      @NonNull IncludeToolbarLayoutBinding includeToolbar, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llBottom, @NonNull RelativeLayout rlHeader,
      @NonNull TextView tvCarrierInfo, @NonNull TextView tvCopy, @NonNull TextView tvOfferInfo,
      @NonNull TextView tvReceiptAddress, @NonNull TextView tvReceiptInfo,
      @NonNull TextView tvStatus, @NonNull TextView tvTimeMessage,
      @NonNull TextView tvTransportStep) {
    this.rootView = rootView;
    this.includeGoodsSourceInfoLayout = includeGoodsSourceInfoLayout;
    this.includeRouteInfoLayout = includeRouteInfoLayout;
    this.includeToolbar = includeToolbar;
    this.ivIcon = ivIcon;
    this.llBottom = llBottom;
    this.rlHeader = rlHeader;
    this.tvCarrierInfo = tvCarrierInfo;
    this.tvCopy = tvCopy;
    this.tvOfferInfo = tvOfferInfo;
    this.tvReceiptAddress = tvReceiptAddress;
    this.tvReceiptInfo = tvReceiptInfo;
    this.tvStatus = tvStatus;
    this.tvTimeMessage = tvTimeMessage;
    this.tvTransportStep = tvTransportStep;
  }

  /**
   * Returns the same view that was passed to bind, typed as RelativeLayout so callers need no
   * cast, for example when setting it as an activity's content view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater cannot resolve the root element's layout_ attributes
   * against a container, so the root gets no layout params from the XML.
   */
  @NonNull
  public static ActivityOrderWaitSettleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root by hand, so that the inflater
   * returns the layout's own root rather than parent, which is what bind needs. Passing parent
   * still lets the root's layout params be generated from it.
   */
  @NonNull
  public static ActivityOrderWaitSettleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_wait_settle, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required child in a fixed order inside the labeled block missingId; the first
   * lookup that returns null breaks out, leaving id set to that view's id for the error below.
   * Example: if tv_copy is absent, the three includes, ivIcon, llBottom, rlHeader and
   * tvCarrierInfo are found, the break happens with id equal to R.id.tv_copy, and the message
   * names that resource. The label and the later String local share the name missingId, which Java
   * allows because labels live in their own namespace.
   */
  @NonNull
  public static ActivityOrderWaitSettleBinding bind(@NonNull View rootView) {
    // Declared outside the block so the code after it can still read the id whose lookup failed.
    int id;
    missingId: {
      id = R.id.include_goods_source_info_layout;
      View includeGoodsSourceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeGoodsSourceInfoLayout == null) {
        break missingId;
      }
      // Any exception from the included binding's own bind propagates straight out of this method,
      // before the remaining lookups run.
      IncludeGoodsSourceInfoBinding binding_includeGoodsSourceInfoLayout = IncludeGoodsSourceInfoBinding.bind(includeGoodsSourceInfoLayout);

      id = R.id.include_route_info_layout;
      View includeRouteInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeRouteInfoLayout == null) {
        break missingId;
      }
      IncludeRouteInfoBinding binding_includeRouteInfoLayout = IncludeRouteInfoBinding.bind(includeRouteInfoLayout);

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_includeToolbar = IncludeToolbarLayoutBinding.bind(includeToolbar);

      id = R.id.iv_icon;
      // The generic lookup takes its type from the assignment, so a view of another class under
      // this id fails with ClassCastException here rather than returning null.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv_carrier_info;
      TextView tvCarrierInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarrierInfo == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_offer_info;
      TextView tvOfferInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferInfo == null) {
        break missingId;
      }

      id = R.id.tv_receipt_address;
      TextView tvReceiptAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptAddress == null) {
        break missingId;
      }

      id = R.id.tv_receipt_info;
      TextView tvReceiptInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptInfo == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time_message;
      TextView tvTimeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeMessage == null) {
        break missingId;
      }

      id = R.id.tv_transport_step;
      TextView tvTransportStep = ViewBindings.findChildViewById(rootView, id);
      if (tvTransportStep == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the argument order must match the
      // constructor's parameter order exactly.
      return new ActivityOrderWaitSettleBinding((RelativeLayout) rootView,
          binding_includeGoodsSourceInfoLayout, binding_includeRouteInfoLayout, binding_includeToolbar,
          ivIcon, llBottom, rlHeader, tvCarrierInfo, tvCopy, tvOfferInfo, tvReceiptAddress,
          tvReceiptInfo, tvStatus, tvTimeMessage, tvTransportStep);
    }
    // getResourceName returns the full package:type/entry form of the id, so the message
    // identifies exactly which view is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull contract for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
