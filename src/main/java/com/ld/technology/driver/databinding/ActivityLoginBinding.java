/*
 * Collects typed references to every view the login screen needs: three input fields, the login
 * button, the logo, layout containers and a row of text views. inflate builds
 * R.layout.activity_login and hands the tree to bind, which checks seventeen ids one after another
 * and stops at the first absent one with a NullPointerException naming it. Only bind calls the
 * private constructor, so a returned binding never has a null field. getRoot exposes the
 * NestedScrollView at the top of the layout.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it as NestedScrollView so callers
   * get the concrete root type without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhoneno;

  @NonNull
  public final EditText etVerifycode;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llAppInfo;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final RelativeLayout rlVerifyLogin;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvPasswordLogin;

  @NonNull
  public final TextView tvPhoneNoLogin;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvRegisterMessage;

  @NonNull
  public final TextView tvSendVerifycode;

  /**
   * Typed only as View, so callers reach just the base View API unless they cast it.
   */
  @NonNull
  public final View viewMiddle;

  /**
   * Arguments must arrive in the same order bind passes them; many share the types EditText,
   * TextView or RelativeLayout, so a swapped pair would still compile and silently point fields at
   * the wrong views.
   */
  private ActivityLoginBinding(@NonNull NestedScrollView rootView, @NonNull Button btnLogin,
      @NonNull EditText etPassword, @NonNull EditText etPhoneno, @NonNull EditText etVerifycode,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llAppInfo, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout rlTab, @NonNull RelativeLayout rlVerifyLogin,
      @NonNull TextView tvAppVersion, @NonNull TextView tvForgetPassword,
      @NonNull TextView tvPasswordLogin, @NonNull TextView tvPhoneNoLogin,
      @NonNull TextView tvRegister, @NonNull TextView tvRegisterMessage,
      @NonNull TextView tvSendVerifycode, @NonNull View viewMiddle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etPassword = etPassword;
    this.etPhoneno = etPhoneno;
    this.etVerifycode = etVerifycode;
    this.ivLogo = ivLogo;
    this.llAppInfo = llAppInfo;
    this.llContent = llContent;
    this.rlTab = rlTab;
    this.rlVerifyLogin = rlVerifyLogin;
    this.tvAppVersion = tvAppVersion;
    this.tvForgetPassword = tvForgetPassword;
    this.tvPasswordLogin = tvPasswordLogin;
    this.tvPhoneNoLogin = tvPhoneNoLogin;
    this.tvRegister = tvRegister;
    this.tvRegisterMessage = tvRegisterMessage;
    this.tvSendVerifycode = tvSendVerifycode;
    this.viewMiddle = viewMiddle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no parent-derived LayoutParams and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is false on purpose: with true the inflater would return the parent
    // instead of the inflated root that bind needs.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    // Each step reassigns id before its lookup, so at break time id names exactly the view that
    // failed and none of the later ones is tried.
    missingId: {
      id = R.id.btn_login;
      // findChildViewById searches the descendants of rootView and skips rootView itself.
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phoneno;
      EditText etPhoneno = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneno == null) {
        break missingId;
      }

      id = R.id.et_verifycode;
      EditText etVerifycode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifycode == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_app_info;
      LinearLayout llAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAppInfo == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_tab;
      RelativeLayout rlTab = ViewBindings.findChildViewById(rootView, id);
      if (rlTab == null) {
        break missingId;
      }

      id = R.id.rl_verify_login;
      RelativeLayout rlVerifyLogin = ViewBindings.findChildViewById(rootView, id);
      if (rlVerifyLogin == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_password_login;
      TextView tvPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordLogin == null) {
        break missingId;
      }

      id = R.id.tv_phone_no_login;
      TextView tvPhoneNoLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNoLogin == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_register_message;
      TextView tvRegisterMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterMessage == null) {
        break missingId;
      }

      id = R.id.tv_send_verifycode;
      TextView tvSendVerifycode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendVerifycode == null) {
        break missingId;
      }

      // Checked last, so a missing view_middle is only reported when all sixteen earlier views
      // were found.
      id = R.id.view_middle;
      View viewMiddle = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddle == null) {
        break missingId;
      }

      // The cast expects a NestedScrollView root; a layout with another top element throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityLoginBinding((NestedScrollView) rootView, btnLogin, etPassword, etPhoneno,
          etVerifycode, ivLogo, llAppInfo, llContent, rlTab, rlVerifyLogin, tvAppVersion,
          tvForgetPassword, tvPasswordLogin, tvPhoneNoLogin, tvRegister, tvRegisterMessage,
          tvSendVerifycode, viewMiddle);
    }
    // Example: if et_verifycode is absent, the first three lookups succeed, id keeps
    // R.id.et_verifycode, and getResourceName turns it into the package:id/et_verifycode name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means no caller ever receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
