/*
 * Binds the activity_oilcard_record_detail layout to three typed fields, a nested toolbar binding,
 * a RecyclerView and a TextView, under a LinearLayout root. The inflate methods build the tree and
 * pass it to bind, which checks the ids in order and either returns a complete instance or throws,
 * naming the first one missing.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

public final class ActivityOilcardRecordDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built from the view found under include_toolbar, giving access to that included
   * layout's children.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding includeToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAmount;

  private ActivityOilcardRecordDetailBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeToolbarLayoutBinding includeToolbar, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAmount) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.recyclerView = recyclerView;
    this.tvAmount = tvAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOilcardRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and leaves the new tree detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOilcardRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is this layout's LinearLayout and not the parent; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_oilcard_record_detail, parent, false);
    // parent must be non-null when attaching, as addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOilcardRecordDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.include_toolbar;
      // Fetched as a plain View and bound through IncludeToolbarLayoutBinding, which looks up the
      // toolbar's own children.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Created before recycler_view and tv_amount are checked, so it is discarded if either is
      // missing.
      IncludeToolbarLayoutBinding binding_includeToolbar = IncludeToolbarLayoutBinding.bind(includeToolbar);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the LinearLayout cast throws if the root is
      // of another type.
      return new ActivityOilcardRecordDetailBinding((LinearLayout) rootView, binding_includeToolbar,
          recyclerView, tvAmount);
    }
    // id names whichever lookup failed, given as a package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
