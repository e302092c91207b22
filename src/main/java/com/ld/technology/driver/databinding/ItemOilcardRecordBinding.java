/*
 * Binds the item_oilcard_record layout: its RelativeLayout root, an arrow image, four TextViews
 * and a trailing view are looked up once and stored in final fields. inflate creates the tree and
 * passes it to bind. bind checks the six children by id in a fixed order and builds the instance
 * only when all of them exist; otherwise it throws, naming the first absent id.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

public final class ItemOilcardRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Alias of the root, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout itemOilcardRecord;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain View type, so any view class with this id is accepted.
   */
  @NonNull
  public final View viewEnd;

  /**
   * Private; instances come only from bind, after all six lookups succeed.
   */
  private ItemOilcardRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemOilcardRecord, @NonNull ImageView ivArrow,
      @NonNull TextView tvAmount, @NonNull TextView tvMessage, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull View viewEnd) {
    this.rootView = rootView;
    this.itemOilcardRecord = itemOilcardRecord;
    this.ivArrow = ivArrow;
    this.tvAmount = tvAmount;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewEnd = viewEnd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOilcardRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOilcardRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. Attachment, if requested, happens through addView,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_oilcard_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOilcardRecordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // With tv_time and tv_title both missing, the break occurs at tv_time and tv_title is never
    // searched.
    missingId: {
      RelativeLayout itemOilcardRecord = (RelativeLayout) rootView;

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_end;
      View viewEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewEnd == null) {
        break missingId;
      }

      return new ItemOilcardRecordBinding((RelativeLayout) rootView, itemOilcardRecord, ivArrow,
          tvAmount, tvMessage, tvTime, tvTitle, viewEnd);
    }
    // Builds the message from the resource name of the id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
