/*
 * Binds the item_oil_no layout, giving callers its RelativeLayout root, three TextViews and a
 * divider view through final fields. Both inflate overloads end in bind. bind resolves each child
 * by id in turn and either returns a complete binding or throws, naming the first id it could not
 * find.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

public final class ItemOilNoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlOilno;

  @NonNull
  public final TextView tvL;

  @NonNull
  public final TextView tvOilno;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final View viewDivider;

  private ItemOilNoBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlOilno,
      @NonNull TextView tvL, @NonNull TextView tvOilno, @NonNull TextView tvPrice,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.rlOilno = rlOilno;
    this.tvL = tvL;
    this.tvOilno = tvOilno;
    this.tvPrice = tvPrice;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOilNoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params are applied to the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOilNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_oil_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOilNoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type fails with
      // ClassCastException rather than a missing-id error.
      RelativeLayout rlOilno = (RelativeLayout) rootView;

      id = R.id.tv_l;
      TextView tvL = ViewBindings.findChildViewById(rootView, id);
      if (tvL == null) {
        break missingId;
      }

      id = R.id.tv_oilno;
      TextView tvOilno = ViewBindings.findChildViewById(rootView, id);
      if (tvOilno == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // Declared as View, so the divider may be any view type.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemOilNoBinding((RelativeLayout) rootView, rlOilno, tvL, tvOilno, tvPrice,
          viewDivider);
    }
    // If the first three lookups succeeded and only the divider was absent, id still holds
    // view_divider here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
