/*
 * Wraps the view tree of the cumulative order screen: a LinearLayout root holding a search field,
 * search and filter labels, a pull-to-refresh container, a list and the shared toolbar include.
 * Callers get an instance from inflate, which inflates the layout and passes the root to bind, or
 * from bind on a tree that is already inflated. bind finds every child by id before the private
 * constructor runs, so a constructed binding holds no null view. If any id is absent it throws
 * instead of returning.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A view binding class for the layout: activity_cumulative_order
 */
public final class ActivityCumulativeOrderBinding implements ViewBinding {
    /**
     * Private and returned through getRoot, so the ViewBinding contract yields the concrete
     * LinearLayout type rather than a plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etSearch;

    /**
     * Holds a nested binding for the included toolbar rather than a raw View, so the toolbar's
     * children are reached through that binding's own fields.
     */
    @NonNull
    public final IncludeToolbarLayoutBinding includeToolbar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final TextView tvFilter;

    @NonNull
    public final TextView tvSearch;

    private ActivityCumulativeOrderBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
                                           @NonNull IncludeToolbarLayoutBinding includeToolbar,
                                           @NonNull RecyclerView recyclerView,
                                           @NonNull SmartRefreshLayout smartRefreshLayout,
                                           @NonNull TextView tvFilter, @NonNull TextView tvSearch) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.includeToolbar = includeToolbar;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvFilter = tvFilter;
        this.tvSearch = tvSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCumulativeOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCumulativeOrderBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attachToRoot to false lets the inflater build layout params
        // from the parent without adding the view. The add happens only below, so attachToParent
        // set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_cumulative_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing id throws only after the view has already
        // been added to the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityCumulativeOrderBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing id is reported after the block.
        int id;
        // A break from anywhere inside this labeled block skips the return and falls through to
        // the throw, with id still holding the id whose lookup failed.
        missingId:
        {
            id = R.id.et_search;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.include_toolbar;
            View includeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbar == null) {
                break missingId;
            }
            // The include's root is found by the include tag's id and then wrapped by the toolbar
            // binding's own bind.
            IncludeToolbarLayoutBinding binding_includeToolbar = IncludeToolbarLayoutBinding.bind(includeToolbar);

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

            id = R.id.tv_filter;
            TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
            if (tvFilter == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            // The cast means bind accepts only a tree whose root is a LinearLayout; any other root
            // raises ClassCastException here.
            return new ActivityCumulativeOrderBinding((LinearLayout) rootView, etSearch, binding_includeToolbar,
                    recyclerView, smartRefreshLayout, tvFilter, tvSearch);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message. For example, failing at tv_filter leaves id equal to R.id.tv_filter, and the
        // message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
