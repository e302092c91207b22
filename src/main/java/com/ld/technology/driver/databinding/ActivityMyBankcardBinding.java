/*
 * Holds typed references to the views of the activity_my_bankcard layout: the add button, the
 * toolbar binding, the list, a bottom container and the refresh wrapper. inflate inflates the
 * layout and passes its root to bind. bind finds each child id in order and builds the binding
 * only if all are present; otherwise it throws with the name of the first id it could not find.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyBankcardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddBankcard;

  @NonNull
  public final IncludeToolbarLayoutBinding includeToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBottom;

  /**
   * This field is typed as SmartRefreshLayout from the com.scwang library rather than a platform
   * view. The view found under smart_refresh_layout must be of that class.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * The constructor is only reached from bind after every lookup has succeeded, so none of these
   * arguments is null.
   */
  private ActivityMyBankcardBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddBankcard, @NonNull IncludeToolbarLayoutBinding includeToolbar,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlBottom,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.btnAddBankcard = btnAddBankcard;
    this.includeToolbar = includeToolbar;
    this.recyclerView = recyclerView;
    this.rlBottom = rlBottom;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBankcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBankcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds layout params from parent but does not attach the root. If
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_my_bankcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBankcardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookup order, starting with btn_add_bankcard, decides which id is named when several
      // are missing. Only the first one in this order is reported.
      id = R.id.btn_add_bankcard;
      Button btnAddBankcard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBankcard == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The toolbar root is wrapped in its nested binding right away, so a failure inside the
      // toolbar layout is raised before recycler_view is looked up.
      IncludeToolbarLayoutBinding binding_includeToolbar = IncludeToolbarLayoutBinding.bind(includeToolbar);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout requires the layout's top element to be that class.
      return new ActivityMyBankcardBinding((RelativeLayout) rootView, btnAddBankcard,
          binding_includeToolbar, recyclerView, rlBottom, smartRefreshLayout);
    }
    // id still holds the id whose lookup broke out of the block. Its resource name is placed in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
