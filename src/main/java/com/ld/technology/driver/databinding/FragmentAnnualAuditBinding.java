/*
 * Binds the two include blocks of fragment_annual_audit to typed fields, each wrapped in its own
 * IncludeAnnualLayoutBinding. Both inflate overloads end in bind, and a caller may also pass an
 * existing root to bind directly. bind looks up the includes in turn and either builds the binding
 * or throws, naming the first id it could not find.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

/**
 * 年审
 */
public final class FragmentAnnualAuditBinding implements ViewBinding {
    /**
     * Handed back by getRoot, typed as a LinearLayout because bind casts the layout's top view to
     * that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IncludeAnnualLayoutBinding includeTransportAnnual;

    @NonNull
    public final IncludeAnnualLayoutBinding includeVehicleAnnual;

    private FragmentAnnualAuditBinding(@NonNull LinearLayout rootView, @NonNull IncludeAnnualLayoutBinding includeTransportAnnual, @NonNull IncludeAnnualLayoutBinding includeVehicleAnnual) {
        this.rootView = rootView;
        this.includeTransportAnnual = includeTransportAnnual;
        this.includeVehicleAnnual = includeVehicleAnnual;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAnnualAuditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAnnualAuditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToParent false gives the root layout params from
        // parent for its layout_ attributes, while the call still returns the root itself. The
        // root is then added by hand below, so a caller passing true must also supply a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_annual_audit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAnnualAuditBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id it is about to look up before the lookup, so when a lookup
        // misses and control leaves this block, id still holds the missing view's id. The label
        // and the String declared after it can share a name because Java keeps labels in a
        // separate namespace.
        missingId: {
            id = R.id.include_transport_annual;
            View includeTransportAnnual = ViewBindings.findChildViewById(rootView, id);
            if (includeTransportAnnual != null) {
                IncludeAnnualLayoutBinding binding_includeTransportAnnual = IncludeAnnualLayoutBinding.bind(includeTransportAnnual);
                id = R.id.include_vehicle_annual;
                View includeVehicleAnnual = ViewBindings.findChildViewById(rootView, id);
                if (includeVehicleAnnual != null) {
                    IncludeAnnualLayoutBinding binding_includeVehicleAnnual = IncludeAnnualLayoutBinding.bind(includeVehicleAnnual);
                    return new FragmentAnnualAuditBinding((LinearLayout) rootView, binding_includeTransportAnnual, binding_includeVehicleAnnual);
                }
            }
            // Reached only when a lookup came back null, because the success path returns from
            // inside the block.
            break missingId;
        }
        // For example, if include_vehicle_annual is absent, id holds that value and
        // getResourceName returns its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
