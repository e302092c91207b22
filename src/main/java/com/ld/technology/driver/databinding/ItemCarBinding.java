/*
 * Gives typed access to the car item layout: a RelativeLayout root plus eight required children,
 * among them two images, a LinearLayout, a nested RelativeLayout and four TextViews. inflate
 * builds the layout and passes its root to bind. bind casts the root, then looks up each child in
 * a fixed order, stopping at the first missing one to throw with its resource name. The private
 * constructor is only reached from bind with every reference already resolved.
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

public final class ItemCarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The same object as rootView, assigned in bind by casting the root.
     */
    @NonNull
    public final RelativeLayout itemCar;

    @NonNull
    public final ImageView ivBgDefault;

    @NonNull
    public final ImageView ivCarPhoto;

    /**
     * Found by id beneath the root and cast to LinearLayout; a view with this id of another class
     * makes bind throw ClassCastException.
     */
    @NonNull
    public final LinearLayout llBgcar;

    @NonNull
    public final RelativeLayout rlCardInfo;

    @NonNull
    public final TextView tvAnnual;

    @NonNull
    public final TextView tvCarHanging;

    @NonNull
    public final TextView tvCarName;

    @NonNull
    public final TextView tvCarNo;

    /**
     * Private, so every binding has all of its views found and non-null.
     */
    private ItemCarBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout itemCar,
            @NonNull ImageView ivBgDefault, @NonNull ImageView ivCarPhoto,
            @NonNull LinearLayout llBgcar, @NonNull RelativeLayout rlCardInfo,
            @NonNull TextView tvAnnual, @NonNull TextView tvCarHanging,
            @NonNull TextView tvCarName, @NonNull TextView tvCarNo) {
        this.rootView = rootView;
        this.itemCar = itemCar;
        this.ivBgDefault = ivBgDefault;
        this.ivCarPhoto = ivCarPhoto;
        this.llBgcar = llBgcar;
        this.rlCardInfo = rlCardInfo;
        this.tvAnnual = tvAnnual;
        this.tvCarHanging = tvCarHanging;
        this.tvCarName = tvCarName;
        this.tvCarNo = tvCarNo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCarBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The false flag leaves attachment to the explicit addView below.
        View root = inflater.inflate(R.layout.item_car, parent, false);
        // Requires a non-null parent when true; a null parent makes addView throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCarBinding bind(@NonNull View rootView) {
        // Tracks the id of the current lookup so the error path can name the absent view.
        int id;
        missingId: {
            // Casting the root first means a root that is not a RelativeLayout fails with
            // ClassCastException before any child is checked.
            RelativeLayout itemCar = (RelativeLayout) rootView;

            id = R.id.iv_bg_default;
            ImageView ivBgDefault = ViewBindings.findChildViewById(rootView, id);
            if (ivBgDefault == null) {
                break missingId;
            }

            id = R.id.iv_car_photo;
            ImageView ivCarPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivCarPhoto == null) {
                break missingId;
            }

            id = R.id.ll_bgcar;
            // A null here skips the remaining lookups and goes straight to the throw.
            LinearLayout llBgcar = ViewBindings.findChildViewById(rootView, id);
            if (llBgcar == null) {
                break missingId;
            }

            id = R.id.rl_card_info;
            RelativeLayout rlCardInfo = ViewBindings.findChildViewById(rootView, id);
            if (rlCardInfo == null) {
                break missingId;
            }

            id = R.id.tv_annual;
            TextView tvAnnual = ViewBindings.findChildViewById(rootView, id);
            if (tvAnnual == null) {
                break missingId;
            }

            id = R.id.tv_car_hanging;
            TextView tvCarHanging = ViewBindings.findChildViewById(rootView, id);
            if (tvCarHanging == null) {
                break missingId;
            }

            id = R.id.tv_car_name;
            TextView tvCarName = ViewBindings.findChildViewById(rootView, id);
            if (tvCarName == null) {
                break missingId;
            }

            id = R.id.tv_car_no;
            TextView tvCarNo = ViewBindings.findChildViewById(rootView, id);
            if (tvCarNo == null) {
                break missingId;
            }

            return new ItemCarBinding((RelativeLayout) rootView, itemCar, ivBgDefault, ivCarPhoto,
                    llBgcar, rlCardInfo, tvAnnual, tvCarHanging, tvCarName, tvCarNo);
        }
        // For example, if the first four children are found but tv_annual is absent, id is
        // R.id.tv_annual, and the message gives that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
