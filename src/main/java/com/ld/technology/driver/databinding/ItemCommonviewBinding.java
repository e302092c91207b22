/*
 * Wraps the item_commonview layout, a LinearLayout holding a ProgressBar and a no-data TextView.
 * Each view is exposed as a final field, and the root is reachable only through getRoot. inflate
 * creates the views and passes the root to bind, which checks that both children exist before
 * constructing the instance. bind can also wrap a view inflated by other code.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

/**
 * Holds the views of item_commonview, with a LinearLayout root.
 */
public final class ItemCommonviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvNoData;

  private ItemCommonviewBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params match it, while attachment is left to the explicit
    // addView so bind receives the item root.
    View root = inflater.inflate(R.layout.item_commonview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonviewBinding bind(@NonNull View rootView) {
    // Lookups run in the order progress_bar, tv_no_data. After a break, id holds whichever was not
    // found.
    int id;
    missingId: {
      // A missing progress_bar stops bind before tv_no_data is searched, so only progress_bar
      // appears in the error.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // No root-id field exists here, so the root is cast only once, at construction.
      return new ItemCommonviewBinding((LinearLayout) rootView, progressBar, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
