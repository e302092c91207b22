/*
 * Gives typed access to the views of the activity_already_offer layout, so callers need no
 * findViewById calls. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up every required view by id, wraps the three included sub-layouts in their own
 * binding objects, and hands the results to the private constructor. Because bind throws before
 * construction when any view is absent, a returned binding has every field set, and its fields
 * never change afterwards.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

public final class ActivityAlreadyOfferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUpdateOffer;

  @NonNull
  public final IncludeGoodsSourceInfoBinding includeGoodsSourceInfoLayout;

  @NonNull
  public final IncludeRouteInfoBinding includeRouteInfoLayout;

  @NonNull
  public final IncludeToolbarLayoutBinding includeToolbar;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llCountdown;

  @NonNull
  public final LinearLayout llRankinginfo;

  @NonNull
  public final RecyclerView recyclerviewRanking;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvCountdownMessage1;

  @NonNull
  public final TextView tvCountdownMessage2;

  @NonNull
  public final TextView tvEndaddress;

  @NonNull
  public final TextView tvOfferInfo;

  @NonNull
  public final TextView tvStartaddress;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTip;

  /**
   * Private so that instances come only from bind, which has already checked that no argument is
   * null.
   */
  private ActivityAlreadyOfferBinding(@NonNull LinearLayout rootView, @NonNull Button btnUpdateOffer,
      @NonNull IncludeGoodsSourceInfoBinding includeGoodsSourceInfoLayout,
      @NonNull IncludeRouteInfoBinding includeRouteInfoLayout,
      @NonNull IncludeToolbarLayoutBinding includeToolbar, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llCountdown, @NonNull LinearLayout llRankinginfo,
      @NonNull RecyclerView recyclerviewRanking, @NonNull TextView tvCountdown,
      @NonNull TextView tvCountdownMessage1, @NonNull TextView tvCountdownMessage2,
      @NonNull TextView tvEndaddress, @NonNull TextView tvOfferInfo,
      @NonNull TextView tvStartaddress, @NonNull TextView tvStatus, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnUpdateOffer = btnUpdateOffer;
    this.includeGoodsSourceInfoLayout = includeGoodsSourceInfoLayout;
    this.includeRouteInfoLayout = includeRouteInfoLayout;
    this.includeToolbar = includeToolbar;
    this.ivIcon = ivIcon;
    this.llCountdown = llCountdown;
    this.llRankinginfo = llRankinginfo;
    this.recyclerviewRanking = recyclerviewRanking;
    this.tvCountdown = tvCountdown;
    this.tvCountdownMessage1 = tvCountdownMessage1;
    this.tvCountdownMessage2 = tvCountdownMessage2;
    this.tvEndaddress = tvEndaddress;
    this.tvOfferInfo = tvOfferInfo;
    this.tvStartaddress = tvStartaddress;
    this.tvStatus = tvStatus;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityAlreadyOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlreadyOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted. The parent still supplies
    // layout params for the root. With true, LayoutInflater would return the parent instead of the
    // inflated root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_already_offer, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlreadyOfferBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first absent id, so only that id is reported
    // even when several views are missing.
    missingId: {
      id = R.id.btn_update_offer;
      // findChildViewById searches the views inside rootView, not rootView itself, and gives null
      // when no view carries the id.
      Button btnUpdateOffer = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateOffer == null) {
        break missingId;
      }

      id = R.id.include_goods_source_info_layout;
      View includeGoodsSourceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeGoodsSourceInfoLayout == null) {
        break missingId;
      }
      // Binding the include runs its own bind, which throws for a view missing inside the include
      // before the remaining lookups here are tried.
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
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_countdown;
      LinearLayout llCountdown = ViewBindings.findChildViewById(rootView, id);
      if (llCountdown == null) {
        break missingId;
      }

      id = R.id.ll_rankinginfo;
      LinearLayout llRankinginfo = ViewBindings.findChildViewById(rootView, id);
      if (llRankinginfo == null) {
        break missingId;
      }

      id = R.id.recyclerview_ranking;
      RecyclerView recyclerviewRanking = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewRanking == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_countdown_message1;
      TextView tvCountdownMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownMessage1 == null) {
        break missingId;
      }

      id = R.id.tv_countdown_message2;
      TextView tvCountdownMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownMessage2 == null) {
        break missingId;
      }

      id = R.id.tv_endaddress;
      TextView tvEndaddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEndaddress == null) {
        break missingId;
      }

      id = R.id.tv_offer_info;
      TextView tvOfferInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferInfo == null) {
        break missingId;
      }

      id = R.id.tv_startaddress;
      TextView tvStartaddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStartaddress == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityAlreadyOfferBinding((LinearLayout) rootView, btnUpdateOffer,
          binding_includeGoodsSourceInfoLayout, binding_includeRouteInfoLayout, binding_includeToolbar,
          ivIcon, llCountdown, llRankinginfo, recyclerviewRanking, tvCountdown, tvCountdownMessage1,
          tvCountdownMessage2, tvEndaddress, tvOfferInfo, tvStartaddress, tvStatus, tvTip);
    }
    // Reached only by a break, so id still holds the failing lookup. For example, if tv_countdown
    // is absent, id equals R.id.tv_countdown and getResourceName gives the qualified form
    // package:id/tv_countdown.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the raw integer, so a crash log shows
    // which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
