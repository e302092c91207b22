/*
 * Holds typed references to the views of the activity_my_oilcard layout: the toolbar binding, a
 * header and transfer container, a refreshable list and five text views. The inflate overloads
 * inflate the layout and pass its root to bind. bind looks up each id in declaration order, wraps
 * the toolbar root in its nested binding, and calls the private constructor only when every lookup
 * succeeds. Otherwise it throws, naming the first id it could not find, so callers never get a
 * binding with null fields.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The root here is a LinearLayout, which both getRoot's return type and the cast in bind depend
 * on.
 */
public final class ActivityMyOilcardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeToolbarLayoutBinding includeToolbar;

  /**
   * Despite its prefix, this field is a RelativeLayout. bind assigns the view found under
   * ll_header to that type, so the layout element must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llHeader;

  /**
   * This field, by contrast, is a LinearLayout, matching the type bind uses for the ll_transfer
   * lookup.
   */
  @NonNull
  public final LinearLayout llTransfer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This field is typed as the com.scwang SmartRefreshLayout, so the view under
   * smart_refresh_layout must be of that class.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final TextView tvIntoRecord;

  @NonNull
  public final TextView tvLastCollection;

  @NonNull
  public final TextView tvTransferRecord;

  /**
   * The constructor is private and is called only at the end of bind, so its arguments are always
   * the non-null results of the lookups.
   */
  private ActivityMyOilcardBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeToolbarLayoutBinding includeToolbar, @NonNull RelativeLayout llHeader,
      @NonNull LinearLayout llTransfer, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvBalance,
      @NonNull TextView tvBalanceTitle, @NonNull TextView tvIntoRecord,
      @NonNull TextView tvLastCollection, @NonNull TextView tvTransferRecord) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.llHeader = llHeader;
    this.llTransfer = llTransfer;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvBalance = tvBalance;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvIntoRecord = tvIntoRecord;
    this.tvLastCollection = tvLastCollection;
    this.tvTransferRecord = tvTransferRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOilcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOilcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can set layout params, but with attaching off. When
    // attachToParent is true, parent must be non-null, because addView below is called on it.
    View root = inflater.inflate(R.layout.activity_my_oilcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOilcardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The toolbar is looked up first, so it is the one named if several views are missing. Its
      // nested bind runs before ll_header is checked.
      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_includeToolbar = IncludeToolbarLayoutBinding.bind(includeToolbar);

      id = R.id.ll_header;
      RelativeLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_transfer;
      LinearLayout llTransfer = ViewBindings.findChildViewById(rootView, id);
      if (llTransfer == null) {
        break missingId;
      }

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

      // The five TextView lookups follow the field order, tv_balance through tv_transfer_record.
      // If, say, only tv_into_record is absent, the exception names that id.
      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_title;
      TextView tvBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_into_record;
      TextView tvIntoRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvIntoRecord == null) {
        break missingId;
      }

      id = R.id.tv_last_collection;
      TextView tvLastCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvLastCollection == null) {
        break missingId;
      }

      id = R.id.tv_transfer_record;
      TextView tvTransferRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferRecord == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Otherwise this cast throws a ClassCastException rather
      // than the missing-view error.
      return new ActivityMyOilcardBinding((LinearLayout) rootView, binding_includeToolbar, llHeader,
          llTransfer, recyclerView, smartRefreshLayout, tvBalance, tvBalanceTitle, tvIntoRecord,
          tvLastCollection, tvTransferRecord);
    }
    // id is still set to the lookup that failed, so the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
