/*
 * Inflates this dialog's layout and holds seven of its views: a submit button, EditTexts for money
 * and remark, a close image, and TextViews for car, card holder and card number. inflate produces
 * the tree and passes it to bind, which checks the seven ids one after another and throws for the
 * first missing. Otherwise bind wraps them with the LinearLayout root in one instance, so every
 * field of a returned binding is set.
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

import com.ld.technology.driver.R;

/**
 * Holds the views of dialog_sinopec_rechange, with a LinearLayout root.
 */
public final class DialogSinopecRechangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCar;

  @NonNull
  public final TextView tvCardHolder;

  @NonNull
  public final TextView tvCardNo;

  /**
   * Takes seven child views plus the root, in the same order bind finds them. It is private, so
   * each instance has passed bind's checks.
   */
  private DialogSinopecRechangeBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etMoney, @NonNull EditText etRemark, @NonNull ImageView ivClose,
      @NonNull TextView tvCar, @NonNull TextView tvCardHolder, @NonNull TextView tvCardNo) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etMoney = etMoney;
    this.etRemark = etRemark;
    this.ivClose = ivClose;
    this.tvCar = tvCar;
    this.tvCardHolder = tvCardHolder;
    this.tvCardNo = tvCardNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSinopecRechangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSinopecRechangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the returned view is the new root, with layout
    // params fit for parent. The manual addView that follows is the only attach step.
    View root = inflater.inflate(R.layout.dialog_sinopec_rechange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSinopecRechangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_money;
      // etMoney and etRemark are bound as EditText; if a view with either id has an incompatible
      // type, the assignment throws ClassCastException.
      EditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_car;
      TextView tvCar = ViewBindings.findChildViewById(rootView, id);
      if (tvCar == null) {
        break missingId;
      }

      id = R.id.tv_card_holder;
      TextView tvCardHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvCardHolder == null) {
        break missingId;
      }

      id = R.id.tv_card_no;
      TextView tvCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNo == null) {
        break missingId;
      }

      return new DialogSinopecRechangeBinding((LinearLayout) rootView, btnSubmit, etMoney, etRemark,
          ivClose, tvCar, tvCardHolder, tvCardNo);
    }
    // If, say, tv_card_holder is absent, id was last set to R.id.tv_card_holder, and the
    // NullPointerException message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
