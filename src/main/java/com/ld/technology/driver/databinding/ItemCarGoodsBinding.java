/*
 * Gives typed access to the car-goods item layout: its RelativeLayout root and two required
 * TextViews. inflate builds the layout and passes its root to bind, which returns a populated
 * binding or throws naming the absent view.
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

public final class ItemCarGoodsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The same object as rootView, filled by casting the root in bind.
     */
    @NonNull
    public final RelativeLayout itemCarGoods;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; bind is the only caller, after both text views are found.
     */
    private ItemCarGoodsBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout itemCarGoods, @NonNull TextView tvMessage,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.itemCarGoods = itemCarGoods;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCarGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root stays detached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCarGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; attachment happens only through the addView
        // below.
        View root = inflater.inflate(R.layout.item_car_goods, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCarGoodsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast precedes both lookups, so a root that is not a RelativeLayout throws
            // ClassCastException before either id is checked.
            RelativeLayout itemCarGoods = (RelativeLayout) rootView;

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemCarGoodsBinding((RelativeLayout) rootView, itemCarGoods, tvMessage,
                    tvTitle);
        }
        // For example, if tv_message is found but tv_title is not, id is R.id.tv_title, and the
        // message reports that resource name; if tv_message is absent, tv_title is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
