/*
 * Holds typed references to the views of the activity_update_password layout, so calling code can
 * reach them without doing its own lookups. Both inflate overloads build the layout and pass it to
 * bind. bind finds each required child by id in a fixed order, then either returns a fully
 * populated instance or throws. The toolbar is an included layout, so it is stored as its own
 * nested binding rather than as a plain view. Every field is final and set only by the private
 * constructor, so an instance never changes after bind returns it.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.ld.technology.driver.R;

public final class ActivityUpdatePasswordBinding implements ViewBinding {
    /**
     * Top-level view of the layout. bind casts the view it is given to LinearLayout, so the
     * layout's root element must be of that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnUpdatePassword;

    @NonNull
    public final EditText etConfirmPassword;

    @NonNull
    public final EditText etNewPassword;

    @NonNull
    public final EditText etPhoneNo;

    @NonNull
    public final TextInputEditText etVerifyCode;

    /**
     * Nested binding for the included toolbar rather than the raw included view; reach the
     * toolbar's children through this object.
     */
    @NonNull
    public final IncludeToolbarLayoutBinding includeToolbar;

    @NonNull
    public final ImageView ivShowConfirmPassword;

    @NonNull
    public final ImageView ivShowNewPassword;

    @NonNull
    public final TextView tvConfirmPasswordTitle;

    @NonNull
    public final TextView tvNewPasswordTitle;

    @NonNull
    public final TextView tvPhoneNoTitle;

    @NonNull
    public final TextView tvSendOriginalCode;

    @NonNull
    public final TextView tvVerifyCodeTitle;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * was found in the view tree.
     */
    private ActivityUpdatePasswordBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnUpdatePassword, @NonNull EditText etConfirmPassword,
            @NonNull EditText etNewPassword, @NonNull EditText etPhoneNo,
            @NonNull TextInputEditText etVerifyCode,
            @NonNull IncludeToolbarLayoutBinding includeToolbar,
            @NonNull ImageView ivShowConfirmPassword, @NonNull ImageView ivShowNewPassword,
            @NonNull TextView tvConfirmPasswordTitle, @NonNull TextView tvNewPasswordTitle,
            @NonNull TextView tvPhoneNoTitle, @NonNull TextView tvSendOriginalCode,
            @NonNull TextView tvVerifyCodeTitle) {
        this.rootView = rootView;
        this.btnUpdatePassword = btnUpdatePassword;
        this.etConfirmPassword = etConfirmPassword;
        this.etNewPassword = etNewPassword;
        this.etPhoneNo = etPhoneNo;
        this.etVerifyCode = etVerifyCode;
        this.includeToolbar = includeToolbar;
        this.ivShowConfirmPassword = ivShowConfirmPassword;
        this.ivShowNewPassword = ivShowNewPassword;
        this.tvConfirmPasswordTitle = tvConfirmPasswordTitle;
        this.tvNewPasswordTitle = tvNewPasswordTitle;
        this.tvPhoneNoTitle = tvPhoneNoTitle;
        this.tvSendOriginalCode = tvSendOriginalCode;
        this.tvVerifyCodeTitle = tvVerifyCodeTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and the
        // caller must attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true. The parent is still passed so
        // the inflater can build matching layout params, and the next line attaches the view by
        // hand. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_update_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // All lookups happen in bind, so an inflated layout that lacks a required id throws from
        // here.
        return bind(root);
    }

    @NonNull
    public static ActivityUpdatePasswordBinding bind(@NonNull View rootView) {
        // Holds the id of the most recent lookup. After a break it still names the view that was
        // not found, and the error message below reports that name.
        int id;
        // Each failed lookup breaks out of this labeled block, which skips the return and falls
        // through to the throw. Views are checked in the order below, and the first missing one
        // ends the search. For example, if btn_update_password exists but et_confirm_password does
        // not, id equals R.id.et_confirm_password at the break.
        missingId: {
            id = R.id.btn_update_password;
            // findChildViewById searches the descendants of rootView and returns null when none
            // carries the id; the result takes the declared type by inference.
            Button btnUpdatePassword = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdatePassword == null) {
                break missingId;
            }

            id = R.id.et_confirm_password;
            EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
            if (etConfirmPassword == null) {
                break missingId;
            }

            id = R.id.et_new_password;
            EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (etNewPassword == null) {
                break missingId;
            }

            id = R.id.et_phone_no;
            EditText etPhoneNo = ViewBindings.findChildViewById(rootView, id);
            if (etPhoneNo == null) {
                break missingId;
            }

            id = R.id.et_verify_code;
            TextInputEditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
            if (etVerifyCode == null) {
                break missingId;
            }

            id = R.id.include_toolbar;
            View includeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbar == null) {
                break missingId;
            }
            // The included view is handed to IncludeToolbarLayoutBinding.bind, and only the
            // resulting nested binding is kept.
            IncludeToolbarLayoutBinding binding_includeToolbar = IncludeToolbarLayoutBinding.bind(includeToolbar);

            id = R.id.iv_show_confirm_password;
            ImageView ivShowConfirmPassword = ViewBindings.findChildViewById(rootView, id);
            if (ivShowConfirmPassword == null) {
                break missingId;
            }

            id = R.id.iv_show_new_password;
            ImageView ivShowNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (ivShowNewPassword == null) {
                break missingId;
            }

            id = R.id.tv_confirm_password_title;
            TextView tvConfirmPasswordTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmPasswordTitle == null) {
                break missingId;
            }

            id = R.id.tv_new_password_title;
            TextView tvNewPasswordTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNewPasswordTitle == null) {
                break missingId;
            }

            id = R.id.tv_phone_no_title;
            TextView tvPhoneNoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNoTitle == null) {
                break missingId;
            }

            id = R.id.tv_send_original_code;
            TextView tvSendOriginalCode = ViewBindings.findChildViewById(rootView, id);
            if (tvSendOriginalCode == null) {
                break missingId;
            }

            id = R.id.tv_verify_code_title;
            TextView tvVerifyCodeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVerifyCodeTitle == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeed. The cast requires the given root to
            // be a LinearLayout.
            return new ActivityUpdatePasswordBinding((LinearLayout) rootView, btnUpdatePassword,
                    etConfirmPassword, etNewPassword, etPhoneNo, etVerifyCode, binding_includeToolbar,
                    ivShowConfirmPassword, ivShowNewPassword, tvConfirmPasswordTitle,
                    tvNewPasswordTitle, tvPhoneNoTitle, tvSendOriginalCode, tvVerifyCodeTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // ends in something like id/et_confirm_password rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
