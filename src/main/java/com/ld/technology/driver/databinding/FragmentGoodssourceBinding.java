/*
 * Binds the ten views of fragment_goodssource to typed final fields under a LinearLayout root.
 * These are four LinearLayouts, a RecyclerView, a RelativeLayout, a SmartRefreshLayout from the
 * scwang refresh library and three TextViews. Both inflate overloads end in bind, which looks up
 * each id in name order. It throws, naming the first one missing, or builds the binding from all
 * ten results.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 货源
 */
public final class FragmentGoodssourceBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the layout's top view to LinearLayout to fill this field.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llDefault;

    @NonNull
    public final LinearLayout llEnd;

    @NonNull
    public final LinearLayout llFilter;

    @NonNull
    public final LinearLayout llStart;

    /**
     * Typed as the RecyclerView found under recycler_view. The binding only holds the reference
     * and sets no adapter or layout manager.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlHeader;

    /**
     * Found by id like the other views, so it is located wherever it sits in the tree below
     * rootView. Nesting relative to recyclerView plays no part in the lookup.
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final TextView tvEnd;

    @NonNull
    public final TextView tvGoodssource;

    @NonNull
    public final TextView tvStart;

    /**
     * Parameters follow the same id-name order that bind uses for its lookups and for the
     * constructor call, and each one is stored in the field of the same name.
     */
    private FragmentGoodssourceBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llDefault, @NonNull LinearLayout llEnd,
            @NonNull LinearLayout llFilter, @NonNull LinearLayout llStart,
            @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlHeader,
            @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvEnd,
            @NonNull TextView tvGoodssource, @NonNull TextView tvStart) {
        this.rootView = rootView;
        this.llDefault = llDefault;
        this.llEnd = llEnd;
        this.llFilter = llFilter;
        this.llStart = llStart;
        this.recyclerView = recyclerView;
        this.rlHeader = rlHeader;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvEnd = tvEnd;
        this.tvGoodssource = tvGoodssource;
        this.tvStart = tvStart;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGoodssourceBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the returned root carries no layout
        // params from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGoodssourceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but false lets the root's layout_ attributes be resolved for
        // parent, and the root itself is returned. The later addView attaches it when asked, which
        // requires parent to be non-null in that case.
        View root = inflater.inflate(R.layout.fragment_goodssource, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGoodssourceBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup first stores its id, so the break on a null result leaves id holding the
        // missing view's id for the message after the block.
        missingId: {
            id = R.id.ll_default;
            LinearLayout llDefault = ViewBindings.findChildViewById(rootView, id);
            if (llDefault == null) {
                break missingId;
            }

            id = R.id.ll_end;
            LinearLayout llEnd = ViewBindings.findChildViewById(rootView, id);
            if (llEnd == null) {
                break missingId;
            }

            id = R.id.ll_filter;
            LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
            if (llFilter == null) {
                break missingId;
            }

            id = R.id.ll_start;
            LinearLayout llStart = ViewBindings.findChildViewById(rootView, id);
            if (llStart == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            // The generic lookup assigns straight to RecyclerView. A view of another class under
            // this id would throw ClassCastException here instead of taking the null branch.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rl_header;
            RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
            if (rlHeader == null) {
                break missingId;
            }

            id = R.id.smart_refresh_layout;
            // SmartRefreshLayout is looked up and type-checked the same way as the framework
            // views. A missing smart_refresh_layout stops the search before tv_end and the later
            // ids.
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_end;
            TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
            if (tvEnd == null) {
                break missingId;
            }

            id = R.id.tv_goodssource;
            TextView tvGoodssource = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodssource == null) {
                break missingId;
            }

            id = R.id.tv_start;
            TextView tvStart = ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }

            // Runs only when all ten lookups returned views. The LinearLayout cast must hold for
            // the layout's top view, or a ClassCastException is thrown.
            return new FragmentGoodssourceBinding((LinearLayout) rootView, llDefault, llEnd, llFilter, llStart, recyclerView, rlHeader, smartRefreshLayout, tvEnd, tvGoodssource, tvStart);
        }
        // For example, if ll_filter is missing, ll_default and ll_end are found, id ends as
        // R.id.ll_filter, and getResourceName turns it into the full package:type/entry name shown
        // in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
