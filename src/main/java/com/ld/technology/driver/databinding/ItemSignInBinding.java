/*
 * Holds direct references to one inflated RelativeLayout row and its three required children: an
 * ImageView and two TextViews. inflate creates the tree and forwards the root to bind. bind finds
 * each child by ID in order and builds the binding only if all are present. Otherwise it throws,
 * naming the first missing ID.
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

public final class ItemSignInBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same instance as rootView, because bind assigns both from the one cast root.
   */
  @NonNull
  public final RelativeLayout itemSignIn;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvSignIn;

  private ItemSignInBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout itemSignIn,
      @NonNull ImageView ivPoint, @NonNull TextView tvAddress, @NonNull TextView tvSignIn) {
    this.rootView = rootView;
    this.itemSignIn = itemSignIn;
    this.ivPoint = ivPoint;
    this.tvAddress = tvAddress;
    this.tvSignIn = tvSignIn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout parameters suited to that
    // parent without being added to it yet.
    View root = inflater.inflate(R.layout.item_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the cast at the top of this method throws
   * ClassCastException before any lookup runs.
   */
  @NonNull
  public static ItemSignInBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    RelativeLayout itemSignIn = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.iv_point;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_sign_in;
      TextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      // All three lookups succeeded; the root is cast again for the private field.
      return new ItemSignInBinding((RelativeLayout) rootView, itemSignIn, ivPoint, tvAddress,
          tvSignIn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
