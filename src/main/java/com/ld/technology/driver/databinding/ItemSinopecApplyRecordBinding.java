/*
 * Holds direct references to one inflated LinearLayout row and its four TextViews. inflate creates
 * the view tree from the layout resource, optionally adds it to a parent, and passes the root to
 * bind. bind finds the four children in a fixed order. It then either returns a binding whose
 * public fields are all non-null or throws a NullPointerException naming the first ID it could not
 * find.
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

public final class ItemSinopecApplyRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, typed as LinearLayout because bind casts the root to that type.
   */
  @NonNull
  public final LinearLayout itemSinopecApplyRecord;

  @NonNull
  public final TextView tvApplyMoney;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvAuditState;

  @NonNull
  public final TextView tvRechargeState;

  private ItemSinopecApplyRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemSinopecApplyRecord, @NonNull TextView tvApplyMoney,
      @NonNull TextView tvApplyTime, @NonNull TextView tvAuditState,
      @NonNull TextView tvRechargeState) {
    this.rootView = rootView;
    this.itemSinopecApplyRecord = itemSinopecApplyRecord;
    this.tvApplyMoney = tvApplyMoney;
    this.tvApplyTime = tvApplyTime;
    this.tvAuditState = tvAuditState;
    this.tvRechargeState = tvRechargeState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSinopecApplyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). With no parent, no container layout parameters
    // are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSinopecApplyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sinopec_apply_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSinopecApplyRecordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    LinearLayout itemSinopecApplyRecord = (LinearLayout) rootView;

    // Holds the ID of the current lookup so the failure path below can report which one was
    // missing.
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw; this is the only
    // way to reach it.
    missingId: {
      id = R.id.tv_apply_money;
      TextView tvApplyMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyMoney == null) {
        break missingId;
      }

      id = R.id.tv_apply_time;
      TextView tvApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTime == null) {
        break missingId;
      }

      id = R.id.tv_audit_state;
      TextView tvAuditState = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditState == null) {
        break missingId;
      }

      id = R.id.tv_recharge_state;
      TextView tvRechargeState = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeState == null) {
        break missingId;
      }

      return new ItemSinopecApplyRecordBinding((LinearLayout) rootView, itemSinopecApplyRecord,
          tvApplyMoney, tvApplyTime, tvAuditState, tvRechargeState);
    }
    // For example, if tv_audit_state is not in the layout, the two earlier lookups succeed and id
    // holds R.id.tv_audit_state at the break. The message then reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
