/*
 * Holds direct references to the children of one inflated RelativeLayout row, plus the root. The
 * children are an ImageView, seven TextViews and a divider View. inflate creates the tree from the
 * layout resource and hands the root to bind, which resolves all nine children by ID in a fixed
 * order. The private constructor is called only when every lookup succeeds, so a returned binding
 * has no null fields. A missing child ends in a NullPointerException naming its resource.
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

public final class ItemSinopecCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same instance as rootView; both come from the single cast in bind.
   */
  @NonNull
  public final RelativeLayout itemSinopecCard;

  @NonNull
  public final ImageView ivCardIcon;

  @NonNull
  public final TextView tvCardMoney;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvCardTime;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvGotoApp;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private ItemSinopecCardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemSinopecCard, @NonNull ImageView ivCardIcon,
      @NonNull TextView tvCardMoney, @NonNull TextView tvCardName, @NonNull TextView tvCardNo,
      @NonNull TextView tvCardTime, @NonNull TextView tvCardType, @NonNull TextView tvGotoApp,
      @NonNull TextView tvRecord, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.itemSinopecCard = itemSinopecCard;
    this.ivCardIcon = ivCardIcon;
    this.tvCardMoney = tvCardMoney;
    this.tvCardName = tvCardName;
    this.tvCardNo = tvCardNo;
    this.tvCardTime = tvCardTime;
    this.tvCardType = tvCardType;
    this.tvGotoApp = tvGotoApp;
    this.tvRecord = tvRecord;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSinopecCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSinopecCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so attachToParent alone decides the attach below and the root is
    // added at most once.
    View root = inflater.inflate(R.layout.item_sinopec_card, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null, so callers must pass a parent in that
      // case.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a RelativeLayout fails at the cast before any child lookup.
   */
  @NonNull
  public static ItemSinopecCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    RelativeLayout itemSinopecCard = (RelativeLayout) rootView;

    int id;
    missingId: {
      // Order matters only for the error: with several children missing, the first in this
      // sequence is the one reported.
      id = R.id.iv_card_icon;
      ImageView ivCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCardIcon == null) {
        break missingId;
      }

      id = R.id.tv_card_money;
      TextView tvCardMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvCardMoney == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_card_no;
      TextView tvCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNo == null) {
        break missingId;
      }

      id = R.id.tv_card_time;
      TextView tvCardTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTime == null) {
        break missingId;
      }

      id = R.id.tv_card_type;
      TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tv_goto_app;
      TextView tvGotoApp = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoApp == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      // If only view_divider is missing, the eight earlier lookups succeed and id is
      // R.id.view_divider at the break. The message then names it.
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemSinopecCardBinding((RelativeLayout) rootView, itemSinopecCard, ivCardIcon,
          tvCardMoney, tvCardName, tvCardNo, tvCardTime, tvCardType, tvGotoApp, tvRecord,
          viewDivider);
    }
    // id still holds the failing lookup's value because each step assigns id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
