/*
 * Binds the fragment_myorder layout, a LinearLayout root with a TabLayout, a title TextView and a
 * ViewPager2. The inflate overloads build the root and feed it to bind, which checks the three
 * children one by one and returns a binding only when none is missing.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ld.technology.driver.R;

public final class FragmentMyorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tablayoutMyorder;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewpagerMyorder;

  /**
   * Argument order follows bind's lookups, which run alphabetically: tab layout, title, then view
   * pager.
   */
  private FragmentMyorderBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tablayoutMyorder, @NonNull TextView tvTitle,
      @NonNull ViewPager2 viewpagerMyorder) {
    this.rootView = rootView;
    this.tablayoutMyorder = tablayoutMyorder;
    this.tvTitle = tvTitle;
    this.viewpagerMyorder = viewpagerMyorder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyorderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller receives the bare root and must add it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the root view; attachment, when asked for,
    // happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_myorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyorderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.tablayout_myorder;
      TabLayout tablayoutMyorder = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutMyorder == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpager_myorder;
      ViewPager2 viewpagerMyorder = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerMyorder == null) {
        break missingId;
      }

      return new FragmentMyorderBinding((LinearLayout) rootView, tablayoutMyorder, tvTitle,
          viewpagerMyorder);
    }
    // id is the one that failed: with viewpager_myorder missing, the first two lookups pass and
    // the exception names viewpager_myorder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
