/*
 * Gives the activity_setting layout one object with typed fields for its toolbar include, a
 * RecyclerView, a RelativeLayout and three TextViews. Both inflate overloads lead to bind, which
 * checks six ids in order, wraps the toolbar include in its own binding and returns a fully filled
 * instance. If any id is absent, bind throws a NullPointerException naming the first one that was
 * absent.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

/**
 * 设置
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; bind casts the given root to LinearLayout, so the layout's
   * root element must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeToolbarLayoutBinding includeToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlCheckUpgrade;

  @NonNull
  public final TextView textCopyright;

  @NonNull
  public final TextView tvSignout;

  @NonNull
  public final TextView tvVersionNumber;

  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeToolbarLayoutBinding includeToolbar, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlCheckUpgrade, @NonNull TextView textCopyright,
      @NonNull TextView tvSignout, @NonNull TextView tvVersionNumber) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.recyclerView = recyclerView;
    this.rlCheckUpgrade = rlCheckUpgrade;
    this.textCopyright = textCopyright;
    this.tvSignout = tvSignout;
    this.tvVersionNumber = tvVersionNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView separately means the root gets layout params
    // from parent even when it is not attached.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the order include_toolbar, recycler_view, rl_check_upgrade, textCopyright,
    // tv_signout, tv_version_number. For example, if only tv_signout is absent, id holds
    // R.id.tv_signout at the break and the message names it.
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

      id = R.id.rl_check_upgrade;
      RelativeLayout rlCheckUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckUpgrade == null) {
        break missingId;
      }

      // This id is looked up as textCopyright, written exactly as the field is named, unlike the
      // underscored ids around it. Renaming it in the layout means changing R.id.textCopyright
      // here too.
      id = R.id.textCopyright;
      TextView textCopyright = ViewBindings.findChildViewById(rootView, id);
      if (textCopyright == null) {
        break missingId;
      }

      id = R.id.tv_signout;
      TextView tvSignout = ViewBindings.findChildViewById(rootView, id);
      if (tvSignout == null) {
        break missingId;
      }

      id = R.id.tv_version_number;
      TextView tvVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionNumber == null) {
        break missingId;
      }

      return new ActivitySettingBinding((LinearLayout) rootView, binding_includeToolbar,
          recyclerView, rlCheckUpgrade, textCopyright, tvSignout, tvVersionNumber);
    }
    // getResourceName renders the failing int id as a package:id/entry string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
