/*
 * Exposes the views of the activity_modify_password layout, a LinearLayout root holding the
 * toolbar include, one button, four edit texts, three image views, two relative layouts and eight
 * text views, as final public fields. Both inflate methods end in bind, which resolves the
 * nineteen children one by one in a fixed order and only then calls the private constructor. The
 * first absent child ends binding with a NullPointerException naming its id, so a caller that
 * receives an instance can use every field without null checks.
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
 * Every field is final and assigned once by the constructor, so the references never change after
 * binding.
 */
public final class ActivityModifyPasswordBinding implements ViewBinding {
  /**
   * Typed LinearLayout to match the cast in bind, so getRoot returns it without a further cast.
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
  public final EditText etOriginalPassword;

  @NonNull
  public final EditText etVerifyCode;

  /**
   * Toolbar children are reached through this nested binding rather than through fields of this
   * class.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding includeToolbar;

  @NonNull
  public final ImageView ivShowConfirmPassword;

  @NonNull
  public final ImageView ivShowNewPassword;

  @NonNull
  public final ImageView ivShowOriginalPassword;

  @NonNull
  public final RelativeLayout rlOriginalPassword;

  @NonNull
  public final RelativeLayout rlPhoneNo;

  @NonNull
  public final TextView tvConfirmPasswordTitle;

  @NonNull
  public final TextView tvModifyType;

  @NonNull
  public final TextView tvNewPasswordTitle;

  @NonNull
  public final TextView tvOriginalPasswordTitle;

  @NonNull
  public final TextView tvPhoneNo;

  @NonNull
  public final TextView tvPhoneNoTitle;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvVerifyCodeTitle;

  /**
   * Takes the root and all nineteen children in the same order bind finds them; the argument order
   * in bind's call must match this list, since many neighbouring parameters share a type and a
   * swap would still compile.
   */
  private ActivityModifyPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnChangePassword, @NonNull EditText etConfirmPassword,
      @NonNull EditText etNewPassword, @NonNull EditText etOriginalPassword,
      @NonNull EditText etVerifyCode, @NonNull IncludeToolbarLayoutBinding includeToolbar,
      @NonNull ImageView ivShowConfirmPassword, @NonNull ImageView ivShowNewPassword,
      @NonNull ImageView ivShowOriginalPassword, @NonNull RelativeLayout rlOriginalPassword,
      @NonNull RelativeLayout rlPhoneNo, @NonNull TextView tvConfirmPasswordTitle,
      @NonNull TextView tvModifyType, @NonNull TextView tvNewPasswordTitle,
      @NonNull TextView tvOriginalPasswordTitle, @NonNull TextView tvPhoneNo,
      @NonNull TextView tvPhoneNoTitle, @NonNull TextView tvSendCode,
      @NonNull TextView tvVerifyCodeTitle) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.etOriginalPassword = etOriginalPassword;
    this.etVerifyCode = etVerifyCode;
    this.includeToolbar = includeToolbar;
    this.ivShowConfirmPassword = ivShowConfirmPassword;
    this.ivShowNewPassword = ivShowNewPassword;
    this.ivShowOriginalPassword = ivShowOriginalPassword;
    this.rlOriginalPassword = rlOriginalPassword;
    this.rlPhoneNo = rlPhoneNo;
    this.tvConfirmPasswordTitle = tvConfirmPasswordTitle;
    this.tvModifyType = tvModifyType;
    this.tvNewPasswordTitle = tvNewPasswordTitle;
    this.tvOriginalPasswordTitle = tvOriginalPasswordTitle;
    this.tvPhoneNo = tvPhoneNo;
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
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is not placed anywhere and
    // the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; the attach flag is handled below so
    // the value returned by the inflater is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_modify_password, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, before any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the same order as the fields are declared; each sets id first so the code
    // after the block knows which lookup failed.
    missingId: {
      id = R.id.btn_change_password;
      // findChildViewById walks the descendants of rootView and returns null rather than throwing
      // when the id is absent, which is why each lookup is followed by a null check.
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

      id = R.id.et_original_password;
      EditText etOriginalPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOriginalPassword == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The include's root view is passed to the toolbar binding, so its own children are resolved
      // there, not in this method.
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

      id = R.id.iv_show_original_password;
      ImageView ivShowOriginalPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivShowOriginalPassword == null) {
        break missingId;
      }

      id = R.id.rl_original_password;
      RelativeLayout rlOriginalPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlOriginalPassword == null) {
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

      id = R.id.tv_modify_type;
      TextView tvModifyType = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyType == null) {
        break missingId;
      }

      id = R.id.tv_new_password_title;
      TextView tvNewPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPasswordTitle == null) {
        break missingId;
      }

      id = R.id.tv_original_password_title;
      TextView tvOriginalPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPasswordTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_no;
      TextView tvPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNo == null) {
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

      // Reached only when all nineteen lookups succeeded; the cast to LinearLayout fails with
      // ClassCastException if bind was given a root of another type.
      return new ActivityModifyPasswordBinding((LinearLayout) rootView, btnChangePassword,
          etConfirmPassword, etNewPassword, etOriginalPassword, etVerifyCode, binding_includeToolbar,
          ivShowConfirmPassword, ivShowNewPassword, ivShowOriginalPassword, rlOriginalPassword,
          rlPhoneNo, tvConfirmPasswordTitle, tvModifyType, tvNewPasswordTitle,
          tvOriginalPasswordTitle, tvPhoneNo, tvPhoneNoTitle, tvSendCode, tvVerifyCodeTitle);
    }
    // If, say, every view up to tv_phone_no_title is found but tv_send_code is not, id holds
    // R.id.tv_send_code and the message ends with its resource name, of the form
    // package:id/tv_send_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
