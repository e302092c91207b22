/*
 * Gives typed access to the car-detail item layout: a RelativeLayout root holding a button, two
 * images, a nested RecyclerView, a title and a divider. inflate builds the layout and calls bind.
 * bind checks btn_add, casts the root, then resolves the remaining children in order, throwing
 * with the first absent id.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

public final class ItemCarDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Looked up by id and cast to Button, so a view with this id must be a Button or bind throws
     * ClassCastException.
     */
    @NonNull
    public final Button btnAdd;

    /**
     * The same object as rootView; bind assigns it from the root cast, not from a lookup.
     */
    @NonNull
    public final RelativeLayout itemCarDetail;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivIcon;

    /**
     * Only the view is exposed here; nothing in this class sets an adapter or layout manager on
     * it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewDivider;

    /**
     * Only bind calls this, after every child lookup has returned non-null.
     */
    private ItemCarDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAdd,
            @NonNull RelativeLayout itemCarDetail, @NonNull ImageView ivArrow,
            @NonNull ImageView ivIcon, @NonNull RecyclerView recyclerView,
            @NonNull TextView tvTitle, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.itemCarDetail = itemCarDetail;
        this.ivArrow = ivArrow;
        this.ivIcon = ivIcon;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCarDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCarDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching the root; the next step attaches it only on
        // request.
        View root = inflater.inflate(R.layout.item_car_detail, parent, false);
        // When true, parent must not be null, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCarDetailBinding bind(@NonNull View rootView) {
        // Holds the latest lookup id; at the throw, it names the view that was absent.
        int id;
        missingId: {
            id = R.id.btn_add;
            Button btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            // This cast runs only after btn_add is found, so a missing btn_add is reported before
            // a wrongly typed root is detected.
            RelativeLayout itemCarDetail = (RelativeLayout) rootView;

            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_divider;
            // Typed as plain View, so any view class carrying this id satisfies the lookup.
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            return new ItemCarDetailBinding((RelativeLayout) rootView, btnAdd, itemCarDetail,
                    ivArrow, ivIcon, recyclerView, tvTitle, viewDivider);
        }
        // For example, if btn_add, the two images and recycler_view are found but tv_title is
        // absent, id is R.id.tv_title, and its name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
