/*
 * Binds the activity_sinopec_card layout, a RelativeLayout root holding the toolbar include, a
 * RecyclerView and a SmartRefreshLayout, to typed fields. inflate builds the tree and passes it to
 * bind. bind looks up the three children in order and throws naming the first one missing, so all
 * three public fields are non-null once an instance exists.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySinopecCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeToolbarLayoutBinding includeToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found by its own id under the root, like recyclerView, not by way of that view, so each
   * reference stands on its own.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private ActivitySinopecCardBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeToolbarLayoutBinding includeToolbar, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySinopecCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySinopecCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout's root comes back; a given parent only lends
    // layout params until the manual addView below.
    View root = inflater.inflate(R.layout.activity_sinopec_card, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySinopecCardBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    // id is updated before each lookup. If recycler_view exists but smart_refresh_layout does not,
    // id is R.id.smart_refresh_layout at the break, and that name goes into the message.
    missingId: {
      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_includeToolbar = IncludeToolbarLayoutBinding.bind(includeToolbar);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; otherwise ClassCastException is
      // thrown after all lookups succeed.
      return new ActivitySinopecCardBinding((RelativeLayout) rootView, binding_includeToolbar,
          recyclerView, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
