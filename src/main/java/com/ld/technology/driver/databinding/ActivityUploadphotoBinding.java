/*
 * Wraps the activity_uploadphoto layout, whose root is a RelativeLayout, in typed final fields.
 * bind resolves six ids in order and then returns the instance, or throws with the name of the
 * first id it cannot find. This layout has no included layouts, so every field is a plain view.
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

public final class ActivityUploadphotoBinding implements ViewBinding {
    /**
     * Root of the layout. Unlike the LinearLayout roots used elsewhere, bind casts this one to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivDemo;

    @NonNull
    public final LinearLayout llPhototype;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvPhotoalbum;

    @NonNull
    public final TextView tvTakephoto;

    /**
     * Reachable only from bind, which supplies views it has already found.
     */
    private ActivityUploadphotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDemo,
            @NonNull LinearLayout llPhototype, @NonNull TextView tvCancel,
            @NonNull TextView tvMessage, @NonNull TextView tvPhotoalbum,
            @NonNull TextView tvTakephoto) {
        this.rootView = rootView;
        this.ivDemo = ivDemo;
        this.llPhototype = llPhototype;
        this.tvCancel = tvCancel;
        this.tvMessage = tvMessage;
        this.tvPhotoalbum = tvPhotoalbum;
        this.tvTakephoto = tvTakephoto;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUploadphotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent or attachment; the caller adds the root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUploadphotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params, and the view is attached on the next line.
        // Pass a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_uploadphoto, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUploadphotoBinding bind(@NonNull View rootView) {
        // Holds the last id tried, which the message after the block reports if that lookup
        // failed.
        int id;
        // Any null result breaks to the throw. For example, if iv_demo and ll_phototype are found
        // but tv_cancel is not, id is R.id.tv_cancel and the three remaining ids are never looked
        // up.
        missingId: {
            id = R.id.iv_demo;
            ImageView ivDemo = ViewBindings.findChildViewById(rootView, id);
            if (ivDemo == null) {
                break missingId;
            }

            id = R.id.ll_phototype;
            LinearLayout llPhototype = ViewBindings.findChildViewById(rootView, id);
            if (llPhototype == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_photoalbum;
            TextView tvPhotoalbum = ViewBindings.findChildViewById(rootView, id);
            if (tvPhotoalbum == null) {
                break missingId;
            }

            id = R.id.tv_takephoto;
            TextView tvTakephoto = ViewBindings.findChildViewById(rootView, id);
            if (tvTakephoto == null) {
                break missingId;
            }

            // Runs once all six views are present; the cast fails unless the root is a
            // RelativeLayout.
            return new ActivityUploadphotoBinding((RelativeLayout) rootView, ivDemo, llPhototype,
                    tvCancel, tvMessage, tvPhotoalbum, tvTakephoto);
        }
        // Translates the numeric id into its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
