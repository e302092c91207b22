/*
 * Gives typed access to the eighteen children of the activity_tire_step_one layout under its
 * RelativeLayout root. The inflate overloads create the tree and delegate to bind. bind also
 * accepts an already inflated tree, verifies each child in turn, and wraps the include_toolbar
 * view in its own binding. The private constructor then stores everything in final fields. Callers
 * reach the toolbar's views through the nested includeToolbar binding and every other child
 * directly. The instance reads views but does not configure them.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

public final class ActivityTireStepOneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final EditText etRemark;

  /**
   * Holds a binding, not a view; the include's root view is not stored here separately and is
   * reached only through this binding.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding includeToolbar;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llRepairFactoryPhoto;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final RecyclerView recyclerViewExchange;

  @NonNull
  public final RecyclerView recyclerViewPhoto;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final TextView tvAddExchange;

  @NonNull
  public final TextView tvChooseBank;

  @NonNull
  public final TextView tvChooseCar;

  @NonNull
  public final TextView tvChooseRepairer;

  @NonNull
  public final TextView tvChooseTime;

  @NonNull
  public final TextView tvChooseTirePosition;

  @NonNull
  public final TextView tvSwitchText;

  @NonNull
  public final TextView tvTip;

  /**
   * Typed as the platform android.widget.Switch, so the view under view_switch must be that class
   * or a subclass; a different widget type fails with ClassCastException during bind.
   */
  @NonNull
  public final Switch viewSwitch;

  /**
   * Only bind calls this, after checking all eighteen children and casting the root, so no
   * argument here is null.
   */
  private ActivityTireStepOneBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAdd,
      @NonNull EditText etRemark, @NonNull IncludeToolbarLayoutBinding includeToolbar,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llRepairFactoryPhoto,
      @NonNull LinearLayout llSwitch, @NonNull RecyclerView recyclerViewExchange,
      @NonNull RecyclerView recyclerViewPhoto, @NonNull RelativeLayout rlAdd,
      @NonNull TextView tvAddExchange, @NonNull TextView tvChooseBank,
      @NonNull TextView tvChooseCar, @NonNull TextView tvChooseRepairer,
      @NonNull TextView tvChooseTime, @NonNull TextView tvChooseTirePosition,
      @NonNull TextView tvSwitchText, @NonNull TextView tvTip, @NonNull Switch viewSwitch) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.etRemark = etRemark;
    this.includeToolbar = includeToolbar;
    this.llBottom = llBottom;
    this.llRepairFactoryPhoto = llRepairFactoryPhoto;
    this.llSwitch = llSwitch;
    this.recyclerViewExchange = recyclerViewExchange;
    this.recyclerViewPhoto = recyclerViewPhoto;
    this.rlAdd = rlAdd;
    this.tvAddExchange = tvAddExchange;
    this.tvChooseBank = tvChooseBank;
    this.tvChooseCar = tvChooseCar;
    this.tvChooseRepairer = tvChooseRepairer;
    this.tvChooseTime = tvChooseTime;
    this.tvChooseTirePosition = tvChooseTirePosition;
    this.tvSwitchText = tvSwitchText;
    this.tvTip = tvTip;
    this.viewSwitch = viewSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same RelativeLayout that bind received, returned as is for use with setContentView or a
    // parent container.
    return rootView;
  }

  @NonNull
  public static ActivityTireStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment; the caller adds the
    // returned root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTireStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the root is attached below only on request.
    // When attachToParent is true the parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_tire_step_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTireStepOneBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    // Each step stores the id before its lookup, so a break leaves id pointing at the child that
    // was not found. The lookup searches below rootView, not rootView itself. For example, if only
    // tv_tip is missing, the first fifteen lookups succeed and the message names tv_tip.
    missingId: {
      id = R.id.btn_add;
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
      // Looked up as a plain View because an include can have any root type; only its existence is
      // checked before it is wrapped.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // A failure inside the nested bind comes from that class rather than from this block's break
      // path.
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

      id = R.id.ll_switch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.recycler_view_exchange;
      RecyclerView recyclerViewExchange = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewExchange == null) {
        break missingId;
      }

      id = R.id.recycler_view_photo;
      RecyclerView recyclerViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPhoto == null) {
        break missingId;
      }

      id = R.id.rl_add;
      RelativeLayout rlAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlAdd == null) {
        break missingId;
      }

      id = R.id.tv_add_exchange;
      TextView tvAddExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvAddExchange == null) {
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

      id = R.id.tv_choose_tire_position;
      TextView tvChooseTirePosition = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTirePosition == null) {
        break missingId;
      }

      id = R.id.tv_switch_text;
      TextView tvSwitchText = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchText == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.view_switch;
      // Because findChildViewById is generic, the downcast to Switch happens at this assignment: a
      // view of another type under this id throws ClassCastException rather than breaking out.
      Switch viewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitch == null) {
        break missingId;
      }

      // The root cast to RelativeLayout is unchecked until here, so a layout whose root changed
      // type fails only after every child lookup has passed.
      return new ActivityTireStepOneBinding((RelativeLayout) rootView, btnAdd, etRemark,
          binding_includeToolbar, llBottom, llRepairFactoryPhoto, llSwitch, recyclerViewExchange,
          recyclerViewPhoto, rlAdd, tvAddExchange, tvChooseBank, tvChooseCar, tvChooseRepairer,
          tvChooseTime, tvChooseTirePosition, tvSwitchText, tvTip, viewSwitch);
    }
    // The message carries the full resource name rather than the int id, so the missing entry is
    // readable in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
