/*
 * Binds fragment_car_baseinfo to typed fields: three include blocks, each wrapped in
 * IncludeLicenseInfoLayoutBinding, plus one ImageView and one RelativeLayout. Both inflate
 * overloads end in bind, which checks the views in a fixed order and either builds the binding or
 * throws, naming the first id it cannot find. The three include fields share one binding type, so
 * each one wraps a separate included subtree that has the same inner layout.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

/**
 * Instances are created only through bind, since the constructor is private. Every field is final
 * and is set once.
 */
public final class FragmentCarBaseinfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IncludeLicenseInfoLayoutBinding includeCarPhoto;

    @NonNull
    public final IncludeLicenseInfoLayoutBinding includeTransportLicense;

    @NonNull
    public final IncludeLicenseInfoLayoutBinding includeVehicleLicense;

    /**
     * ivDefault and rlSetDefault are plain views that bind finds directly, not wrapped in a nested
     * binding.
     */
    @NonNull
    public final ImageView ivDefault;

    @NonNull
    public final RelativeLayout rlSetDefault;

    private FragmentCarBaseinfoBinding(@NonNull LinearLayout rootView,
            @NonNull IncludeLicenseInfoLayoutBinding includeCarPhoto,
            @NonNull IncludeLicenseInfoLayoutBinding includeTransportLicense,
            @NonNull IncludeLicenseInfoLayoutBinding includeVehicleLicense,
            @NonNull ImageView ivDefault, @NonNull RelativeLayout rlSetDefault) {
        this.rootView = rootView;
        this.includeCarPhoto = includeCarPhoto;
        this.includeTransportLicense = includeTransportLicense;
        this.includeVehicleLicense = includeVehicleLicense;
        this.ivDefault = ivDefault;
        this.rlSetDefault = rlSetDefault;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCarBaseinfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCarBaseinfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with parent but without attaching, so the root's layout_ attributes are
        // resolved against parent. The view is added by hand when requested, which means true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_car_baseinfo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCarBaseinfoBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in id-name order: include_car_photo, include_transport_license,
        // include_vehicle_license, iv_default, rl_set_default. The first null ends the search, so
        // a layout missing both iv_default and rl_set_default reports only iv_default.
        missingId: {
            id = R.id.include_car_photo;
            View includeCarPhoto = ViewBindings.findChildViewById(rootView, id);
            if (includeCarPhoto != null) {
                // The nested binding is built as soon as its view is found, ahead of the remaining
                // lookups.
                IncludeLicenseInfoLayoutBinding binding_includeCarPhoto = IncludeLicenseInfoLayoutBinding.bind(includeCarPhoto);
                id = R.id.include_transport_license;
                View includeTransportLicense = ViewBindings.findChildViewById(rootView, id);
                if (includeTransportLicense != null) {
                    IncludeLicenseInfoLayoutBinding binding_includeTransportLicense = IncludeLicenseInfoLayoutBinding.bind(includeTransportLicense);
                    id = R.id.include_vehicle_license;
                    View includeVehicleLicense = ViewBindings.findChildViewById(rootView, id);
                    if (includeVehicleLicense != null) {
                        IncludeLicenseInfoLayoutBinding binding_includeVehicleLicense = IncludeLicenseInfoLayoutBinding.bind(includeVehicleLicense);
                        id = R.id.iv_default;
                        // findChildViewById is generic, so its result is assigned straight to
                        // ImageView. A view of another class carrying this id would fail here with
                        // a ClassCastException rather than a null.
                        ImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
                        if (ivDefault == null) {
                            break missingId;
                        }

                        id = R.id.rl_set_default;
                        RelativeLayout rlSetDefault = ViewBindings.findChildViewById(rootView, id);
                        if (rlSetDefault == null) {
                            break missingId;
                        }

                        // The cast requires the layout's top view to be a LinearLayout, which
                        // matches the return type of getRoot.
                        return new FragmentCarBaseinfoBinding((LinearLayout) rootView, binding_includeCarPhoto, binding_includeTransportLicense, binding_includeVehicleLicense, ivDefault, rlSetDefault);
                    }
                }
            }
        }
        // id holds the last id that was tried, which is the one whose lookup returned null. A
        // missing rl_set_default, for example, yields a message ending in that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
