/*
 * Binds the fragment_message layout: a LinearLayout root holding a TabLayout, a ViewPager2 and a
 * title TextView. Either inflate method produces the root view and passes it to bind, which looks
 * up the three children in a fixed order and builds the binding only once all are present.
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

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout messageTablayout;

  @NonNull
  public final ViewPager2 messageViewpager;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, so the three children handed in have already been checked for null.
   */
  private FragmentMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout messageTablayout, @NonNull ViewPager2 messageViewpager,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.messageTablayout = messageTablayout;
    this.messageViewpager = messageViewpager;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout params here; attaching happens
    // separately below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.message_tablayout;
      TabLayout messageTablayout = ViewBindings.findChildViewById(rootView, id);
      if (messageTablayout == null) {
        break missingId;
      }

      id = R.id.message_viewpager;
      ViewPager2 messageViewpager = ViewBindings.findChildViewById(rootView, id);
      if (messageViewpager == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentMessageBinding((LinearLayout) rootView, messageTablayout, messageViewpager,
          tvTitle);
    }
    // id still holds the lookup that broke out; if message_viewpager is missing, the tab layout
    // lookup has passed and the exception text carries the resource name of message_viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
