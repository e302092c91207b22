/*
 * Gives typed access to the upload layout's LinearLayout root and its ten required views: images,
 * text, nested layouts and a plain View. inflate builds the layout and passes its root to bind.
 * bind resolves the views in a fixed order, casts the root into llUpload, and returns a populated
 * binding only if every lookup succeeds; otherwise it throws, naming the first id that was absent.
 * Because the fields are final and set once, the binding stays tied to one inflated tree.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

public final class IncludeUploadLayoutBinding implements ViewBinding {
    /**
     * Declared as LinearLayout, so getRoot returns that type, and a root of any other class fails
     * in bind's cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPhotoAudit;

    @NonNull
    public final ImageView ivPhotoBack;

    @NonNull
    public final ImageView ivPhotoFront;

    @NonNull
    public final ImageView ivTip;

    @NonNull
    public final LinearLayout llTipLayout;

    /**
     * The same object as rootView; bind assigns it by casting the root, not by an id lookup.
     */
    @NonNull
    public final LinearLayout llUpload;

    @NonNull
    public final RelativeLayout rlUploadLayout;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as plain View, so the lookup for view_middle accepts any view class carrying that id.
     */
    @NonNull
    public final View viewMiddle;

    /**
     * Private; every instance comes through bind with all arguments already null-checked.
     */
    private IncludeUploadLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivPhotoAudit, @NonNull ImageView ivPhotoBack,
            @NonNull ImageView ivPhotoFront, @NonNull ImageView ivTip,
            @NonNull LinearLayout llTipLayout, @NonNull LinearLayout llUpload,
            @NonNull RelativeLayout rlUploadLayout, @NonNull TextView tvMessage,
            @NonNull TextView tvTitle, @NonNull View viewMiddle) {
        this.rootView = rootView;
        this.ivPhotoAudit = ivPhotoAudit;
        this.ivPhotoBack = ivPhotoBack;
        this.ivPhotoFront = ivPhotoFront;
        this.ivTip = ivTip;
        this.llTipLayout = llTipLayout;
        this.llUpload = llUpload;
        this.rlUploadLayout = rlUploadLayout;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
        this.viewMiddle = viewMiddle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeUploadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeUploadLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching the root; the parent, if present, only supplies
        // layout params here.
        View root = inflater.inflate(R.layout.include_upload_layout, parent, false);
        // If this is true, parent must be non-null, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeUploadLayoutBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so after a break it still holds the id that failed.
        int id;
        missingId: {
            // Lookups run in a fixed order, and the first null ends the search, so only one
            // missing id is ever reported even if several are absent.
            id = R.id.iv_photo_audit;
            ImageView ivPhotoAudit = ViewBindings.findChildViewById(rootView, id);
            if (ivPhotoAudit == null) {
                break missingId;
            }

            id = R.id.iv_photo_back;
            ImageView ivPhotoBack = ViewBindings.findChildViewById(rootView, id);
            if (ivPhotoBack == null) {
                break missingId;
            }

            id = R.id.iv_photo_front;
            ImageView ivPhotoFront = ViewBindings.findChildViewById(rootView, id);
            if (ivPhotoFront == null) {
                break missingId;
            }

            id = R.id.iv_tip;
            ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
            if (ivTip == null) {
                break missingId;
            }

            id = R.id.ll_tip_layout;
            // The generic result is cast to the variable's type, so a view with this id but of
            // another class throws ClassCastException rather than the missing-view error.
            LinearLayout llTipLayout = ViewBindings.findChildViewById(rootView, id);
            if (llTipLayout == null) {
                break missingId;
            }

            // The cast runs only after the first five lookups succeed, so a root of the wrong
            // class shows up only after those views are found.
            LinearLayout llUpload = (LinearLayout) rootView;

            id = R.id.rl_upload_layout;
            RelativeLayout rlUploadLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlUploadLayout == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_middle;
            View viewMiddle = ViewBindings.findChildViewById(rootView, id);
            if (viewMiddle == null) {
                break missingId;
            }

            return new IncludeUploadLayoutBinding((LinearLayout) rootView, ivPhotoAudit,
                    ivPhotoBack, ivPhotoFront, ivTip, llTipLayout, llUpload, rlUploadLayout,
                    tvMessage, tvTitle, viewMiddle);
        }
        // For example, if every view up to tv_message is found but tv_title is absent, id is
        // R.id.tv_title, and the message reports that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
