/*
 * Gives typed access to the bank-card item layout: the RelativeLayout root and seven required
 * child views. inflate creates the layout and hands its root to bind, which casts the root first
 * and then resolves each child, returning a populated binding or throwing with the first absent
 * id.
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

public final class ItemBankcardBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The same object as rootView; bind fills it by casting the root rather than through a lookup.
     */
    @NonNull
    public final RelativeLayout itemBankCard;

    @NonNull
    public final ImageView ivBankIcon;

    @NonNull
    public final ImageView ivBgDefault;

    @NonNull
    public final RelativeLayout rlBankinfo;

    @NonNull
    public final TextView tvBankName;

    @NonNull
    public final TextView tvBankno;

    @NonNull
    public final TextView tvSetDefault;

    @NonNull
    public final TextView tvShowdetail;

    /**
     * Only bind constructs instances, so each field is non-null by the time a binding exists.
     */
    private ItemBankcardBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout itemBankCard, @NonNull ImageView ivBankIcon,
            @NonNull ImageView ivBgDefault, @NonNull RelativeLayout rlBankinfo,
            @NonNull TextView tvBankName, @NonNull TextView tvBankno,
            @NonNull TextView tvSetDefault, @NonNull TextView tvShowdetail) {
        this.rootView = rootView;
        this.itemBankCard = itemBankCard;
        this.ivBankIcon = ivBankIcon;
        this.ivBgDefault = ivBgDefault;
        this.rlBankinfo = rlBankinfo;
        this.tvBankName = tvBankName;
        this.tvBankno = tvBankno;
        this.tvSetDefault = tvSetDefault;
        this.tvShowdetail = tvShowdetail;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBankcardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBankcardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the root; the attach step below does that only
        // when asked.
        View root = inflater.inflate(R.layout.item_bankcard, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBankcardBinding bind(@NonNull View rootView) {
        // Holds the id being looked up; every break happens after it is set, so the throw always
        // has a defined id.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root that is not a RelativeLayout throws
            // ClassCastException before any id is checked.
            RelativeLayout itemBankCard = (RelativeLayout) rootView;

            id = R.id.iv_bank_icon;
            ImageView ivBankIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivBankIcon == null) {
                break missingId;
            }

            id = R.id.iv_bg_default;
            ImageView ivBgDefault = ViewBindings.findChildViewById(rootView, id);
            if (ivBgDefault == null) {
                break missingId;
            }

            id = R.id.rl_bankinfo;
            // The lookup result is cast to RelativeLayout, so a view with this id of a different
            // class throws ClassCastException, not the missing-view error.
            RelativeLayout rlBankinfo = ViewBindings.findChildViewById(rootView, id);
            if (rlBankinfo == null) {
                break missingId;
            }

            id = R.id.tv_bank_name;
            TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
            if (tvBankName == null) {
                break missingId;
            }

            id = R.id.tv_bankno;
            TextView tvBankno = ViewBindings.findChildViewById(rootView, id);
            if (tvBankno == null) {
                break missingId;
            }

            id = R.id.tv_set_default;
            TextView tvSetDefault = ViewBindings.findChildViewById(rootView, id);
            if (tvSetDefault == null) {
                break missingId;
            }

            id = R.id.tv_showdetail;
            TextView tvShowdetail = ViewBindings.findChildViewById(rootView, id);
            if (tvShowdetail == null) {
                break missingId;
            }

            return new ItemBankcardBinding((RelativeLayout) rootView, itemBankCard, ivBankIcon,
                    ivBgDefault, rlBankinfo, tvBankName, tvBankno, tvSetDefault, tvShowdetail);
        }
        // For example, if the icon, background, info layout and bank name are found but tv_bankno
        // is absent, id is R.id.tv_bankno, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
