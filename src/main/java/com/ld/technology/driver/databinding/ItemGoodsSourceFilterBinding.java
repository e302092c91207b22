/*
 * Wraps the item_goods_source_filter layout, whose root is a single TextView, so there are no
 * child lookups. bind only checks the root for null and casts it, and both fields refer to that
 * same TextView.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.technology.driver.R;

public final class ItemGoodsSourceFilterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemGoodsSourceFilter;

  private ItemGoodsSourceFilterBinding(@NonNull TextView rootView,
      @NonNull TextView itemGoodsSourceFilter) {
    this.rootView = rootView;
    this.itemGoodsSourceFilter = itemGoodsSourceFilter;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsSourceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsSourceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to size the root's layout params; attaching is the separate step below.
    View root = inflater.inflate(R.layout.item_goods_source_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsSourceFilterBinding bind(@NonNull View rootView) {
    // A null rootView is rejected with a NullPointerException naming the parameter, before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is anything other than a TextView.
    TextView itemGoodsSourceFilter = (TextView) rootView;

    return new ItemGoodsSourceFilterBinding((TextView) rootView, itemGoodsSourceFilter);
  }
}
