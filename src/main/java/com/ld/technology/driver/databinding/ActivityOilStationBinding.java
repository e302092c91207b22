/*
 * Wraps the activity_oil_station layout, exposing its EditText, RecyclerView, SmartRefreshLayout
 * and other named views as typed final fields. inflate builds the tree and passes its root to
 * bind, and bind resolves each required id and returns an instance only if every one is found;
 * otherwise it throws, naming the first missing id. The toolbar is an included layout, so it is
 * held as its own IncludeToolbarLayoutBinding, and callers reach its children through that nested
 * object.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityOilStationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etStationName;

  /**
   * Nested binding for the included toolbar, built inside bind from the view found under
   * include_toolbar.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding includeToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlChoose;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvSearch;

  /**
   * Only bind calls this, after all lookups have succeeded, so no argument is null.
   */
  private ActivityOilStationBinding(@NonNull LinearLayout rootView, @NonNull EditText etStationName,
      @NonNull IncludeToolbarLayoutBinding includeToolbar, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlChoose, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvChoose, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etStationName = etStationName;
    this.includeToolbar = includeToolbar;
    this.recyclerView = recyclerView;
    this.rlChoose = rlChoose;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvChoose = tvChoose;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOilStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the caller must add getRoot
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOilStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout's own root, which bind
    // casts to LinearLayout; the parent still supplies layout params when given.
    View root = inflater.inflate(R.layout.activity_oil_station, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOilStationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Lookups run in this order, and the first null exits the block with id set to that lookup, so
    // only one missing view is ever reported.
    missingId: {
      id = R.id.et_station_name;
      EditText etStationName = ViewBindings.findChildViewById(rootView, id);
      if (etStationName == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      // The include is fetched as a plain View, because its concrete type is decided by the
      // included layout and is checked inside IncludeToolbarLayoutBinding.bind.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // This nested binding is built before the remaining lookups, so if a later view is missing
      // it is discarded when the exception is thrown.
      IncludeToolbarLayoutBinding binding_includeToolbar = IncludeToolbarLayoutBinding.bind(includeToolbar);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_choose;
      RelativeLayout rlChoose = ViewBindings.findChildViewById(rootView, id);
      if (rlChoose == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      // findChildViewById's result is cast to the declared type, so a view with this id but a
      // different class fails with ClassCastException instead of breaking out.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_choose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root is cast only here, after every child lookup has passed.
      return new ActivityOilStationBinding((LinearLayout) rootView, etStationName,
          binding_includeToolbar, recyclerView, rlChoose, smartRefreshLayout, tvChoose, tvSearch);
    }
    // id is the one that failed, turned into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
