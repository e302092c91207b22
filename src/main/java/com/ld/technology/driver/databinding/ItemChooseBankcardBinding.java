/*
 * Wraps the item_choose_bankcard layout: two ImageViews and a TextView, held in final fields, with
 * the root LinearLayout exposed both through getRoot and as itemChooseBankcard. The inflate
 * overloads inflate the layout and pass the result to bind. bind looks up the children in a fixed
 * order and fails on the first one that is absent. A caller that already has the inflated view,
 * for example a recycled item view, can call bind directly.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

/**
 * Holds the views of item_choose_bankcard, with a LinearLayout root that carries the id item_choose_bankcard.
 */
public final class ItemChooseBankcardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemChooseBankcard;

  @NonNull
  public final ImageView ivBankIcon;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvBankinfo;

  private ItemChooseBankcardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemChooseBankcard, @NonNull ImageView ivBankIcon,
      @NonNull ImageView ivIcon, @NonNull TextView tvBankinfo) {
    this.rootView = rootView;
    this.itemChooseBankcard = itemChooseBankcard;
    this.ivBankIcon = ivBankIcon;
    this.ivIcon = ivIcon;
    this.tvBankinfo = tvBankinfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseBankcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseBankcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams that suit that parent type;
    // the child is added by hand below.
    View root = inflater.inflate(R.layout.item_choose_bankcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseBankcardBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it names the first child that was not
    // found.
    int id;
    missingId: {
      // This cast and the one in the return statement yield the same object, so itemChooseBankcard
      // and rootView are always identical.
      LinearLayout itemChooseBankcard = (LinearLayout) rootView;

      // Lookups run in the order iv_bank_icon, iv_icon, tv_bankinfo. If both icons are missing,
      // only iv_bank_icon is reported.
      id = R.id.iv_bank_icon;
      ImageView ivBankIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBankIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_bankinfo;
      TextView tvBankinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBankinfo == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null, which satisfies the constructor's
      // @NonNull parameters.
      return new ItemChooseBankcardBinding((LinearLayout) rootView, itemChooseBankcard, ivBankIcon,
          ivIcon, tvBankinfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
