/*
 * Holds typed references to the views of the activity_modify_repair_factory layout so callers can
 * use them without looking up ids themselves. Either inflate method inflates that layout and hands
 * the root to bind. bind looks up each required child id in a fixed order, wraps the included
 * toolbar in its own binding, and passes everything to the private constructor. If any id is not
 * found, bind throws instead of returning a partly filled object. Every public field is therefore
 * set and non-null once an instance exists.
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
 * Instances can only be built through bind, so each field below refers to a view found under the
 * same root. The fields are final, so they keep pointing at those views for the life of the
 * binding.
 */
public final class ActivityModifyRepairFactoryBinding implements ViewBinding {
  /**
   * This is the view that getRoot returns. It is typed RelativeLayout because bind casts the view
   * it is given to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etBankcardno;

  @NonNull
  public final EditText etCompanyCode;

  @NonNull
  public final EditText etIdcard;

  @NonNull
  public final EditText etOfficeTel;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etRepairerAddress;

  @NonNull
  public final EditText etRepairerContact;

  @NonNull
  public final EditText etRepairerContactPhone;

  @NonNull
  public final EditText etRepairerName;

  /**
   * This field holds a nested binding rather than a View. bind builds it from the included root
   * with IncludeToolbarLayoutBinding.bind, so the toolbar's own children are reached through it.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding includeToolbar;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvRepairerParent;

  @NonNull
  public final TextView tvRepairerType;

  @NonNull
  public final TextView tvSettleType;

  /**
   * The constructor is private, so the only way to get an instance is bind, which calls it after
   * every lookup has succeeded.
   */
  private ActivityModifyRepairFactoryBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAdd, @NonNull EditText etBankName, @NonNull EditText etBankcardno,
      @NonNull EditText etCompanyCode, @NonNull EditText etIdcard, @NonNull EditText etOfficeTel,
      @NonNull EditText etRemark, @NonNull EditText etRepairerAddress,
      @NonNull EditText etRepairerContact, @NonNull EditText etRepairerContactPhone,
      @NonNull EditText etRepairerName, @NonNull IncludeToolbarLayoutBinding includeToolbar,
      @NonNull ImageView ivPhoto, @NonNull LinearLayout llBottom,
      @NonNull TextView tvRepairerParent, @NonNull TextView tvRepairerType,
      @NonNull TextView tvSettleType) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.etBankName = etBankName;
    this.etBankcardno = etBankcardno;
    this.etCompanyCode = etCompanyCode;
    this.etIdcard = etIdcard;
    this.etOfficeTel = etOfficeTel;
    this.etRemark = etRemark;
    this.etRepairerAddress = etRepairerAddress;
    this.etRepairerContact = etRepairerContact;
    this.etRepairerContactPhone = etRepairerContactPhone;
    this.etRepairerName = etRepairerName;
    this.includeToolbar = includeToolbar;
    this.ivPhoto = ivPhoto;
    this.llBottom = llBottom;
    this.tvRepairerParent = tvRepairerParent;
    this.tvRepairerType = tvRepairerType;
    this.tvSettleType = tvSettleType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so the root gets no layout params from a parent and is not added
   * to any container. The caller must place it, for example as an activity's content.
   */
  @NonNull
  public static ActivityModifyRepairFactoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * This is the shared path for both inflate overloads, and it always ends in bind, so the same
   * lookups and failure rules apply.
   */
  @NonNull
  public static ActivityModifyRepairFactoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater so it can build layout params for the root, but false
    // stops the inflater from attaching it. Attaching is done by hand below, so the view passed to
    // bind is always the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.activity_modify_repair_factory, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root that was already inflated elsewhere. It returns a full binding or throws; it
   * never returns null.
   */
  @NonNull
  public static ActivityModifyRepairFactoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that was
    // not found. That lets one shared throw below report exactly that view.
    missingId: {
      // Views are checked in the order the fields are declared, so only the first missing one is
      // reported. For example, if btn_add is found but et_bank_name is not, id equals
      // R.id.et_bank_name when the block exits.
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.et_bank_name;
      EditText etBankName = ViewBindings.findChildViewById(rootView, id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.et_bankcardno;
      EditText etBankcardno = ViewBindings.findChildViewById(rootView, id);
      if (etBankcardno == null) {
        break missingId;
      }

      id = R.id.et_company_code;
      EditText etCompanyCode = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyCode == null) {
        break missingId;
      }

      id = R.id.et_idcard;
      EditText etIdcard = ViewBindings.findChildViewById(rootView, id);
      if (etIdcard == null) {
        break missingId;
      }

      id = R.id.et_office_tel;
      EditText etOfficeTel = ViewBindings.findChildViewById(rootView, id);
      if (etOfficeTel == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_repairer_address;
      EditText etRepairerAddress = ViewBindings.findChildViewById(rootView, id);
      if (etRepairerAddress == null) {
        break missingId;
      }

      id = R.id.et_repairer_contact;
      EditText etRepairerContact = ViewBindings.findChildViewById(rootView, id);
      if (etRepairerContact == null) {
        break missingId;
      }

      id = R.id.et_repairer_contact_phone;
      EditText etRepairerContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (etRepairerContactPhone == null) {
        break missingId;
      }

      id = R.id.et_repairer_name;
      EditText etRepairerName = ViewBindings.findChildViewById(rootView, id);
      if (etRepairerName == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The nested bind runs its own checks on the toolbar's children before the lookups below
      // continue, so a failure there surfaces before iv_photo is checked.
      IncludeToolbarLayoutBinding binding_includeToolbar = IncludeToolbarLayoutBinding.bind(includeToolbar);

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_repairer_parent;
      TextView tvRepairerParent = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairerParent == null) {
        break missingId;
      }

      id = R.id.tv_repairer_type;
      TextView tvRepairerType = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairerType == null) {
        break missingId;
      }

      id = R.id.tv_settle_type;
      TextView tvSettleType = ViewBindings.findChildViewById(rootView, id);
      if (tvSettleType == null) {
        break missingId;
      }

      // The root must really be a RelativeLayout, or this cast throws a ClassCastException even
      // though every child was found.
      return new ActivityModifyRepairFactoryBinding((RelativeLayout) rootView, btnAdd, etBankName,
          etBankcardno, etCompanyCode, etIdcard, etOfficeTel, etRemark, etRepairerAddress,
          etRepairerContact, etRepairerContactPhone, etRepairerName, binding_includeToolbar,
          ivPhoto, llBottom, tvRepairerParent, tvRepairerType, tvSettleType);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view in readable form rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
