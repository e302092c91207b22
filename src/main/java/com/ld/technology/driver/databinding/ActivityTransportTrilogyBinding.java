/*
 * Binds the activity_transport_trilogy layout, a RelativeLayout root holding eleven required
 * children. One child, include_toolbar, is wrapped in a nested IncludeToolbarLayoutBinding. The
 * inflate overloads create the tree and delegate to bind. bind also serves a tree inflated
 * elsewhere. It finds each child in a fixed order, builds the nested toolbar binding, and passes
 * everything to the private constructor. The first missing child ends bind with a
 * NullPointerException naming its resource.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

public final class ActivityTransportTrilogyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final Button btnConfirm;

  /**
   * Typed as FrameLayout, so bind rejects any other container class under fragment_layout with a
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final IncludeToolbarLayoutBinding includeToolbar;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvConfirmDepart;

  @NonNull
  public final TextView tvTransporting;

  @NonNull
  public final TextView tvUploadReceipt;

  /**
   * Declared as plain View, so any widget type placed under view_gradient1 is accepted; only its
   * presence is checked.
   */
  @NonNull
  public final View viewGradient1;

  @NonNull
  public final View viewGradient2;

  /**
   * Private: bind is the only caller, and it runs after all eleven lookups and the root cast
   * succeed.
   */
  private ActivityTransportTrilogyBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAction, @NonNull Button btnConfirm, @NonNull FrameLayout fragmentLayout,
      @NonNull IncludeToolbarLayoutBinding includeToolbar, @NonNull LinearLayout llButton,
      @NonNull RelativeLayout rlHeader, @NonNull TextView tvConfirmDepart,
      @NonNull TextView tvTransporting, @NonNull TextView tvUploadReceipt,
      @NonNull View viewGradient1, @NonNull View viewGradient2) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnConfirm = btnConfirm;
    this.fragmentLayout = fragmentLayout;
    this.includeToolbar = includeToolbar;
    this.llButton = llButton;
    this.rlHeader = rlHeader;
    this.tvConfirmDepart = tvConfirmDepart;
    this.tvTransporting = tvTransporting;
    this.tvUploadReceipt = tvUploadReceipt;
    this.viewGradient1 = viewGradient1;
    this.viewGradient2 = viewGradient2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransportTrilogyBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and no attachment; the caller must place the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransportTrilogyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the parent here only shapes the root's layout
    // params. If attachToParent is true, the parent must be non-null because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.activity_transport_trilogy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransportTrilogyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    // The block is left either by returning a binding or by a break with id set to the failed
    // lookup. For example, if view_gradient1 and view_gradient2 are both absent, ten lookups
    // succeed and the report names view_gradient1 only.
    missingId: {
      id = R.id.btn_action;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.fragment_layout;
      FrameLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      // Fetched as a View because the include's root type is not fixed here; the nested binding
      // types its contents.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Created before the remaining lookups, so this step's work is discarded if a later child is
      // missing.
      IncludeToolbarLayoutBinding binding_includeToolbar = IncludeToolbarLayoutBinding.bind(includeToolbar);

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv_confirm_depart;
      TextView tvConfirmDepart = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmDepart == null) {
        break missingId;
      }

      id = R.id.tv_transporting;
      TextView tvTransporting = ViewBindings.findChildViewById(rootView, id);
      if (tvTransporting == null) {
        break missingId;
      }

      id = R.id.tv_upload_receipt;
      TextView tvUploadReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadReceipt == null) {
        break missingId;
      }

      id = R.id.view_gradient1;
      View viewGradient1 = ViewBindings.findChildViewById(rootView, id);
      if (viewGradient1 == null) {
        break missingId;
      }

      id = R.id.view_gradient2;
      View viewGradient2 = ViewBindings.findChildViewById(rootView, id);
      if (viewGradient2 == null) {
        break missingId;
      }

      // The root cast happens last; a layout whose root is not a RelativeLayout fails here with
      // ClassCastException, not with the missing-view message.
      return new ActivityTransportTrilogyBinding((RelativeLayout) rootView, btnAction, btnConfirm,
          fragmentLayout, binding_includeToolbar, llButton, rlHeader, tvConfirmDepart,
          tvTransporting, tvUploadReceipt, viewGradient1, viewGradient2);
    }
    // Only the break path reaches this line, so id is the first missing child in lookup order;
    // getResourceName yields the package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
