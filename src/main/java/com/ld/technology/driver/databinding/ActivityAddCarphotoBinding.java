/*
 * Gives typed, non-null fields for the nine required views of the activity_add_carphoto layout,
 * including the toolbar include as a nested binding. Callers either use inflate, which builds the
 * layout and hands its root to bind, or call bind on a root already inflated from that layout.
 * bind checks each id in a fixed order and builds the object only when none is missing. Otherwise
 * it throws a NullPointerException naming the first id it could not find.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

/**
 * Immutable once built: all fields are final and set only by the private constructor.
 */
public final class ActivityAddCarphotoBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final IncludeToolbarLayoutBinding includeToolbar;

    @NonNull
    public final ImageView ivCarPhoto;

    /**
     * Typed RelativeLayout, since bind reads the ll_bottom id as a RelativeLayout; a view of
     * another type fails that cast.
     */
    @NonNull
    public final RelativeLayout llBottom;

    @NonNull
    public final RelativeLayout rlPhoto;

    /**
     * Typed LinearLayout; bind's lookup for rl_upload_layout casts to that type.
     */
    @NonNull
    public final LinearLayout rlUploadLayout;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUpload;

    /**
     * Private, so instances exist only after bind has found all nine views; arguments are stored
     * as given.
     */
    private ActivityAddCarphotoBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
            @NonNull IncludeToolbarLayoutBinding includeToolbar, @NonNull ImageView ivCarPhoto,
            @NonNull RelativeLayout llBottom, @NonNull RelativeLayout rlPhoto,
            @NonNull LinearLayout rlUploadLayout, @NonNull TextView tvTip, @NonNull TextView tvTitle,
            @NonNull TextView tvUpload) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.includeToolbar = includeToolbar;
        this.ivCarPhoto = ivCarPhoto;
        this.llBottom = llBottom;
        this.rlPhoto = rlPhoto;
        this.rlUploadLayout = rlUploadLayout;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
        this.tvUpload = tvUpload;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddCarphotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddCarphotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets layout params come from the parent, while
        // attachment is left to the step below. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_add_carphoto, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddCarphotoBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which names it in the error.
        int id;
        // Labeled block: each null lookup breaks out to the error code after it; success leaves
        // only by returning.
        missingId: {
            id = R.id.btn_next;
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.include_toolbar;
            View includeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbar == null) {
                break missingId;
            }
            // The include's root, found as a plain View, is handed to the toolbar binding, which
            // types its inner views.
            IncludeToolbarLayoutBinding binding_includeToolbar = IncludeToolbarLayoutBinding.bind(includeToolbar);

            id = R.id.iv_car_photo;
            ImageView ivCarPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivCarPhoto == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            RelativeLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.rl_photo;
            RelativeLayout rlPhoto = ViewBindings.findChildViewById(rootView, id);
            if (rlPhoto == null) {
                break missingId;
            }

            id = R.id.rl_upload_layout;
            LinearLayout rlUploadLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlUploadLayout == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_upload;
            TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
            if (tvUpload == null) {
                break missingId;
            }

            // Runs only after all nine lookups pass; the root must be a RelativeLayout, or this
            // cast throws ClassCastException.
            return new ActivityAddCarphotoBinding((RelativeLayout) rootView, btnNext, binding_includeToolbar, ivCarPhoto,
                    llBottom, rlPhoto, rlUploadLayout, tvTip, tvTitle, tvUpload);
        }
        // id holds the first id that failed in lookup order. For example, if iv_car_photo and
        // tv_upload are both missing, only iv_car_photo is named. getResourceName gives its full
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
