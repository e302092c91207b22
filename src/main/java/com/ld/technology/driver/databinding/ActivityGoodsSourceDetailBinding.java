/*
 * Wraps the view tree of the goods source detail screen: a RelativeLayout root holding an offer
 * button in a bottom bar and three includes, one for goods information, one for route information
 * and one for the toolbar. inflate inflates the layout and delegates to bind. bind finds each
 * include root by id and wraps it in the matching nested binding before the private constructor
 * stores everything. Any missing id stops the sequence with an exception naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

/**
 * A view binding class for the layout: activity_goods_source_detail
 */
public final class ActivityGoodsSourceDetailBinding implements ViewBinding {
    /**
     * Private root returned by getRoot as a RelativeLayout, which matches the cast in bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnOffer;

    /**
     * Nested binding for the goods information include; its views are read through this field.
     */
    @NonNull
    public final IncludeGoodsSourceInfoBinding includeGoodsSourceInfoLayout;

    /**
     * Nested binding for the route information include, built from the include's root in the same
     * way.
     */
    @NonNull
    public final IncludeRouteInfoBinding includeRouteInfoLayout;

    @NonNull
    public final IncludeToolbarLayoutBinding includeToolbar;

    @NonNull
    public final LinearLayout llBottom;

    private ActivityGoodsSourceDetailBinding(@NonNull RelativeLayout rootView,
                                             @NonNull Button btnOffer,
                                             @NonNull IncludeGoodsSourceInfoBinding includeGoodsSourceInfoLayout,
                                             @NonNull IncludeRouteInfoBinding includeRouteInfoLayout,
                                             @NonNull IncludeToolbarLayoutBinding includeToolbar,
                                             @NonNull LinearLayout llBottom) {
        this.rootView = rootView;
        this.btnOffer = btnOffer;
        this.includeGoodsSourceInfoLayout = includeGoodsSourceInfoLayout;
        this.includeRouteInfoLayout = includeRouteInfoLayout;
        this.includeToolbar = includeToolbar;
        this.llBottom = llBottom;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGoodsSourceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is left detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGoodsSourceDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only shapes layout params. The explicit add below
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_goods_source_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGoodsSourceDetailBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing id is reported after the block.
        int id;
        // A break jumps past the return to the throw, and id holds the id whose lookup failed.
        missingId:
        {
            id = R.id.btn_offer;
            Button btnOffer = ViewBindings.findChildViewById(rootView, id);
            if (btnOffer == null) {
                break missingId;
            }

            id = R.id.include_goods_source_info_layout;
            View includeGoodsSourceInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (includeGoodsSourceInfoLayout == null) {
                break missingId;
            }
            // The goods information include's root is found by its include id and wrapped by that
            // binding's own bind.
            IncludeGoodsSourceInfoBinding binding_includeGoodsSourceInfoLayout = IncludeGoodsSourceInfoBinding.bind(includeGoodsSourceInfoLayout);

            id = R.id.include_route_info_layout;
            View includeRouteInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (includeRouteInfoLayout == null) {
                break missingId;
            }
            // Bound after the goods include, so when both includes are missing the goods include's
            // id is the one reported.
            IncludeRouteInfoBinding binding_includeRouteInfoLayout = IncludeRouteInfoBinding.bind(includeRouteInfoLayout);

            id = R.id.include_toolbar;
            View includeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbar == null) {
                break missingId;
            }
            // The toolbar include is handled like the other two: the root is found by id, then
            // wrapped in a nested binding.
            IncludeToolbarLayoutBinding binding_includeToolbar = IncludeToolbarLayoutBinding.bind(includeToolbar);

            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            // The cast makes a RelativeLayout root a precondition of bind. The three nested
            // bindings are passed in the constructor's parameter order.
            return new ActivityGoodsSourceDetailBinding((RelativeLayout) rootView, btnOffer,
                    binding_includeGoodsSourceInfoLayout, binding_includeRouteInfoLayout, binding_includeToolbar,
                    llBottom);
        }
        // Resolves the failing numeric id to its resource entry name, which is appended to the
        // message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
