/*
 * Inflates the order-filter dialog layout and holds five TextViews, one cancel view and four named
 * tvAll, tvFk, tvHs and tvQk, under a LinearLayout root. inflate builds the tree and passes it to
 * bind, which looks up the five ids in the order tv_all, tv_cancel, tv_fk, tv_hs, tv_qk. bind
 * returns a complete instance or throws for the first id missing.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

/**
 * Holds the views of dialog_order_filter, with a LinearLayout root.
 */
public final class DialogOrderFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFk;

  @NonNull
  public final TextView tvHs;

  @NonNull
  public final TextView tvQk;

  /**
   * Takes the root and the five TextViews in bind's lookup order; only bind calls it.
   */
  private DialogOrderFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAll,
      @NonNull TextView tvCancel, @NonNull TextView tvFk, @NonNull TextView tvHs,
      @NonNull TextView tvQk) {
    this.rootView = rootView;
    this.tvAll = tvAll;
    this.tvCancel = tvCancel;
    this.tvFk = tvFk;
    this.tvHs = tvHs;
    this.tvQk = tvQk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the caller must place getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_order_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderFilterBinding bind(@NonNull View rootView) {
    int id;
    // A missing view exits the block early. If tv_fk and tv_qk are both absent, tv_qk is never
    // searched and only tv_fk is reported.
    missingId: {
      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_fk;
      TextView tvFk = ViewBindings.findChildViewById(rootView, id);
      if (tvFk == null) {
        break missingId;
      }

      id = R.id.tv_hs;
      TextView tvHs = ViewBindings.findChildViewById(rootView, id);
      if (tvHs == null) {
        break missingId;
      }

      id = R.id.tv_qk;
      TextView tvQk = ViewBindings.findChildViewById(rootView, id);
      if (tvQk == null) {
        break missingId;
      }

      return new DialogOrderFilterBinding((LinearLayout) rootView, tvAll, tvCancel, tvFk, tvHs,
          tvQk);
    }
    // Formats the error from the id left by the last lookup before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
