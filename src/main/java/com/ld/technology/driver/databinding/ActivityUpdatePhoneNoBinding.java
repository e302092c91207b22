/*
 * Gives typed, final references to the views of the activity_update_phone_no layout. Inflation
 * always goes through bind, which resolves twelve required ids one after another. It wraps the
 * included toolbar in its own binding and either returns a complete instance or throws naming the
 * first absent id. Three input fields are TextInputEditText, while tvUpdatePassword is typed as a
 * Button despite its prefix.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.ld.technology.driver.R;

public final class ActivityUpdatePhoneNoBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts its argument to LinearLayout, so the layout must use that
     * root type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextInputEditText etNewCode;

    @NonNull
    public final TextInputEditText etNewPhoneNo;

    @NonNull
    public final TextInputEditText etOriginalCode;

    /**
     * Nested binding built from the included toolbar view; its children are reached through this
     * object, not through this class.
     */
    @NonNull
    public final IncludeToolbarLayoutBinding includeToolbar;

    @NonNull
    public final TextView tvNewCodeTitle;

    @NonNull
    public final TextView tvNewPhoneNo;

    @NonNull
    public final TextView tvOriginalCodeTitle;

    @NonNull
    public final TextView tvOriginalPhoneNo;

    @NonNull
    public final TextView tvOriginalPhoneNoTitle;

    @NonNull
    public final TextView tvSendNewCode;

    @NonNull
    public final TextView tvSendOriginalCode;

    @NonNull
    public final Button tvUpdatePassword;

    /**
     * Only bind calls this, after confirming that each view exists, so no field is ever null.
     */
    private ActivityUpdatePhoneNoBinding(@NonNull LinearLayout rootView,
            @NonNull TextInputEditText etNewCode, @NonNull TextInputEditText etNewPhoneNo,
            @NonNull TextInputEditText etOriginalCode,
            @NonNull IncludeToolbarLayoutBinding includeToolbar,
            @NonNull TextView tvNewCodeTitle, @NonNull TextView tvNewPhoneNo,
            @NonNull TextView tvOriginalCodeTitle, @NonNull TextView tvOriginalPhoneNo,
            @NonNull TextView tvOriginalPhoneNoTitle, @NonNull TextView tvSendNewCode,
            @NonNull TextView tvSendOriginalCode, @NonNull Button tvUpdatePassword) {
        this.rootView = rootView;
        this.etNewCode = etNewCode;
        this.etNewPhoneNo = etNewPhoneNo;
        this.etOriginalCode = etOriginalCode;
        this.includeToolbar = includeToolbar;
        this.tvNewCodeTitle = tvNewCodeTitle;
        this.tvNewPhoneNo = tvNewPhoneNo;
        this.tvOriginalCodeTitle = tvOriginalCodeTitle;
        this.tvOriginalPhoneNo = tvOriginalPhoneNo;
        this.tvOriginalPhoneNoTitle = tvOriginalPhoneNoTitle;
        this.tvSendNewCode = tvSendNewCode;
        this.tvSendOriginalCode = tvSendOriginalCode;
        this.tvUpdatePassword = tvUpdatePassword;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUpdatePhoneNoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, leaving the caller to add the root to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUpdatePhoneNoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives the parent only to generate layout params; attachment is done
        // manually below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_update_phone_no, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A layout missing any required id makes this call throw instead of returning.
        return bind(root);
    }

    @NonNull
    public static ActivityUpdatePhoneNoBinding bind(@NonNull View rootView) {
        // Tracks the id currently being looked up, so the throw after the block can name the one
        // that failed.
        int id;
        // A null from any lookup breaks out of this block past the return. Lookups run in the
        // written order and stop at the first absence; for instance, if et_new_code and
        // et_new_phone_no exist but et_original_code does not, id is R.id.et_original_code when
        // control leaves.
        missingId: {
            id = R.id.et_new_code;
            // Returns null rather than throwing when no descendant of rootView has this id, which
            // is why each result is checked.
            TextInputEditText etNewCode = ViewBindings.findChildViewById(rootView, id);
            if (etNewCode == null) {
                break missingId;
            }

            id = R.id.et_new_phone_no;
            TextInputEditText etNewPhoneNo = ViewBindings.findChildViewById(rootView, id);
            if (etNewPhoneNo == null) {
                break missingId;
            }

            id = R.id.et_original_code;
            TextInputEditText etOriginalCode = ViewBindings.findChildViewById(rootView, id);
            if (etOriginalCode == null) {
                break missingId;
            }

            id = R.id.include_toolbar;
            View includeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbar == null) {
                break missingId;
            }
            // Only the nested binding for the included toolbar is stored; the raw included view is
            // not kept.
            IncludeToolbarLayoutBinding binding_includeToolbar = IncludeToolbarLayoutBinding.bind(includeToolbar);

            id = R.id.tv_new_code_title;
            TextView tvNewCodeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNewCodeTitle == null) {
                break missingId;
            }

            id = R.id.tv_new_phone_no;
            TextView tvNewPhoneNo = ViewBindings.findChildViewById(rootView, id);
            if (tvNewPhoneNo == null) {
                break missingId;
            }

            id = R.id.tv_original_code_title;
            TextView tvOriginalCodeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginalCodeTitle == null) {
                break missingId;
            }

            id = R.id.tv_original_phone_no;
            TextView tvOriginalPhoneNo = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginalPhoneNo == null) {
                break missingId;
            }

            id = R.id.tv_original_phone_no_title;
            TextView tvOriginalPhoneNoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginalPhoneNoTitle == null) {
                break missingId;
            }

            id = R.id.tv_send_new_code;
            TextView tvSendNewCode = ViewBindings.findChildViewById(rootView, id);
            if (tvSendNewCode == null) {
                break missingId;
            }

            id = R.id.tv_send_original_code;
            TextView tvSendOriginalCode = ViewBindings.findChildViewById(rootView, id);
            if (tvSendOriginalCode == null) {
                break missingId;
            }

            id = R.id.tv_update_password;
            // Stored as a Button, so the view with this id must be a Button or a subclass of it.
            Button tvUpdatePassword = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdatePassword == null) {
                break missingId;
            }

            // Runs only after all twelve views are found; the cast fails unless the root is a
            // LinearLayout.
            return new ActivityUpdatePhoneNoBinding((LinearLayout) rootView, etNewCode,
                    etNewPhoneNo, etOriginalCode, binding_includeToolbar, tvNewCodeTitle,
                    tvNewPhoneNo, tvOriginalCodeTitle, tvOriginalPhoneNo, tvOriginalPhoneNoTitle,
                    tvSendNewCode, tvSendOriginalCode, tvUpdatePassword);
        }
        // Converts the failing numeric id into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
