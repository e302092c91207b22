/*
 * Gives typed access to the route-info layout's root and its nine required child views, so callers
 * use fields instead of repeated id lookups. Instances come from inflate, which inflates the
 * layout and passes its root to bind, or from bind called directly on a root inflated elsewhere.
 * bind resolves the children in a fixed order and either returns a fully populated binding or
 * throws, naming the first id it could not find. All fields are final and set once in the private
 * constructor, so a binding always refers to a single inflated tree.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

public final class IncludeRouteInfoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Holds the same object as rootView: bind casts the root itself into this field rather than
     * searching for a child with this id.
     */
    @NonNull
    public final RelativeLayout rlLoadingUnloadingInfo;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvHour;

    @NonNull
    public final TextView tvMinute;

    @NonNull
    public final TextView tvPlanDate;

    @NonNull
    public final TextView tvPlanTime;

    @NonNull
    public final TextView tvRouteinfoTitle;

    @NonNull
    public final TextView tvShowRoute;

    /**
     * Private, so bind is the only caller, and every argument has already passed bind's null
     * checks.
     */
    private IncludeRouteInfoBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlLoadingUnloadingInfo,
            @NonNull TextView tvDay, @NonNull TextView tvDistance, @NonNull TextView tvHour,
            @NonNull TextView tvMinute, @NonNull TextView tvPlanDate,
            @NonNull TextView tvPlanTime, @NonNull TextView tvRouteinfoTitle,
            @NonNull TextView tvShowRoute) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.rlLoadingUnloadingInfo = rlLoadingUnloadingInfo;
        this.tvDay = tvDay;
        this.tvDistance = tvDistance;
        this.tvHour = tvHour;
        this.tvMinute = tvMinute;
        this.tvPlanDate = tvPlanDate;
        this.tvPlanTime = tvPlanTime;
        this.tvRouteinfoTitle = tvRouteinfoTitle;
        this.tvShowRoute = tvShowRoute;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root RelativeLayout, which is also exposed as rlLoadingUnloadingInfo.
        return rootView;
    }

    @NonNull
    public static IncludeRouteInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has no container to build layout params from, and the
        // root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeRouteInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the inflater use the parent only to create layout params; attaching
        // is done separately just below.
        View root = inflater.inflate(R.layout.include_route_info, parent, false);
        // If attachToParent is true and parent is null, parent.addView throws
        // NullPointerException, so callers that ask for attachment must supply a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeRouteInfoBinding bind(@NonNull View rootView) {
        // Tracks the id of the lookup in progress, so once control leaves the labeled block, id
        // names the view that was absent.
        int id;
        // Each break missingId jumps past the return to the throw below the block; the block
        // itself always ends in return, so the throw runs only after a failed lookup.
        missingId: {
            id = R.id.recycler_view;
            // findChildViewById returns null when no view carries this id; the first null ends the
            // search, so later ids are never checked.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast, not looked up, so it cannot take the missing-view path; a root
            // that is not a RelativeLayout throws ClassCastException here instead.
            RelativeLayout rlLoadingUnloadingInfo = (RelativeLayout) rootView;

            id = R.id.tv_day;
            TextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.tv_distance;
            TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tv_hour;
            TextView tvHour = ViewBindings.findChildViewById(rootView, id);
            if (tvHour == null) {
                break missingId;
            }

            id = R.id.tv_minute;
            TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
            if (tvMinute == null) {
                break missingId;
            }

            id = R.id.tv_plan_date;
            TextView tvPlanDate = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanDate == null) {
                break missingId;
            }

            id = R.id.tv_plan_time;
            TextView tvPlanTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanTime == null) {
                break missingId;
            }

            id = R.id.tv_routeinfo_title;
            TextView tvRouteinfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRouteinfoTitle == null) {
                break missingId;
            }

            id = R.id.tv_show_route;
            TextView tvShowRoute = ViewBindings.findChildViewById(rootView, id);
            if (tvShowRoute == null) {
                break missingId;
            }

            return new IncludeRouteInfoBinding((RelativeLayout) rootView, recyclerView,
                    rlLoadingUnloadingInfo, tvDay, tvDistance, tvHour, tvMinute, tvPlanDate,
                    tvPlanTime, tvRouteinfoTitle, tvShowRoute);
        }
        // For example, if recycler_view is found but tv_day is absent, id still holds R.id.tv_day,
        // so the message carries tv_day's resource name and not the name of any later view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
