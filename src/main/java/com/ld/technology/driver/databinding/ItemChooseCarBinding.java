/*
 * Wraps the item_choose_car layout: a selection ImageView, a RelativeLayout photo area and a
 * plate-number TextView, with the LinearLayout root also held as itemChooseCar. inflate produces
 * the view tree, and bind validates it before constructing the instance. Neither overload of
 * inflate ever returns a half-filled binding: bind either returns an instance with every field set
 * or throws.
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

/**
 * Holds the views of item_choose_car, with a LinearLayout root that carries the id item_choose_car.
 */
public final class ItemChooseCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemChooseCar;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final RelativeLayout rlCarPhoto;

  @NonNull
  public final TextView tvPlateNo;

  private ItemChooseCarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemChooseCar,
      @NonNull ImageView ivSelected, @NonNull RelativeLayout rlCarPhoto,
      @NonNull TextView tvPlateNo) {
    this.rootView = rootView;
    this.itemChooseCar = itemChooseCar;
    this.ivSelected = ivSelected;
    this.rlCarPhoto = rlCarPhoto;
    this.tvPlateNo = tvPlateNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, so the returned view is the
    // item root that bind expects and not the parent group.
    View root = inflater.inflate(R.layout.item_choose_car, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseCarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ClassCastException here means the view given to bind is not this layout's LinearLayout
      // root.
      LinearLayout itemChooseCar = (LinearLayout) rootView;

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.rl_car_photo;
      // findChildViewById is generic, so the result is cast to RelativeLayout on assignment; a
      // view of another class carrying rl_car_photo fails with ClassCastException rather than a
      // null.
      RelativeLayout rlCarPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlCarPhoto == null) {
        break missingId;
      }

      id = R.id.tv_plate_no;
      TextView tvPlateNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNo == null) {
        break missingId;
      }

      // The three lookups succeeded in the order iv_selected, rl_car_photo, tv_plate_no before
      // this point.
      return new ItemChooseCarBinding((LinearLayout) rootView, itemChooseCar, ivSelected,
          rlCarPhoto, tvPlateNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
