/*
 * Binds the home layout, whose RelativeLayout root also serves as rlHome, to a tab strip, two
 * plain views and a ViewPager2. inflate builds the tree and hands its root to bind. bind resolves
 * the four child ids in order and either returns a fully populated instance or throws, naming the
 * first id it could not find.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ld.technology.driver.R;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Layout root. rlHome is set to the same object, so both fields refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlHome;

  @NonNull
  public final TabLayout tabHome;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final ViewPager2 viewpagerHome;

  private ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlHome,
      @NonNull TabLayout tabHome, @NonNull View viewBg, @NonNull View viewDivider,
      @NonNull ViewPager2 viewpagerHome) {
    this.rootView = rootView;
    this.rlHome = rlHome;
    this.tabHome = tabHome;
    this.viewBg = viewBg;
    this.viewDivider = viewDivider;
    this.viewpagerHome = viewpagerHome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root instead of parent. Attaching, which needs a
    // non-null parent when attachToParent is true, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      // The root itself is taken as rlHome without a lookup, because findChildViewById only
      // searches below rootView. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout rlHome = (RelativeLayout) rootView;

      id = R.id.tab_home;
      TabLayout tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // Typed only as View, so any widget class carrying this id is accepted.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewpager_home;
      ViewPager2 viewpagerHome = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerHome == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. rootView is passed twice, once as the root
      // and once as rlHome.
      return new ActivityHomeBinding((RelativeLayout) rootView, rlHome, tabHome, viewBg,
          viewDivider, viewpagerHome);
    }
    // id still holds the lookup that failed. For example, it is R.id.view_divider when tab_home
    // and view_bg were found, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
