/*
 * Binds the activity_oilcard_detail layout, whose root is a RelativeLayout, to typed final fields
 * for its named child views. Two of those fields are themselves bindings, ItemOilcardBinding and
 * IncludeToolbarLayoutBinding, one for each included layout; bind finds each include's root view
 * by id and hands it to that layout's own bind. The inflate methods build the tree and end in
 * bind, which returns an instance only after every lookup succeeds and throws, naming the first
 * missing id, otherwise.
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

public final class ActivityOilcardDetailBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding for the included item_oilcard layout; its views are reached through this object, not
   * directly on this class.
   */
  @NonNull
  public final ItemOilcardBinding includeItemOilcard;

  @NonNull
  public final IncludeToolbarLayoutBinding includeToolbar;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final RelativeLayout rlConsume;

  @NonNull
  public final RelativeLayout rlRecharge;

  @NonNull
  public final RelativeLayout rlSetDefalut;

  @NonNull
  public final TextView tvOwner;

  @NonNull
  public final TextView tvRemain;

  /**
   * Private, so only bind, after finding every view, can create an instance.
   */
  private ActivityOilcardDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemOilcardBinding includeItemOilcard,
      @NonNull IncludeToolbarLayoutBinding includeToolbar, @NonNull ImageView ivSwitch,
      @NonNull LinearLayout llInfo, @NonNull RelativeLayout rlConsume,
      @NonNull RelativeLayout rlRecharge, @NonNull RelativeLayout rlSetDefalut,
      @NonNull TextView tvOwner, @NonNull TextView tvRemain) {
    this.rootView = rootView;
    this.includeItemOilcard = includeItemOilcard;
    this.includeToolbar = includeToolbar;
    this.ivSwitch = ivSwitch;
    this.llInfo = llInfo;
    this.rlConsume = rlConsume;
    this.rlRecharge = rlRecharge;
    this.rlSetDefalut = rlSetDefalut;
    this.tvOwner = tvOwner;
    this.tvRemain = tvRemain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOilcardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot into a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOilcardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the RelativeLayout itself; with attachToRoot true
    // the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_oilcard_detail, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOilcardDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Order matters: include_item_oilcard is checked first, so when it and a later view are both
    // absent, only include_item_oilcard is reported.
    missingId: {
      id = R.id.include_item_oilcard;
      // Fetched as a plain View because the included layout decides its class;
      // ItemOilcardBinding.bind then checks that layout's own children.
      View includeItemOilcard = ViewBindings.findChildViewById(rootView, id);
      if (includeItemOilcard == null) {
        break missingId;
      }
      // Built before the remaining lookups, so a later missing view discards this nested binding
      // along with the exception.
      ItemOilcardBinding binding_includeItemOilcard = ItemOilcardBinding.bind(includeItemOilcard);

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The toolbar include is handled the same way, through its own binding class.
      IncludeToolbarLayoutBinding binding_includeToolbar = IncludeToolbarLayoutBinding.bind(includeToolbar);

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.ll_info;
      // The generic lookup casts to LinearLayout at this assignment, so an ll_info view of another
      // class throws ClassCastException.
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.rl_consume;
      RelativeLayout rlConsume = ViewBindings.findChildViewById(rootView, id);
      if (rlConsume == null) {
        break missingId;
      }

      id = R.id.rl_recharge;
      RelativeLayout rlRecharge = ViewBindings.findChildViewById(rootView, id);
      if (rlRecharge == null) {
        break missingId;
      }

      id = R.id.rl_set_defalut;
      RelativeLayout rlSetDefalut = ViewBindings.findChildViewById(rootView, id);
      if (rlSetDefalut == null) {
        break missingId;
      }

      id = R.id.tv_owner;
      TextView tvOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvOwner == null) {
        break missingId;
      }

      id = R.id.tv_remain;
      TextView tvRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvRemain == null) {
        break missingId;
      }

      // Only here is rootView cast, once all nine lookups have passed.
      return new ActivityOilcardDetailBinding((RelativeLayout) rootView, binding_includeItemOilcard,
          binding_includeToolbar, ivSwitch, llInfo, rlConsume, rlRecharge, rlSetDefalut, tvOwner,
          tvRemain);
    }
    // Converts the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
