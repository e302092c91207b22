/*
 * Binds the layout_tire_position layout: five TextViews (tv_old_carno, tv_old_name,
 * tv_old_position, tv_target_carno, tv_target_position) and a plain View, view_divider, all found
 * below a LinearLayout root. bind casts the root first, then looks up the six children in a fixed
 * order. It stops at the first absent id and reports it in a NullPointerException. getRoot and
 * layoutTirePosition return the same object.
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

public final class LayoutTirePositionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutTirePosition;

    @NonNull
    public final TextView tvOldCarno;

    @NonNull
    public final TextView tvOldName;

    @NonNull
    public final TextView tvOldPosition;

    @NonNull
    public final TextView tvTargetCarno;

    @NonNull
    public final TextView tvTargetPosition;

    /**
     * Typed as View rather than a subclass, so callers reach only generic properties such as
     * visibility unless they cast it.
     */
    @NonNull
    public final View viewDivider;

    private LayoutTirePositionBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutTirePosition, @NonNull TextView tvOldCarno,
            @NonNull TextView tvOldName, @NonNull TextView tvOldPosition,
            @NonNull TextView tvTargetCarno, @NonNull TextView tvTargetPosition,
            @NonNull View viewDivider) {
        this.rootView = rootView;
        this.layoutTirePosition = layoutTirePosition;
        this.tvOldCarno = tvOldCarno;
        this.tvOldName = tvOldName;
        this.tvOldPosition = tvOldPosition;
        this.tvTargetCarno = tvTargetCarno;
        this.tvTargetPosition = tvTargetPosition;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTirePositionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTirePositionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_tire_position, parent, false);
        // parent must be non-null when attachToParent is true, and the add happens before any
        // lookup is checked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTirePositionBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with id set to the missing view.
        int id;
        missingId: {
            // The cast comes before every lookup, so a root of the wrong type throws
            // ClassCastException even if all six ids are present.
            LinearLayout layoutTirePosition = (LinearLayout) rootView;

            id = R.id.tv_old_carno;
            TextView tvOldCarno = ViewBindings.findChildViewById(rootView, id);
            if (tvOldCarno == null) {
                break missingId;
            }

            id = R.id.tv_old_name;
            TextView tvOldName = ViewBindings.findChildViewById(rootView, id);
            if (tvOldName == null) {
                break missingId;
            }

            id = R.id.tv_old_position;
            TextView tvOldPosition = ViewBindings.findChildViewById(rootView, id);
            if (tvOldPosition == null) {
                break missingId;
            }

            id = R.id.tv_target_carno;
            TextView tvTargetCarno = ViewBindings.findChildViewById(rootView, id);
            if (tvTargetCarno == null) {
                break missingId;
            }

            id = R.id.tv_target_position;
            TextView tvTargetPosition = ViewBindings.findChildViewById(rootView, id);
            if (tvTargetPosition == null) {
                break missingId;
            }

            // The divider is required just like the text views; a tree without view_divider fails
            // to bind even when all five TextViews were found.
            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // Reaching here means all six lookups succeeded. A tree lacking only
            // tv_target_position never gets here: the message names that id and view_divider goes
            // unchecked.
            return new LayoutTirePositionBinding((LinearLayout) rootView, layoutTirePosition,
                    tvOldCarno, tvOldName, tvOldPosition, tvTargetCarno, tvTargetPosition,
                    viewDivider);
        }
        // id still holds the last value assigned before the break, which is the first missing id
        // in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
