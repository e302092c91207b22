/*
 * Wraps the view tree of the cumulative order detail screen: a RelativeLayout root holding a
 * contact button inside a bottom bar, a pull-to-refresh container, a list and the shared toolbar
 * include. inflate inflates the layout and delegates to bind, and bind resolves every child by id
 * before the private constructor stores them. No binding is built with a null field; a missing id
 * ends in an exception naming that id.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A view binding class for the layout: activity_cumulative_order_detail
 */
public final class ActivityCumulativeOrderDetailBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout so getRoot returns that concrete type, and bind's cast depends on
     * the layout's root being one.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnContactCs;

    /**
     * Nested binding for the toolbar include; its views are reached through this object, not
     * looked up again here.
     */
    @NonNull
    public final IncludeToolbarLayoutBinding includeToolbar;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    private ActivityCumulativeOrderDetailBinding(@NonNull RelativeLayout rootView,
                                                 @NonNull Button btnContactCs,
                                                 @NonNull IncludeToolbarLayoutBinding includeToolbar,
                                                 @NonNull LinearLayout llBottom,
                                                 @NonNull RecyclerView recyclerView,
                                                 @NonNull SmartRefreshLayout smartRefreshLayout) {
        this.rootView = rootView;
        this.btnContactCs = btnContactCs;
        this.includeToolbar = includeToolbar;
        this.llBottom = llBottom;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCumulativeOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root carries no container layout params until the caller adds
        // it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCumulativeOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done separately below and
        // needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_cumulative_order_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCumulativeOrderDetailBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing id is reported after the block.
        int id;
        // Breaking out of this label skips the constructor call and reaches the throw, and id
        // keeps the value of the lookup that failed.
        missingId:
        {
            id = R.id.btn_contact_cs;
            Button btnContactCs = ViewBindings.findChildViewById(rootView, id);
            if (btnContactCs == null) {
                break missingId;
            }

            id = R.id.include_toolbar;
            View includeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbar == null) {
                break missingId;
            }
            // The included layout's root view is handed to the toolbar binding, which wraps it in
            // its own binding object.
            IncludeToolbarLayoutBinding binding_includeToolbar = IncludeToolbarLayoutBinding.bind(includeToolbar);

            // The lookup order decides which id is reported when several are missing. If both
            // btn_contact_cs and ll_bottom were absent, only btn_contact_cs would be named,
            // because its check runs first.
            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.smart_refresh_layout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            // Casting the root to RelativeLayout makes that root type a precondition of bind;
            // another root type raises ClassCastException.
            return new ActivityCumulativeOrderDetailBinding((RelativeLayout) rootView, btnContactCs,
                    binding_includeToolbar, llBottom, recyclerView, smartRefreshLayout);
        }
        // Converts the failing numeric id into its resource name, so the exception message reads
        // as the readable id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
