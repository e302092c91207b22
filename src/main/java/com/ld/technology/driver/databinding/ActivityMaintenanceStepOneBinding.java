/*
 * Binds the first maintenance step screen: an add button, a remark input, the toolbar include, two
 * LinearLayouts, a RecyclerView and six text views inside a RelativeLayout root. inflate builds
 * R.layout.activity_maintenance_step_one and passes it to bind, which checks twelve ids in a fixed
 * order, wraps the toolbar in a nested binding, and throws a NullPointerException naming the first
 * id not found. Only bind reaches the private constructor, so every returned instance has all
 * fields set, and getRoot returns the RelativeLayout.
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

public final class ActivityMaintenanceStepOneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final EditText etRemark;

  /**
   * Nested binding for the included toolbar rather than its raw root view.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding includeToolbar;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llRepairFactoryPhoto;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvChooseBank;

  @NonNull
  public final TextView tvChooseCar;

  @NonNull
  public final TextView tvChooseItem;

  @NonNull
  public final TextView tvChooseRepairer;

  @NonNull
  public final TextView tvChooseTime;

  @NonNull
  public final TextView tvTip;

  /**
   * Arguments must follow the order used in bind; two LinearLayouts and six TextViews share types,
   * so swapping two of them would compile yet point fields at the wrong views.
   */
  private ActivityMaintenanceStepOneBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAdd, @NonNull EditText etRemark,
      @NonNull IncludeToolbarLayoutBinding includeToolbar, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llRepairFactoryPhoto, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvChooseBank, @NonNull TextView tvChooseCar, @NonNull TextView tvChooseItem,
      @NonNull TextView tvChooseRepairer, @NonNull TextView tvChooseTime, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.etRemark = etRemark;
    this.includeToolbar = includeToolbar;
    this.llBottom = llBottom;
    this.llRepairFactoryPhoto = llRepairFactoryPhoto;
    this.recyclerView = recyclerView;
    this.tvChooseBank = tvChooseBank;
    this.tvChooseCar = tvChooseCar;
    this.tvChooseItem = tvChooseItem;
    this.tvChooseRepairer = tvChooseRepairer;
    this.tvChooseTime = tvChooseTime;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenanceStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent: the root stays unattached and gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenanceStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate hand back the inflated root instead of the parent, which bind requires
    // as its argument.
    View root = inflater.inflate(R.layout.activity_maintenance_step_one, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintenanceStepOneBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    // Because id is reassigned right before each search, a break leaves the failing id in place
    // and skips all later lookups.
    missingId: {
      id = R.id.btn_add;
      // findChildViewById looks among rootView's descendants only, never at rootView itself.
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      // Found as a plain View; the concrete toolbar views are resolved by the nested binding
      // below.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The nested binding is created before ll_bottom is searched, so its own checks run ahead of
      // the remaining lookups.
      IncludeToolbarLayoutBinding binding_includeToolbar = IncludeToolbarLayoutBinding.bind(includeToolbar);

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_repair_factory_photo;
      LinearLayout llRepairFactoryPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llRepairFactoryPhoto == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_choose_bank;
      TextView tvChooseBank = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseBank == null) {
        break missingId;
      }

      id = R.id.tv_choose_car;
      TextView tvChooseCar = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseCar == null) {
        break missingId;
      }

      id = R.id.tv_choose_item;
      TextView tvChooseItem = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseItem == null) {
        break missingId;
      }

      id = R.id.tv_choose_repairer;
      TextView tvChooseRepairer = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseRepairer == null) {
        break missingId;
      }

      id = R.id.tv_choose_time;
      TextView tvChooseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTime == null) {
        break missingId;
      }

      // Checked last, so tv_tip is only reported when the eleven views before it exist.
      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Requires a RelativeLayout as the layout's top element; otherwise ClassCastException is
      // thrown after every child was found.
      return new ActivityMaintenanceStepOneBinding((RelativeLayout) rootView, btnAdd, etRemark,
          binding_includeToolbar, llBottom, llRepairFactoryPhoto, recyclerView, tvChooseBank,
          tvChooseCar, tvChooseItem, tvChooseRepairer, tvChooseTime, tvTip);
    }
    // Example: if tv_choose_car is absent, lookups stop there with id equal to R.id.tv_choose_car,
    // and the message shows its package:id/tv_choose_car name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
