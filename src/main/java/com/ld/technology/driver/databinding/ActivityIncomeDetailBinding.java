/*
 * Binds a layout with a LinearLayout root holding an included toolbar, a TabLayout and a classic
 * ViewPager. inflate builds the tree and passes its root to bind. bind checks the three ids in
 * order and wraps the toolbar include in its own binding. The result is either an instance with
 * every field set or a NullPointerException naming the first id not found.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ld.technology.driver.R;

public final class ActivityIncomeDetailBinding implements ViewBinding {
  /**
   * Layout root. bind casts to LinearLayout, so a different root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding through which the toolbar's own views are reached.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding includeToolbar;

  @NonNull
  public final TabLayout tablayoutCardetail;

  @NonNull
  public final ViewPager viewpagerCardetail;

  private ActivityIncomeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeToolbarLayoutBinding includeToolbar,
      @NonNull TabLayout tablayoutCardetail, @NonNull ViewPager viewpagerCardetail) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.tablayoutCardetail = tablayoutCardetail;
    this.viewpagerCardetail = viewpagerCardetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncomeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root. When attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_income_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncomeDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      // The toolbar include is checked first, so a missing toolbar is reported before the tab
      // strip or pager are searched for.
      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates directly and skips the missing-id message.
      IncludeToolbarLayoutBinding binding_includeToolbar = IncludeToolbarLayoutBinding.bind(includeToolbar);

      id = R.id.tablayout_cardetail;
      TabLayout tablayoutCardetail = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutCardetail == null) {
        break missingId;
      }

      id = R.id.viewpager_cardetail;
      // Typed as androidx ViewPager, not ViewPager2, and the assignment casts the found view to
      // that class.
      ViewPager viewpagerCardetail = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerCardetail == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new ActivityIncomeDetailBinding((LinearLayout) rootView, binding_includeToolbar,
          tablayoutCardetail, viewpagerCardetail);
    }
    // id still holds the failed lookup. For example, it is R.id.viewpager_cardetail when the
    // toolbar and tab strip were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
