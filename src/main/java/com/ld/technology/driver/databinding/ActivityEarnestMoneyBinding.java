/*
 * Wraps the view tree of the earnest money screen: a LinearLayout root holding cancel and pay
 * buttons, a close icon, two RelativeLayout sections and four text labels. It has no nested
 * includes, so every field is a plain view found directly under the root. inflate produces the
 * tree and passes it to bind. bind checks all nine ids in a fixed sequence before building the
 * object, so a returned binding has every field set. The first absent id ends the sequence with an
 * exception.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * A view binding class for the layout: activity_earnest_money
 */
public final class ActivityEarnestMoneyBinding implements ViewBinding {
    /**
     * Private root returned by getRoot as a LinearLayout, which matches the cast in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnPay;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RelativeLayout rlPay;

    @NonNull
    public final RelativeLayout rlPayTip;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTipMessage;

    @NonNull
    public final TextView tvTipTitle;

    @NonNull
    public final TextView tvTitle;

    private ActivityEarnestMoneyBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
                                        @NonNull Button btnPay, @NonNull ImageView ivClose,
                                        @NonNull RelativeLayout rlPay, @NonNull RelativeLayout rlPayTip,
                                        @NonNull TextView tvMessage, @NonNull TextView tvTipMessage,
                                        @NonNull TextView tvTipTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnPay = btnPay;
        this.ivClose = ivClose;
        this.rlPay = rlPay;
        this.rlPayTip = rlPayTip;
        this.tvMessage = tvMessage;
        this.tvTipMessage = tvTipMessage;
        this.tvTipTitle = tvTipTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEarnestMoneyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the inflated root is detached and carries no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEarnestMoneyBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is used only to create layout params; attaching is left to the
        // explicit addView below. That call needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_earnest_money, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional attach, so a layout missing a view throws after it has been
        // added to the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityEarnestMoneyBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing id is reported after the block.
        int id;
        // Any break out of this label skips the constructor and lands on the throw, and id still
        // holds the id being searched when the lookup failed.
        missingId:
        {
            // Lookups run in this fixed order, which decides the reported id when several are
            // missing. If both btn_pay and tv_title were absent, the message would name btn_pay,
            // because its check comes earlier.
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_pay;
            Button btnPay = ViewBindings.findChildViewById(rootView, id);
            if (btnPay == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rl_pay;
            RelativeLayout rlPay = ViewBindings.findChildViewById(rootView, id);
            if (rlPay == null) {
                break missingId;
            }

            id = R.id.rl_pay_tip;
            RelativeLayout rlPayTip = ViewBindings.findChildViewById(rootView, id);
            if (rlPayTip == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_tip_message;
            TextView tvTipMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvTipMessage == null) {
                break missingId;
            }

            id = R.id.tv_tip_title;
            TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTipTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Arguments are positional and several share a type, such as the two Buttons, the two
            // RelativeLayouts and the four TextViews. A swapped pair would still compile but bind
            // the wrong view to a field.
            return new ActivityEarnestMoneyBinding((LinearLayout) rootView, btnCancel, btnPay, ivClose, rlPay,
                    rlPayTip, tvMessage, tvTipMessage, tvTipTitle, tvTitle);
        }
        // getResourceName gives the full resource name of the failing id, and concat appends it to
        // the fixed message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
