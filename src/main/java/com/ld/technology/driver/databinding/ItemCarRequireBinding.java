/*
 * Wraps the item_car_require layout, whose root is itself the single TextView, so the binding
 * needs no child lookup.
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

/**
 * Holds the views of item_car_require, with a TextView root that carries the id item_car_require.
 */
public final class ItemCarRequireBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView; bind assigns both from the one inflated view.
   */
  @NonNull
  public final TextView itemCarRequire;

  private ItemCarRequireBinding(@NonNull TextView rootView, @NonNull TextView itemCarRequire) {
    this.rootView = rootView;
    this.itemCarRequire = itemCarRequire;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarRequireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarRequireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated TextView rather than parent because attach is false; parent only sets
    // its layout params.
    View root = inflater.inflate(R.layout.item_car_require, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarRequireBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because there is no child lookup to catch a null root;
    // without it the cast would pass null on to the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView itemCarRequire = (TextView) rootView;

    return new ItemCarRequireBinding((TextView) rootView, itemCarRequire);
  }
}
