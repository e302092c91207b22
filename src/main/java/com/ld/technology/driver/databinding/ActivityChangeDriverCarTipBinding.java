/*
 * Holds direct references to the views of the activity_change_driver_car_tip layout, whose root is
 * a RelativeLayout: three buttons, a close icon, a container and two text views. Both inflate
 * methods create the tree and route its root through bind. bind finds the seven required children
 * in a fixed order and builds the object only after all of them succeed. A missing child aborts
 * with a NullPointerException carrying that child's resource name, so bind never returns a partly
 * filled instance.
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

public final class ActivityChangeDriverCarTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnChangeCar;

  @NonNull
  public final Button btnChangeDriver;

  @NonNull
  public final Button btnChangeDriverCar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private ActivityChangeDriverCarTipBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnChangeCar, @NonNull Button btnChangeDriver,
      @NonNull Button btnChangeDriverCar, @NonNull ImageView ivClose,
      @NonNull LinearLayout llInfo, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnChangeCar = btnChangeCar;
    this.btnChangeDriver = btnChangeDriver;
    this.btnChangeDriverCar = btnChangeDriverCar;
    this.ivClose = ivClose;
    this.llInfo = llInfo;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeDriverCarTipBinding inflate(@NonNull LayoutInflater inflater) {
    // The convenience form: no parent, nothing attached, and no layout parameters taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeDriverCarTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed false so the call returns the inflated root. With true it would
    // return the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_change_driver_car_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeDriverCarTipBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the exception.
    int id;
    // Every null check breaks to the same point after the block, where id still names the failing
    // view. Example: if iv_close is absent, the three button lookups pass, id becomes
    // R.id.iv_close, and the exception names it.
    missingId: {
      id = R.id.btn_change_car;
      Button btnChangeCar = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeCar == null) {
        break missingId;
      }

      id = R.id.btn_change_driver;
      Button btnChangeDriver = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeDriver == null) {
        break missingId;
      }

      id = R.id.btn_change_driver_car;
      Button btnChangeDriverCar = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeDriverCar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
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

      // Reached only when all seven views resolve. The three Button arguments share a type, so the
      // compiler does not check their order against the constructor.
      return new ActivityChangeDriverCarTipBinding((RelativeLayout) rootView, btnChangeCar,
          btnChangeDriver, btnChangeDriverCar, ivClose, llInfo, tvMessage, tvTitle);
    }
    // Turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
