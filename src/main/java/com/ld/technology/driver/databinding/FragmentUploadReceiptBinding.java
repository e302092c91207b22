/*
 * Binds the fragment_upload_receipt layout to typed fields for its buttons, photo views,
 * containers and labels. inflate builds the tree from the layout resource and optionally attaches
 * it to a parent. In either case, control ends in bind, which looks up twelve descendants by id. A
 * single absent view makes bind throw instead of returning a partly filled binding. The resulting
 * object only holds references and keeps no other state.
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

/**
 * Every view field is final and non-null once bind returns, so callers can use them without null
 * checks.
 */
public final class FragmentUploadReceiptBinding implements ViewBinding {
  /**
   * The RelativeLayout at the top of the tree; getRoot returns it. It is the cast result of
   * whatever view bind was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final Button btnContactDispatch;

  @NonNull
  public final ImageView ivEmptyCarPhoto;

  @NonNull
  public final ImageView ivReceiptPhoto;

  @NonNull
  public final LinearLayout llButton;

  /**
   * A RelativeLayout nested inside the tree and found by its own id, not the root; the same holds
   * for rlPhoto and rlReceipt.
   */
  @NonNull
  public final RelativeLayout rlEmptyCar;

  @NonNull
  public final RelativeLayout rlPhoto;

  @NonNull
  public final RelativeLayout rlReceipt;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvEmptyCarPhoto;

  @NonNull
  public final TextView tvReceiptAddress;

  @NonNull
  public final TextView tvReceiptPhoto;

  /**
   * Private constructor; only bind creates instances, so a binding never exists with a missing
   * view.
   */
  private FragmentUploadReceiptBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnComplete, @NonNull Button btnContactDispatch,
      @NonNull ImageView ivEmptyCarPhoto, @NonNull ImageView ivReceiptPhoto,
      @NonNull LinearLayout llButton, @NonNull RelativeLayout rlEmptyCar,
      @NonNull RelativeLayout rlPhoto, @NonNull RelativeLayout rlReceipt, @NonNull TextView tvCopy,
      @NonNull TextView tvEmptyCarPhoto, @NonNull TextView tvReceiptAddress,
      @NonNull TextView tvReceiptPhoto) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.btnContactDispatch = btnContactDispatch;
    this.ivEmptyCarPhoto = ivEmptyCarPhoto;
    this.ivReceiptPhoto = ivReceiptPhoto;
    this.llButton = llButton;
    this.rlEmptyCar = rlEmptyCar;
    this.rlPhoto = rlPhoto;
    this.rlReceipt = rlReceipt;
    this.tvCopy = tvCopy;
    this.tvEmptyCarPhoto = tvEmptyCarPhoto;
    this.tvReceiptAddress = tvReceiptAddress;
    this.tvReceiptPhoto = tvReceiptPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment. The root's layout_ attributes therefore go
   * unused until the caller adds the view to a container.
   */
  @NonNull
  public static FragmentUploadReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than the
    // parent. The parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.fragment_upload_receipt, parent, false);
    // The caller must pass a non-null parent when attachToParent is true, since addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, or ClassCastException when the given
   * root is not a RelativeLayout. The cast runs only after every lookup has passed.
   */
  @NonNull
  public static FragmentUploadReceiptBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // Breaking out leaves id set to the lookup that just failed. For example, if btn_complete and
    // btn_contact_dispatch exist but iv_empty_car_photo does not, control jumps to the throw with
    // id equal to R.id.iv_empty_car_photo.
    missingId: {
      id = R.id.btn_complete;
      Button btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btn_contact_dispatch;
      Button btnContactDispatch = ViewBindings.findChildViewById(rootView, id);
      if (btnContactDispatch == null) {
        break missingId;
      }

      id = R.id.iv_empty_car_photo;
      ImageView ivEmptyCarPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyCarPhoto == null) {
        break missingId;
      }

      id = R.id.iv_receipt_photo;
      ImageView ivReceiptPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiptPhoto == null) {
        break missingId;
      }

      // The same llButton id also appears in the transporting layout; here it is looked up only
      // within this tree.
      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.rl_empty_car;
      RelativeLayout rlEmptyCar = ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyCar == null) {
        break missingId;
      }

      id = R.id.rl_photo;
      RelativeLayout rlPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoto == null) {
        break missingId;
      }

      id = R.id.rl_receipt;
      RelativeLayout rlReceipt = ViewBindings.findChildViewById(rootView, id);
      if (rlReceipt == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_empty_car_photo;
      TextView tvEmptyCarPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyCarPhoto == null) {
        break missingId;
      }

      id = R.id.tv_receipt_address;
      TextView tvReceiptAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptAddress == null) {
        break missingId;
      }

      id = R.id.tv_receipt_photo;
      TextView tvReceiptPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptPhoto == null) {
        break missingId;
      }

      // Only reached when all twelve lookups returned views, in the fixed order above.
      return new FragmentUploadReceiptBinding((RelativeLayout) rootView, btnComplete,
          btnContactDispatch, ivEmptyCarPhoto, ivReceiptPhoto, llButton, rlEmptyCar, rlPhoto,
          rlReceipt, tvCopy, tvEmptyCarPhoto, tvReceiptAddress, tvReceiptPhoto);
    }
    // Produces a readable package:type/entry name for the message, e.g. one ending in
    // id/iv_empty_car_photo for the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
