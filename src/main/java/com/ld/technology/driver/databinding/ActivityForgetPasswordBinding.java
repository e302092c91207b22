/*
 * Wraps the view tree of the password reset screen: a LinearLayout root holding phone,
 * verification-code, new-password and confirm-password inputs, their title labels, a send-code
 * label, two show-password icons, a submit button and the toolbar include. inflate inflates the
 * layout and delegates to bind. bind finds all fourteen children by id, in the order they are
 * declared, and wraps the toolbar include in its own binding. Only when every lookup succeeds does
 * the private constructor store them. A single missing id aborts the whole bind with an exception
 * that names it.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
 * A view binding class for the layout: activity_forget_password
 */
public final class ActivityForgetPasswordBinding implements ViewBinding {
    /**
     * Private root returned by getRoot as a LinearLayout, which the cast in bind relies on.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnChangePassword;

    @NonNull
    public final EditText etConfirmPassword;

    @NonNull
    public final EditText etNewPassword;

    @NonNull
    public final EditText etPhoneNo;

    @NonNull
    public final EditText etVerifyCode;

    /**
     * Nested binding for the toolbar include, so the toolbar's views are reached through this
     * field rather than through the root.
     */
    @NonNull
    public final IncludeToolbarLayoutBinding includeToolbar;

    @NonNull
    public final ImageView ivShowConfirmPassword;

    @NonNull
    public final ImageView ivShowNewPassword;

    @NonNull
    public final RelativeLayout rlPhoneNo;

    @NonNull
    public final TextView tvConfirmPasswordTitle;

    @NonNull
    public final TextView tvNewPasswordTitle;

    @NonNull
    public final TextView tvPhoneNoTitle;

    @NonNull
    public final TextView tvSendCode;

    @NonNull
    public final TextView tvVerifyCodeTitle;

    /**
     * Takes fourteen views positionally, and many share a type: four EditTexts, two ImageViews and
     * five TextViews. The call in bind must list them in exactly this order. Swapping two
     * arguments of the same type compiles but binds each field to the wrong view.
     */
    private ActivityForgetPasswordBinding(@NonNull LinearLayout rootView,
                                          @NonNull Button btnChangePassword,
                                          @NonNull EditText etConfirmPassword,
                                          @NonNull EditText etNewPassword,
                                          @NonNull EditText etPhoneNo,
                                          @NonNull EditText etVerifyCode,
                                          @NonNull IncludeToolbarLayoutBinding includeToolbar,
                                          @NonNull ImageView ivShowConfirmPassword,
                                          @NonNull ImageView ivShowNewPassword,
                                          @NonNull RelativeLayout rlPhoneNo,
                                          @NonNull TextView tvConfirmPasswordTitle,
                                          @NonNull TextView tvNewPasswordTitle,
                                          @NonNull TextView tvPhoneNoTitle,
                                          @NonNull TextView tvSendCode,
                                          @NonNull TextView tvVerifyCodeTitle) {
        this.rootView = rootView;
        this.btnChangePassword = btnChangePassword;
        this.etConfirmPassword = etConfirmPassword;
        this.etNewPassword = etNewPassword;
        this.etPhoneNo = etPhoneNo;
        this.etVerifyCode = etVerifyCode;
        this.includeToolbar = includeToolbar;
        this.ivShowConfirmPassword = ivShowConfirmPassword;
        this.ivShowNewPassword = ivShowNewPassword;
        this.rlPhoneNo = rlPhoneNo;
        this.tvConfirmPasswordTitle = tvConfirmPasswordTitle;
        this.tvNewPasswordTitle = tvNewPasswordTitle;
        this.tvPhoneNoTitle = tvPhoneNoTitle;
        this.tvSendCode = tvSendCode;
        this.tvVerifyCodeTitle = tvVerifyCodeTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, leaving the root detached with no container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params; attachToRoot stays false and the
        // add is done explicitly below.
        View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so a caller that requests attaching must
            // pass a non-null parent.
            parent.addView(root);
        }
        // Binding happens after the optional attach, so a missing view throws after the root has
        // already been added to the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing id is reported after the block.
        int id;
        // Any break below exits this labeled block, skipping the return. Control then reaches the
        // throw with id still set to the id that was not found.
        missingId:
        {
            // The checks run in this fixed order, and the order decides which id is reported. If
            // et_phone_no and tv_send_code were both missing, the message would name et_phone_no,
            // because it is checked earlier.
            id = R.id.btn_change_password;
            Button btnChangePassword = ViewBindings.findChildViewById(rootView, id);
            if (btnChangePassword == null) {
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
            EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
            if (etVerifyCode == null) {
                break missingId;
            }

            // The include tag's id locates the toolbar's root view; the toolbar binding then wraps
            // that view.
            id = R.id.include_toolbar;
            View includeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbar == null) {
                break missingId;
            }
            // The nested bind runs in the middle of the sequence, so the toolbar is bound before
            // the image and text lookups that follow.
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

            id = R.id.rl_phone_no;
            RelativeLayout rlPhoneNo = ViewBindings.findChildViewById(rootView, id);
            if (rlPhoneNo == null) {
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

            id = R.id.tv_send_code;
            TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
            if (tvSendCode == null) {
                break missingId;
            }

            id = R.id.tv_verify_code_title;
            TextView tvVerifyCodeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVerifyCodeTitle == null) {
                break missingId;
            }

            // Casts the root to LinearLayout, so a tree with any other root type raises
            // ClassCastException instead of producing a binding.
            return new ActivityForgetPasswordBinding((LinearLayout) rootView, btnChangePassword, etConfirmPassword,
                    etNewPassword, etPhoneNo, etVerifyCode, binding_includeToolbar, ivShowConfirmPassword,
                    ivShowNewPassword, rlPhoneNo, tvConfirmPasswordTitle, tvNewPasswordTitle, tvPhoneNoTitle,
                    tvSendCode, tvVerifyCodeTitle);
        }
        // Turns the numeric id left by the failed lookup into its resource entry name, so the
        // message identifies the view. For example, failing at tv_send_code reports that entry's
        // full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
