/*
 * Inflates the card-reject item layout, whose LinearLayout root is also exposed as itemCardReject,
 * and holds its reason, time and title TextViews. inflate creates the tree and passes it to bind,
 * which takes the root by cast and then looks up the three TextViews in order. bind returns a
 * complete instance or throws for the first missing one.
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
 * Holds the views of item_card_reject, with a LinearLayout root that carries the id item_card_reject.
 */
public final class ItemCardRejectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView; bind passes the root for both.
   */
  @NonNull
  public final LinearLayout itemCardReject;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemCardRejectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemCardReject, @NonNull TextView tvReason, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemCardReject = itemCardReject;
    this.tvReason = tvReason;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardRejectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardRejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_card_reject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardRejectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root needs no lookup, so it is cast directly and can never trigger the missing-view
      // break. A root that is not a LinearLayout throws ClassCastException here instead.
      LinearLayout itemCardReject = (LinearLayout) rootView;

      // From here on id tracks the current lookup, so a break reports the TextView that was not
      // found, checking tv_reason first.
      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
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

      return new ItemCardRejectBinding((LinearLayout) rootView, itemCardReject, tvReason, tvTime,
          tvTitle);
    }
    // The message names only the first absent TextView, even if later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
