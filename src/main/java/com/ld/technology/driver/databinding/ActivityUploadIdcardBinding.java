/*
 * Exposes the views of the activity_upload_idcard layout as typed final fields. Inflation feeds
 * into bind, which resolves thirteen ids in order. bind turns the two included layouts, the
 * toolbar and the upload section, into nested bindings of their own. If any id cannot be found, no
 * instance is built and bind throws, naming the first missing id.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

public final class ActivityUploadIdcardBinding implements ViewBinding {
    /**
     * Layout root. Because bind casts to LinearLayout, the root element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final CheckBox checkBox;

    /**
     * Nested binding for the included toolbar, built in bind from the included view.
     */
    @NonNull
    public final IncludeToolbarLayoutBinding includeToolbar;

    /**
     * Nested binding for the included upload section, built the same way as the toolbar; its inner
     * views are reached through this object.
     */
    @NonNull
    public final IncludeUploadLayoutBinding includeUploadLayout;

    @NonNull
    public final LinearLayout llAgreement;

    @NonNull
    public final LinearLayout llCustomer;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvContactcs;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final TextView tvIdcardno;

    @NonNull
    public final TextView tvIdcardnoTitle;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNameTitle;

    /**
     * Private, so every instance comes from bind with all fourteen arguments already resolved.
     */
    private ActivityUploadIdcardBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
            @NonNull CheckBox checkBox, @NonNull IncludeToolbarLayoutBinding includeToolbar,
            @NonNull IncludeUploadLayoutBinding includeUploadLayout,
            @NonNull LinearLayout llAgreement, @NonNull LinearLayout llCustomer,
            @NonNull TextView tvAgreement, @NonNull TextView tvContactcs, @NonNull TextView tvError,
            @NonNull TextView tvIdcardno, @NonNull TextView tvIdcardnoTitle, @NonNull TextView tvName,
            @NonNull TextView tvNameTitle) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.checkBox = checkBox;
        this.includeToolbar = includeToolbar;
        this.includeUploadLayout = includeUploadLayout;
        this.llAgreement = llAgreement;
        this.llCustomer = llCustomer;
        this.tvAgreement = tvAgreement;
        this.tvContactcs = tvContactcs;
        this.tvError = tvError;
        this.tvIdcardno = tvIdcardno;
        this.tvIdcardnoTitle = tvIdcardnoTitle;
        this.tvName = tvName;
        this.tvNameTitle = tvNameTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUploadIdcardBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent; the caller decides where to add the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUploadIdcardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflated root receives compatible layout params, but
        // attaching is left to the next line. When attachToParent is true, parent must not be
        // null.
        View root = inflater.inflate(R.layout.activity_upload_idcard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Delegates the lookups and the missing-view check to bind.
        return bind(root);
    }

    @NonNull
    public static ActivityUploadIdcardBinding bind(@NonNull View rootView) {
        // Keeps the id of the latest lookup so the error after the block can report the one that
        // failed.
        int id;
        // A failed lookup exits this block before the return and reaches the throw. Order matters
        // for the message: if btn_next and check_box exist but include_toolbar does not, id is
        // R.id.include_toolbar at the break, and later ids are never checked.
        missingId: {
            id = R.id.btn_next;
            // findChildViewById looks through the descendants of rootView and yields null when the
            // id is absent.
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.check_box;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.include_toolbar;
            View includeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbar == null) {
                break missingId;
            }
            // The toolbar view is converted into its nested binding right after being found,
            // before the next lookup.
            IncludeToolbarLayoutBinding binding_includeToolbar = IncludeToolbarLayoutBinding.bind(includeToolbar);

            id = R.id.include_upload_layout;
            View includeUploadLayout = ViewBindings.findChildViewById(rootView, id);
            if (includeUploadLayout == null) {
                break missingId;
            }
            // Same conversion for the upload section; only the nested binding is passed to the
            // constructor.
            IncludeUploadLayoutBinding binding_includeUploadLayout = IncludeUploadLayoutBinding.bind(includeUploadLayout);

            id = R.id.ll_agreement;
            LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
            if (llAgreement == null) {
                break missingId;
            }

            id = R.id.ll_customer;
            LinearLayout llCustomer = ViewBindings.findChildViewById(rootView, id);
            if (llCustomer == null) {
                break missingId;
            }

            id = R.id.tv_agreement;
            TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.tv_contactcs;
            TextView tvContactcs = ViewBindings.findChildViewById(rootView, id);
            if (tvContactcs == null) {
                break missingId;
            }

            id = R.id.tv_error;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.tv_idcardno;
            TextView tvIdcardno = ViewBindings.findChildViewById(rootView, id);
            if (tvIdcardno == null) {
                break missingId;
            }

            id = R.id.tv_idcardno_title;
            TextView tvIdcardnoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvIdcardnoTitle == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_name_title;
            TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNameTitle == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeed; the cast requires a LinearLayout
            // root.
            return new ActivityUploadIdcardBinding((LinearLayout) rootView, btnNext, checkBox,
                    binding_includeToolbar, binding_includeUploadLayout, llAgreement, llCustomer,
                    tvAgreement, tvContactcs, tvError, tvIdcardno, tvIdcardnoTitle, tvName,
                    tvNameTitle);
        }
        // getResourceName maps the numeric id to its package:type/entry name for a readable error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
