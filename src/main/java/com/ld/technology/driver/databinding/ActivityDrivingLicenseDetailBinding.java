/*
 * Wraps the view tree of the driving licence detail screen: a RelativeLayout root holding a
 * contact button in a bottom bar, a list, a re-upload include and the shared toolbar include.
 * inflate inflates the layout and delegates to bind. bind finds each child by id, wraps both
 * includes in their own bindings, and only then calls the private constructor. A missing id stops
 * the chain and becomes a NullPointerException that names the id.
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

/**
 * A view binding class for the layout: activity_driving_license_detail
 */
public final class ActivityDrivingLicenseDetailBinding implements ViewBinding {
    /**
     * Private root exposed through getRoot with its concrete RelativeLayout type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnContactCs;

    /**
     * Nested binding for the re-upload include; callers reach its views through this field rather
     * than through the root.
     */
    @NonNull
    public final IncludeReuploadLayoutBinding includeReuploadLayout;

    @NonNull
    public final IncludeToolbarLayoutBinding includeToolbar;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final RecyclerView recyclerView;

    private ActivityDrivingLicenseDetailBinding(@NonNull RelativeLayout rootView,
                                                @NonNull Button btnContactCs,
                                                @NonNull IncludeReuploadLayoutBinding includeReuploadLayout,
                                                @NonNull IncludeToolbarLayoutBinding includeToolbar,
                                                @NonNull LinearLayout llBottom,
                                                @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnContactCs = btnContactCs;
        this.includeReuploadLayout = includeReuploadLayout;
        this.includeToolbar = includeToolbar;
        this.llBottom = llBottom;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDrivingLicenseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view is detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDrivingLicenseDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is forced to false so inflation only borrows the parent's layout params.
        // The conditional add below requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_driving_license_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDrivingLicenseDetailBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing id is reported after the block.
        int id;
        // Every break below jumps past the return to the throw, and id at that point names the
        // lookup that failed.
        missingId:
        {
            id = R.id.btn_contact_cs;
            Button btnContactCs = ViewBindings.findChildViewById(rootView, id);
            if (btnContactCs == null) {
                break missingId;
            }

            id = R.id.include_reupload_layout;
            View includeReuploadLayout = ViewBindings.findChildViewById(rootView, id);
            if (includeReuploadLayout == null) {
                break missingId;
            }
            // The re-upload include is bound before the toolbar, so if both are missing the
            // re-upload id is the one reported.
            IncludeReuploadLayoutBinding binding_includeReuploadLayout = IncludeReuploadLayoutBinding.bind(includeReuploadLayout);

            id = R.id.include_toolbar;
            View includeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbar == null) {
                break missingId;
            }
            // The toolbar include's root is wrapped by its own binding class in the same way as
            // the re-upload include above.
            IncludeToolbarLayoutBinding binding_includeToolbar = IncludeToolbarLayoutBinding.bind(includeToolbar);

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

            // The root is cast to RelativeLayout, so passing a tree with a different root type
            // fails with ClassCastException.
            return new ActivityDrivingLicenseDetailBinding((RelativeLayout) rootView, btnContactCs,
                    binding_includeReuploadLayout, binding_includeToolbar, llBottom, recyclerView);
        }
        // Resolves the numeric id to its resource entry name so the exception text identifies the
        // view. For example, a missing ll_bottom yields a message ending in that entry's full
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
