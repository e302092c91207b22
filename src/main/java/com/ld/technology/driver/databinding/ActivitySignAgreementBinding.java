/*
 * Gives the activity_sign_agreement layout one object with typed fields for two buttons, two
 * LinearLayouts, a NestedScrollView and the project's SignatureView and ProgressWebView, plus the
 * toolbar include held as its own binding. Both inflate overloads build the tree and call bind.
 * bind checks eight ids in a fixed order and calls the private constructor only when all are
 * found, so every field of a returned instance is non-null. The first absent id turns into a
 * NullPointerException carrying its resource name.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;
import com.ld.technology.driver.customview.ProgressWebView;
import com.ld.technology.driver.customview.SignatureView;

/**
 * 电子签名
 */
public final class ActivitySignAgreementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final IncludeToolbarLayoutBinding includeToolbar;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llSignature;

  /**
   * Found by the id nested_scrollview; the field name keeps that lowercase "scrollview" spelling.
   */
  @NonNull
  public final NestedScrollView nestedScrollview;

  /**
   * Project view type from the customview package, bound by the id signature_view; this class only
   * locates it.
   */
  @NonNull
  public final SignatureView signatureView;

  @NonNull
  public final ProgressWebView webView;

  private ActivitySignAgreementBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAgree,
      @NonNull Button btnClear, @NonNull IncludeToolbarLayoutBinding includeToolbar,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llSignature,
      @NonNull NestedScrollView nestedScrollview, @NonNull SignatureView signatureView,
      @NonNull ProgressWebView webView) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnClear = btnClear;
    this.includeToolbar = includeToolbar;
    this.llBottom = llBottom;
    this.llSignature = llSignature;
    this.nestedScrollview = nestedScrollview;
    this.signatureView = signatureView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the tree while parent still supplies layout
    // params. Attaching is left to the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sign_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignAgreementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are checked in the order btn_agree, btn_clear, include_toolbar, ll_bottom, ll_signature,
    // nested_scrollview, signature_view, web_view. Each lookup first sets id, so a break reports
    // the first gap. For example, if btn_clear and web_view are both absent, only btn_clear is
    // named, because lookup stops there.
    missingId: {
      id = R.id.btn_agree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_includeToolbar = IncludeToolbarLayoutBinding.bind(includeToolbar);

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_signature;
      LinearLayout llSignature = ViewBindings.findChildViewById(rootView, id);
      if (llSignature == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.signature_view;
      SignatureView signatureView = ViewBindings.findChildViewById(rootView, id);
      if (signatureView == null) {
        break missingId;
      }

      id = R.id.web_view;
      ProgressWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // All eight references are known to be non-null here; the only remaining failure is the
      // cast, if the root is not a RelativeLayout.
      return new ActivitySignAgreementBinding((RelativeLayout) rootView, btnAgree, btnClear,
          binding_includeToolbar, llBottom, llSignature, nestedScrollview, signatureView, webView);
    }
    // getResourceName turns the failing id into a package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
