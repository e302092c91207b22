/*
 * Binds the activity_contact_cs layout, whose root is a LinearLayout, and exposes seven child
 * views as final fields. Both inflate overloads pass the root to bind. bind checks each id in
 * order and creates the instance only when all seven are present; otherwise it throws a
 * NullPointerException naming the first missing resource.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

public final class ActivityContactCsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvPhoneno;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewMiddle;

  private ActivityContactCsBinding(@NonNull LinearLayout rootView, @NonNull Button btnCall,
      @NonNull Button btnCopy, @NonNull ImageView ivClose, @NonNull ImageView ivHeader,
      @NonNull TextView tvPhoneno, @NonNull TextView tvTitle, @NonNull View viewMiddle) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnCopy = btnCopy;
    this.ivClose = ivClose;
    this.ivHeader = ivHeader;
    this.tvPhoneno = tvPhoneno;
    this.tvTitle = tvTitle;
    this.viewMiddle = viewMiddle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactCsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactCsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so bind gets the layout's root rather than the parent;
    // attachToParent is honoured by the addView call below.
    View root = inflater.inflate(R.layout.activity_contact_cs, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactCsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Because id is reassigned before every lookup, a break leaves the id of the first view not
    // found.
    missingId: {
      id = R.id.btn_call;
      // The inferred Button type means a view with this id of another class throws
      // ClassCastException instead of the missing-view error.
      Button btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      Button btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_phoneno;
      TextView tvPhoneno = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneno == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_middle;
      // Plain View type, so any view class with this id is accepted.
      View viewMiddle = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all seven lookups
      // succeed.
      return new ActivityContactCsBinding((LinearLayout) rootView, btnCall, btnCopy, ivClose,
          ivHeader, tvPhoneno, tvTitle, viewMiddle);
    }
    // The message carries the full package:id/entry name, such as one ending in ":id/tv_phoneno"
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
