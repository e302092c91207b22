/*
 * Gives typed access to the views of the activity_bankcard_detail layout: four edit fields with
 * their title labels, a toolbar include, a switch image, a container, a tip text, an edit button
 * and a separator-like view. inflate builds the tree and passes its root to bind, which resolves
 * each id in a fixed order. bind wraps the toolbar in its own binding and throws on the first id
 * not found. Every field is final and set once in the private constructor.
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

public final class ActivityBankcardDetailBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns the same LinearLayout every time.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final EditText etBankaddress;

  @NonNull
  public final EditText etBankcardno;

  @NonNull
  public final EditText etBankname;

  @NonNull
  public final EditText etOwner;

  /**
   * Holds the toolbar's nested binding, not a View; inner toolbar views come from that binding's
   * fields.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding includeToolbar;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final RelativeLayout rlSetDefalut;

  @NonNull
  public final TextView tvBankaddressTitle;

  @NonNull
  public final TextView tvBankcardnoTitle;

  @NonNull
  public final TextView tvBanknameTitle;

  @NonNull
  public final TextView tvOwnerTitle;

  @NonNull
  public final TextView tvTip;

  /**
   * Typed as plain View, so any widget class under view_owner is accepted by bind.
   */
  @NonNull
  public final View viewOwner;

  /**
   * Only bind calls this, with arguments it has checked for null.
   */
  private ActivityBankcardDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnEdit,
      @NonNull EditText etBankaddress, @NonNull EditText etBankcardno,
      @NonNull EditText etBankname, @NonNull EditText etOwner,
      @NonNull IncludeToolbarLayoutBinding includeToolbar, @NonNull ImageView ivSwitch,
      @NonNull RelativeLayout rlSetDefalut, @NonNull TextView tvBankaddressTitle,
      @NonNull TextView tvBankcardnoTitle, @NonNull TextView tvBanknameTitle,
      @NonNull TextView tvOwnerTitle, @NonNull TextView tvTip, @NonNull View viewOwner) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.etBankaddress = etBankaddress;
    this.etBankcardno = etBankcardno;
    this.etBankname = etBankname;
    this.etOwner = etOwner;
    this.includeToolbar = includeToolbar;
    this.ivSwitch = ivSwitch;
    this.rlSetDefalut = rlSetDefalut;
    this.tvBankaddressTitle = tvBankaddressTitle;
    this.tvBankcardnoTitle = tvBankcardnoTitle;
    this.tvBanknameTitle = tvBanknameTitle;
    this.tvOwnerTitle = tvOwnerTitle;
    this.tvTip = tvTip;
    this.viewOwner = viewOwner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankcardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankcardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root itself. With attachToRoot true, the
    // returned view would be the parent.
    View root = inflater.inflate(R.layout.activity_bankcard_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or a NullPointerException is
      // thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankcardDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The five earlier lookups must succeed before the toolbar include is reached, so an absent
    // button or edit field is reported before any toolbar fault.
    missingId: {
      id = R.id.btn_edit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.et_bankaddress;
      // The found view is cast to EditText at this assignment; a different widget class under the
      // id throws ClassCastException instead of breaking out.
      EditText etBankaddress = ViewBindings.findChildViewById(rootView, id);
      if (etBankaddress == null) {
        break missingId;
      }

      id = R.id.et_bankcardno;
      EditText etBankcardno = ViewBindings.findChildViewById(rootView, id);
      if (etBankcardno == null) {
        break missingId;
      }

      id = R.id.et_bankname;
      EditText etBankname = ViewBindings.findChildViewById(rootView, id);
      if (etBankname == null) {
        break missingId;
      }

      id = R.id.et_owner;
      EditText etOwner = ViewBindings.findChildViewById(rootView, id);
      if (etOwner == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Binding the include runs its own bind on the toolbar's subtree; a view missing there
      // throws before iv_switch is looked up.
      IncludeToolbarLayoutBinding binding_includeToolbar = IncludeToolbarLayoutBinding.bind(includeToolbar);

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.rl_set_defalut;
      RelativeLayout rlSetDefalut = ViewBindings.findChildViewById(rootView, id);
      if (rlSetDefalut == null) {
        break missingId;
      }

      id = R.id.tv_bankaddress_title;
      TextView tvBankaddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBankaddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_bankcardno_title;
      TextView tvBankcardnoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBankcardnoTitle == null) {
        break missingId;
      }

      id = R.id.tv_bankname_title;
      TextView tvBanknameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBanknameTitle == null) {
        break missingId;
      }

      id = R.id.tv_owner_title;
      TextView tvOwnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerTitle == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.view_owner;
      View viewOwner = ViewBindings.findChildViewById(rootView, id);
      if (viewOwner == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ActivityBankcardDetailBinding((LinearLayout) rootView, btnEdit, etBankaddress,
          etBankcardno, etBankname, etOwner, binding_includeToolbar, ivSwitch, rlSetDefalut,
          tvBankaddressTitle, tvBankcardnoTitle, tvBanknameTitle, tvOwnerTitle, tvTip, viewOwner);
    }
    // For example, if et_owner is absent, bind stops after three successful edit-field lookups
    // with id equal to R.id.et_owner, and the message names et_owner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
