/*
 * Binds fragment_carrier_info to typed fields: two include blocks, each wrapped in its own binding
 * type, plus three LinearLayouts and two RelativeLayouts. The root is a NestedScrollView, so
 * getRoot returns that type. Both inflate overloads funnel into bind, which checks every view in
 * id-name order and throws, naming the first id that is absent. Otherwise it passes all seven
 * results to the private constructor in that same order.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

/**
 * Holds only final references taken from one bound view tree. There is no other state, and nothing
 * is looked up again after bind.
 */
public final class FragmentCarrierInfoBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Wraps the included subtree found under include_goods_source_info_layout, giving access to
     * that subtree's own views.
     */
    @NonNull
    public final IncludeGoodsSourceInfoBinding includeGoodsSourceInfoLayout;

    /**
     * Wraps the included subtree found under include_route_info_layout. It is a different binding
     * type from the goods-source include, so the two subtrees have different inner layouts.
     */
    @NonNull
    public final IncludeRouteInfoBinding includeRouteInfoLayout;

    @NonNull
    public final LinearLayout llBankName;

    @NonNull
    public final LinearLayout llCarInfo;

    @NonNull
    public final LinearLayout llMainDriver;

    @NonNull
    public final RelativeLayout rlCollectionInfo;

    @NonNull
    public final RelativeLayout rlDriverInfo;

    /**
     * The parameter order must match the argument order in bind, because every non-root parameter
     * is a view or binding of its own type and is assigned straight to the field of the same name.
     */
    private FragmentCarrierInfoBinding(@NonNull NestedScrollView rootView,
            @NonNull IncludeGoodsSourceInfoBinding includeGoodsSourceInfoLayout,
            @NonNull IncludeRouteInfoBinding includeRouteInfoLayout,
            @NonNull LinearLayout llBankName, @NonNull LinearLayout llCarInfo,
            @NonNull LinearLayout llMainDriver, @NonNull RelativeLayout rlCollectionInfo,
            @NonNull RelativeLayout rlDriverInfo) {
        this.rootView = rootView;
        this.includeGoodsSourceInfoLayout = includeGoodsSourceInfoLayout;
        this.includeRouteInfoLayout = includeRouteInfoLayout;
        this.llBankName = llBankName;
        this.llCarInfo = llCarInfo;
        this.llMainDriver = llMainDriver;
        this.rlCollectionInfo = rlCollectionInfo;
        this.rlDriverInfo = rlDriverInfo;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCarrierInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCarrierInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the root take layout params from parent without being
        // attached. The explicit addView then attaches it, so attachToParent true calls addView on
        // parent and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_carrier_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCarrierInfoBinding bind(@NonNull View rootView) {
        int id;
        // The two includes are nested conditions, while the five plain views each break out on
        // null. Either way the search stops at the first absent id, and id is left holding that
        // id.
        missingId: {
            id = R.id.include_goods_source_info_layout;
            View includeGoodsSourceInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (includeGoodsSourceInfoLayout != null) {
                // The include's binding is built right after its view is found and before the
                // route include is looked up.
                IncludeGoodsSourceInfoBinding binding_includeGoodsSourceInfoLayout = IncludeGoodsSourceInfoBinding.bind(includeGoodsSourceInfoLayout);
                id = R.id.include_route_info_layout;
                View includeRouteInfoLayout = ViewBindings.findChildViewById(rootView, id);
                if (includeRouteInfoLayout != null) {
                    IncludeRouteInfoBinding binding_includeRouteInfoLayout = IncludeRouteInfoBinding.bind(includeRouteInfoLayout);
                    id = R.id.ll_bank_name;
                    // The generic lookup result is assigned directly to LinearLayout. A view of
                    // another class with this id would raise a ClassCastException instead of
                    // reaching the null check.
                    LinearLayout llBankName = ViewBindings.findChildViewById(rootView, id);
                    if (llBankName == null) {
                        break missingId;
                    }

                    id = R.id.ll_car_info;
                    LinearLayout llCarInfo = ViewBindings.findChildViewById(rootView, id);
                    if (llCarInfo == null) {
                        break missingId;
                    }

                    id = R.id.ll_main_driver;
                    LinearLayout llMainDriver = ViewBindings.findChildViewById(rootView, id);
                    if (llMainDriver == null) {
                        break missingId;
                    }

                    id = R.id.rl_collection_info;
                    RelativeLayout rlCollectionInfo = ViewBindings.findChildViewById(rootView, id);
                    if (rlCollectionInfo == null) {
                        break missingId;
                    }

                    id = R.id.rl_driver_info;
                    RelativeLayout rlDriverInfo = ViewBindings.findChildViewById(rootView, id);
                    if (rlDriverInfo == null) {
                        break missingId;
                    }

                    // Reached only when all seven lookups succeeded. The cast requires the
                    // layout's top view to be a NestedScrollView.
                    return new FragmentCarrierInfoBinding((NestedScrollView) rootView, binding_includeGoodsSourceInfoLayout, binding_includeRouteInfoLayout, llBankName, llCarInfo, llMainDriver, rlCollectionInfo, rlDriverInfo);
                }
            }
        }
        // For example, if ll_main_driver is missing, the two includes and the first two
        // LinearLayouts are found, id ends as R.id.ll_main_driver, and its full resource name is
        // added to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
