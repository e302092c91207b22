/*
 * Wraps the item_workorder layout: it inflates a tree or accepts one already inflated, finds ten
 * TextViews below a LinearLayout root by id, and exposes them as final fields so callers can fill
 * them without their own lookups. Both inflate overloads end in bind, which is where every view is
 * checked to exist. Lookups run in a fixed order and stop at the first absent id, whose resource
 * name goes into a NullPointerException. After construction the binding's references cannot change
 * and all point into that one view tree.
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

public final class ItemWorkorderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView; bind fills it by casting the root rather than by searching the
     * children.
     */
    @NonNull
    public final LinearLayout itemWorkOrder;

    @NonNull
    public final TextView tvOrderno;

    @NonNull
    public final TextView tvOrdernoTitle;

    @NonNull
    public final TextView tvWorkorderObject;

    @NonNull
    public final TextView tvWorkorderObjectTitle;

    @NonNull
    public final TextView tvWorkorderState;

    @NonNull
    public final TextView tvWorkorderStateTitle;

    @NonNull
    public final TextView tvWorkorderTime;

    @NonNull
    public final TextView tvWorkorderTimeTitle;

    @NonNull
    public final TextView tvWorkorderType;

    @NonNull
    public final TextView tvWorkorderTypeTitle;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ItemWorkorderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemWorkOrder,
            @NonNull TextView tvOrderno, @NonNull TextView tvOrdernoTitle,
            @NonNull TextView tvWorkorderObject, @NonNull TextView tvWorkorderObjectTitle,
            @NonNull TextView tvWorkorderState, @NonNull TextView tvWorkorderStateTitle,
            @NonNull TextView tvWorkorderTime, @NonNull TextView tvWorkorderTimeTitle,
            @NonNull TextView tvWorkorderType, @NonNull TextView tvWorkorderTypeTitle) {
        this.rootView = rootView;
        this.itemWorkOrder = itemWorkOrder;
        this.tvOrderno = tvOrderno;
        this.tvOrdernoTitle = tvOrdernoTitle;
        this.tvWorkorderObject = tvWorkorderObject;
        this.tvWorkorderObjectTitle = tvWorkorderObjectTitle;
        this.tvWorkorderState = tvWorkorderState;
        this.tvWorkorderStateTitle = tvWorkorderStateTitle;
        this.tvWorkorderTime = tvWorkorderTime;
        this.tvWorkorderTimeTitle = tvWorkorderTimeTitle;
        this.tvWorkorderType = tvWorkorderType;
        this.tvWorkorderTypeTitle = tvWorkorderTypeTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWorkorderBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes get no container to resolve against,
        // and the view is left unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWorkorderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the root's layout params suit that container; attaching is
        // never left to the inflater and is done below instead.
        View root = inflater.inflate(R.layout.item_workorder, parent, false);
        // When attachToParent is true, parent must be non-null. The view is added before bind
        // runs, so a missing-view failure still leaves the root inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any already-inflated tree whose root is a LinearLayout; any other root type makes
     * the first cast throw ClassCastException before a single lookup runs.
     */
    @NonNull
    public static ItemWorkorderBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with id set to the missing view.
        int id;
        missingId: {
            LinearLayout itemWorkOrder = (LinearLayout) rootView;

            // For example, if only tv_workorder_state is absent, the first four lookups succeed,
            // the fifth breaks out, the exception names tv_workorder_state, and the five ids after
            // it are never checked.
            id = R.id.tv_orderno;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when nothing matches.
            TextView tvOrderno = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderno == null) {
                break missingId;
            }

            id = R.id.tv_orderno_title;
            TextView tvOrdernoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOrdernoTitle == null) {
                break missingId;
            }

            id = R.id.tv_workorder_object;
            TextView tvWorkorderObject = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkorderObject == null) {
                break missingId;
            }

            id = R.id.tv_workorder_object_title;
            TextView tvWorkorderObjectTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkorderObjectTitle == null) {
                break missingId;
            }

            id = R.id.tv_workorder_state;
            TextView tvWorkorderState = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkorderState == null) {
                break missingId;
            }

            id = R.id.tv_workorder_state_title;
            TextView tvWorkorderStateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkorderStateTitle == null) {
                break missingId;
            }

            id = R.id.tv_workorder_time;
            TextView tvWorkorderTime = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkorderTime == null) {
                break missingId;
            }

            id = R.id.tv_workorder_time_title;
            TextView tvWorkorderTimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkorderTimeTitle == null) {
                break missingId;
            }

            id = R.id.tv_workorder_type;
            TextView tvWorkorderType = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkorderType == null) {
                break missingId;
            }

            id = R.id.tv_workorder_type_title;
            TextView tvWorkorderTypeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkorderTypeTitle == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned non-null, which is what backs the
            // @NonNull fields.
            return new ItemWorkorderBinding((LinearLayout) rootView, itemWorkOrder, tvOrderno,
                    tvOrdernoTitle, tvWorkorderObject, tvWorkorderObjectTitle, tvWorkorderState,
                    tvWorkorderStateTitle, tvWorkorderTime, tvWorkorderTimeTitle, tvWorkorderType,
                    tvWorkorderTypeTitle);
        }
        // Reachable only through a break; getResourceName turns the int id into a readable name of
        // the form package:id/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
