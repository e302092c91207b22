/*
 * Wraps the view tree of the activity_maintenance_step_three layout and exposes its fifteen
 * required children as typed, final fields. Callers either inflate the layout through one of the
 * two inflate methods or hand an existing root to bind. Both paths end in bind, which looks up
 * every child by id and calls the private constructor only after all of them are found. A missing
 * child aborts binding with a NullPointerException naming the absent id, so a returned instance
 * holds every field non-null. The root must be a RelativeLayout, because bind casts it to that
 * type.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

public final class ActivityMaintenanceStepThreeBinding implements ViewBinding {
  /**
   * Root of the layout, kept private so callers reach it only through getRoot from the ViewBinding
   * interface.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final EditText etActualfee;

  @NonNull
  public final EditText etMaintenfee;

  @NonNull
  public final EditText etTaxes;

  /**
   * Nested binding for the included toolbar, built by bind from the include's root view, so
   * toolbar children are reached through it rather than through fields of this class.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding includeToolbar;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView recyclerViewThree;

  @NonNull
  public final RecyclerView recyclerViewTire;

  @NonNull
  public final RecyclerView recyclerViewTwo;

  @NonNull
  public final TextView tvChooseBank;

  @NonNull
  public final TextView tvChooseRepairer;

  @NonNull
  public final TextView tvMessageThree;

  @NonNull
  public final TextView tvMessageTwo;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  /**
   * Private so that bind is the only way to build an instance; it stores the references without
   * checking them and relies on bind having rejected any null.
   */
  private ActivityMaintenanceStepThreeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAdd, @NonNull EditText etActualfee, @NonNull EditText etMaintenfee,
      @NonNull EditText etTaxes, @NonNull IncludeToolbarLayoutBinding includeToolbar,
      @NonNull LinearLayout llBottom, @NonNull RecyclerView recyclerViewThree,
      @NonNull RecyclerView recyclerViewTire, @NonNull RecyclerView recyclerViewTwo,
      @NonNull TextView tvChooseBank, @NonNull TextView tvChooseRepairer,
      @NonNull TextView tvMessageThree, @NonNull TextView tvMessageTwo, @NonNull TextView tvTip1,
      @NonNull TextView tvTip2) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.etActualfee = etActualfee;
    this.etMaintenfee = etMaintenfee;
    this.etTaxes = etTaxes;
    this.includeToolbar = includeToolbar;
    this.llBottom = llBottom;
    this.recyclerViewThree = recyclerViewThree;
    this.recyclerViewTire = recyclerViewTire;
    this.recyclerViewTwo = recyclerViewTwo;
    this.tvChooseBank = tvChooseBank;
    this.tvChooseRepairer = tvChooseRepairer;
    this.tvMessageThree = tvMessageThree;
    this.tvMessageTwo = tvMessageTwo;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenanceStepThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no ViewGroup to generate layout params for the root, so the
    // layout_ attributes on the layout's root element are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenanceStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params matching it, but attaching is left false
    // here and done below, so the inflater returns the layout's root itself instead of the parent.
    View root = inflater.inflate(R.layout.activity_maintenance_step_three, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent combined with attachToParent true
      // fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintenanceStepThreeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so when a check breaks out of this labeled
    // block the id of the first missing view is still there for the error path below; if several
    // views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.et_actualfee;
      EditText etActualfee = ViewBindings.findChildViewById(rootView, id);
      if (etActualfee == null) {
        break missingId;
      }

      id = R.id.et_maintenfee;
      EditText etMaintenfee = ViewBindings.findChildViewById(rootView, id);
      if (etMaintenfee == null) {
        break missingId;
      }

      id = R.id.et_taxes;
      EditText etTaxes = ViewBindings.findChildViewById(rootView, id);
      if (etTaxes == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The toolbar binding is built only once the include's root is known to be non-null.
      IncludeToolbarLayoutBinding binding_includeToolbar = IncludeToolbarLayoutBinding.bind(includeToolbar);

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.recycler_view_three;
      RecyclerView recyclerViewThree = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewThree == null) {
        break missingId;
      }

      id = R.id.recycler_view_tire;
      RecyclerView recyclerViewTire = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTire == null) {
        break missingId;
      }

      id = R.id.recycler_view_two;
      RecyclerView recyclerViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTwo == null) {
        break missingId;
      }

      id = R.id.tv_choose_bank;
      TextView tvChooseBank = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseBank == null) {
        break missingId;
      }

      id = R.id.tv_choose_repairer;
      TextView tvChooseRepairer = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseRepairer == null) {
        break missingId;
      }

      id = R.id.tv_message_three;
      TextView tvMessageThree = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageThree == null) {
        break missingId;
      }

      id = R.id.tv_message_two;
      TextView tvMessageTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTwo == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      // Every check passed, so every argument is non-null; the cast throws ClassCastException if
      // the bound root is not a RelativeLayout.
      return new ActivityMaintenanceStepThreeBinding((RelativeLayout) rootView, btnAdd, etActualfee,
          etMaintenfee, etTaxes, binding_includeToolbar, llBottom, recyclerViewThree,
          recyclerViewTire, recyclerViewTwo, tvChooseBank, tvChooseRepairer, tvMessageThree,
          tvMessageTwo, tvTip1, tvTip2);
    }
    // Reached only by a break; getResourceName turns the stored id into a name of the form
    // package:id/entry, so a missing et_taxes, for example, yields a message ending in
    // :id/et_taxes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
