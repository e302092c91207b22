/*
 * Binds the item_oilcard_info layout, holding its RelativeLayout root, an icon and two TextViews
 * in final fields. inflate builds the tree and hands it to bind. bind finds the three children by
 * id and either constructs the binding or throws, naming the first missing id.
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

public final class ItemOilcardInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root, taken by a cast in bind.
   */
  @NonNull
  public final RelativeLayout itemCar;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  private ItemOilcardInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemCar, @NonNull ImageView ivIcon, @NonNull TextView tvName,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.itemCar = itemCar;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOilcardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is passed, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOilcardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_oilcard_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOilcardInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs first; a root that is not a RelativeLayout throws before any id is checked.
      RelativeLayout itemCar = (RelativeLayout) rootView;

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Last lookup; bind reaches the constructor only when tv_number is also found.
      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      return new ItemOilcardInfoBinding((RelativeLayout) rootView, itemCar, ivIcon, tvName,
          tvNumber);
    }
    // If iv_icon is absent, id still holds iv_icon here and neither text view has been searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
