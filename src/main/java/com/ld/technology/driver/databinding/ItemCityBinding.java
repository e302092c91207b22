/*
 * Wraps the item_city layout, a LinearLayout root with one tv_name TextView. The root is reachable
 * both as getRoot and as the itemCity field. inflate builds the view tree and defers to bind,
 * which finds tv_name and constructs the instance, or throws NullPointerException naming id
 * tv_name when it is absent.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

/**
 * Holds the views of item_city, with a LinearLayout root that carries the id item_city.
 */
public final class ItemCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemCity;

  @NonNull
  public final TextView tvName;

  private ItemCityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemCity,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.itemCity = itemCity;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the returned view is the item root; when the
    // caller asks for attachment, it happens through addView next.
    View root = inflater.inflate(R.layout.item_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup attempted, so it is reported if the labeled block is left
    // early.
    int id;
    missingId: {
      // itemCity is simply the root cast to LinearLayout, so the same cast in the return statement
      // repeats it.
      LinearLayout itemCity = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Only one child is required, so the sole way to reach the throw below is a missing tv_name.
      return new ItemCityBinding((LinearLayout) rootView, itemCity, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
