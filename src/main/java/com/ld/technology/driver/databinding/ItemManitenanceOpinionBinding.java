/*
 * Wraps the item_manitenance_opinion layout: a LinearLayout with id item_maintenance_opinion
 * holding TextViews for approval opinion, approving user and time. The root is exposed both
 * through getRoot and as itemMaintenanceOpinion, and both hold the same view. inflate builds the
 * tree and delegates to bind. bind verifies the three children in order and throws
 * NullPointerException naming the first missing one.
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

import com.ld.technology.driver.R;

/**
 * Holds the views of item_manitenance_opinion, with a LinearLayout root that carries the id item_maintenance_opinion.
 */
public final class ItemManitenanceOpinionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named after the root's id, item_maintenance_opinion; it holds the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout itemMaintenanceOpinion;

  @NonNull
  public final TextView tvApproveOpinion;

  @NonNull
  public final TextView tvApproveUser;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, and only after all three lookups returned non-null views.
   */
  private ItemManitenanceOpinionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemMaintenanceOpinion, @NonNull TextView tvApproveOpinion,
      @NonNull TextView tvApproveUser, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.itemMaintenanceOpinion = itemMaintenanceOpinion;
    this.tvApproveOpinion = tvApproveOpinion;
    this.tvApproveUser = tvApproveUser;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManitenanceOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManitenanceOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns this layout's root; when attachToParent is
    // true, attaching is done separately by addView.
    View root = inflater.inflate(R.layout.item_manitenance_opinion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManitenanceOpinionBinding bind(@NonNull View rootView) {
    // At a break out of the labeled block, this holds the id whose lookup returned null.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the root is not a LinearLayout.
      LinearLayout itemMaintenanceOpinion = (LinearLayout) rootView;

      // Checked in the order tv_approve_opinion, tv_approve_user, tv_time. A root missing only
      // tv_time passes the first two checks and then reports tv_time.
      id = R.id.tv_approve_opinion;
      TextView tvApproveOpinion = ViewBindings.findChildViewById(rootView, id);
      if (tvApproveOpinion == null) {
        break missingId;
      }

      id = R.id.tv_approve_user;
      TextView tvApproveUser = ViewBindings.findChildViewById(rootView, id);
      if (tvApproveUser == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemManitenanceOpinionBinding((LinearLayout) rootView, itemMaintenanceOpinion,
          tvApproveOpinion, tvApproveUser, tvTime);
    }
    // The message ends with the resource name of the missing view, for example one ending in
    // id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
