/*
 * Binds the include_annual_layout layout, a RelativeLayout holding a progress bar and five text
 * views. inflate builds the tree and passes it to bind, or a caller can call bind on an existing
 * tree. bind finds six descendants by id and reuses the root itself as rlAnnualInfo. So getRoot
 * and rlAnnualInfo return the same object. The first absent id aborts binding with an exception.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

/**
 * Holds references only; no field changes after construction.
 */
public final class IncludeAnnualLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView: bind fills it by casting the root, not by looking up an id.
   */
  @NonNull
  public final RelativeLayout rlAnnualInfo;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvExpirydate;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTitle;

  private IncludeAnnualLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlAnnualInfo,
      @NonNull TextView tvEndDate, @NonNull TextView tvExpirydate, @NonNull TextView tvMessage,
      @NonNull TextView tvStartDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rlAnnualInfo = rlAnnualInfo;
    this.tvEndDate = tvEndDate;
    this.tvExpirydate = tvExpirydate;
    this.tvMessage = tvMessage;
    this.tvStartDate = tvStartDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent, so XML layout_ attributes on the root are not applied.
   */
  @NonNull
  public static IncludeAnnualLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAnnualLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here, so it returns the layout root; attachment, when asked
    // for, is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_annual_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id. It throws ClassCastException when the
   * root is not a RelativeLayout.
   */
  @NonNull
  public static IncludeAnnualLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // A break leaves id holding the lookup that failed. For example, if progress_bar and
    // tv_end_date exist but tv_expirydate does not, the message names tv_expirydate.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast sits after the progress_bar check. So a missing progress_bar is reported before a
      // wrong root type, while any later missing id is reported only if this cast succeeded.
      RelativeLayout rlAnnualInfo = (RelativeLayout) rootView;

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_expirydate;
      TextView tvExpirydate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirydate == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new IncludeAnnualLayoutBinding((RelativeLayout) rootView, progressBar, rlAnnualInfo,
          tvEndDate, tvExpirydate, tvMessage, tvStartDate, tvTitle);
    }
    // Converts the id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
