/*
 * Binds a layout with a RelativeLayout root holding a contact button, an included toolbar, a
 * bottom LinearLayout and a RecyclerView. Callers go through inflate, or through bind on an
 * existing tree. bind looks up the four ids in order, wraps the toolbar include in its own
 * binding, and either builds an instance with no null fields or throws naming the first id it
 * could not find.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

public final class ActivityInfoBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot. The cast in bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContactCs;

  /**
   * Nested binding for the included toolbar, built in bind from the include's root view.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding includeToolbar;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityInfoBinding(@NonNull RelativeLayout rootView, @NonNull Button btnContactCs,
      @NonNull IncludeToolbarLayoutBinding includeToolbar, @NonNull LinearLayout llBottom,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnContactCs = btnContactCs;
    this.includeToolbar = includeToolbar;
    this.llBottom = llBottom;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent. Attaching by hand then needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.btn_contact_cs;
      Button btnContactCs = ViewBindings.findChildViewById(rootView, id);
      if (btnContactCs == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      // Found as a plain View, because its concrete type belongs to the included layout.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Runs only after the null check. Any exception from the nested bind propagates directly
      // rather than through the message below.
      IncludeToolbarLayoutBinding binding_includeToolbar = IncludeToolbarLayoutBinding.bind(includeToolbar);

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The toolbar is stored as its nested binding.
      return new ActivityInfoBinding((RelativeLayout) rootView, btnContactCs,
          binding_includeToolbar, llBottom, recyclerView);
    }
    // Names the first missing id in lookup order. For example, with btn_contact_cs and
    // include_toolbar present but ll_bottom absent, the message names ll_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
