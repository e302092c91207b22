/*
 * Wraps the activity_tire_step_two layout: the inflate overloads build its tree, and bind locates
 * seven required children. One of them, include_toolbar, becomes a nested
 * IncludeToolbarLayoutBinding. bind then returns a binding whose final fields hold them. A missing
 * child stops bind with a NullPointerException naming that child.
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

public final class ActivityTireStepTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final EditText etDistance;

  /**
   * Not a view but a binding built over the include's root, giving typed access to the toolbar's
   * own children.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding includeToolbar;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMessage;

  /**
   * Reached only from bind once every lookup has succeeded, so each stored reference is non-null
   * and fixed for the binding's lifetime.
   */
  private ActivityTireStepTwoBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAdd,
      @NonNull EditText etDistance, @NonNull IncludeToolbarLayoutBinding includeToolbar,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llRecord,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.etDistance = etDistance;
    this.includeToolbar = includeToolbar;
    this.llBottom = llBottom;
    this.llRecord = llRecord;
    this.recyclerView = recyclerView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTireStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving layout params unresolved and the root
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTireStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout-param generation; attaching is done by addView below and only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tire_step_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTireStepTwoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    // Lookups run in field order and stop at the first missing child. For example, with ll_record
    // absent, btn_add, et_distance, include_toolbar and ll_bottom are found, and then the break
    // leaves id set to ll_record.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.et_distance;
      EditText etDistance = ViewBindings.findChildViewById(rootView, id);
      if (etDistance == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Built as soon as the include is found, before the remaining lookups, so its children are
      // resolved even if a later lookup fails.
      IncludeToolbarLayoutBinding binding_includeToolbar = IncludeToolbarLayoutBinding.bind(includeToolbar);

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_record;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout root; another root type throws ClassCastException
      // even with all seven children present.
      return new ActivityTireStepTwoBinding((RelativeLayout) rootView, btnAdd, etDistance,
          binding_includeToolbar, llBottom, llRecord, recyclerView, tvMessage);
    }
    // id still holds the lookup that broke out; its resource name becomes part of the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
