/*
 * Gives typed access to the views of the activity_appupgrade layout, including the project's
 * NumberProgressBar widget. Unlike layouts with includes, every entry here is a direct view lookup
 * with no nested binding. inflate creates the tree, and bind resolves all eleven ids in a fixed
 * order. bind throws on the first missing id, so the private constructor only ever receives found
 * views.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;
import com.ld.technology.driver.customview.NumberProgressBar;

public final class ActivityAppupgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llProgress;

  /**
   * Typed as NumberProgressBar, so the found view is cast to that class where bind assigns it; a
   * view of another class under this id throws ClassCastException there.
   */
  @NonNull
  public final NumberProgressBar numberProgressbar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvUpgrade;

  @NonNull
  public final TextView tvVersionNumber;

  /**
   * Typed as plain View, so any widget class under this id is accepted.
   */
  @NonNull
  public final View viewMiddle;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private ActivityAppupgradeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeader,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llButton,
      @NonNull LinearLayout llProgress, @NonNull NumberProgressBar numberProgressbar,
      @NonNull TextView progressText, @NonNull TextView tvCancel, @NonNull TextView tvMessage,
      @NonNull TextView tvUpgrade, @NonNull TextView tvVersionNumber, @NonNull View viewMiddle) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.llBottom = llBottom;
    this.llButton = llButton;
    this.llProgress = llProgress;
    this.numberProgressbar = numberProgressbar;
    this.progressText = progressText;
    this.tvCancel = tvCancel;
    this.tvMessage = tvMessage;
    this.tvUpgrade = tvUpgrade;
    this.tvVersionNumber = tvVersionNumber;
    this.viewMiddle = viewMiddle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppupgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root takes no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppupgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is what bind receives.
    // Attaching is done below only when asked.
    View root = inflater.inflate(R.layout.activity_appupgrade, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppupgradeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each step first writes the id it is about to check, so at any break the variable names the
    // view that was not found.
    missingId: {
      id = R.id.iv_header;
      // findChildViewById looks among the views inside rootView and returns null, not an
      // exception, when the id is absent.
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.number_progressbar;
      NumberProgressBar numberProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (numberProgressbar == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_version_number;
      TextView tvVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionNumber == null) {
        break missingId;
      }

      id = R.id.view_middle;
      View viewMiddle = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, and fails with ClassCastException
      // otherwise.
      return new ActivityAppupgradeBinding((LinearLayout) rootView, ivHeader, llBottom, llButton,
          llProgress, numberProgressbar, progressText, tvCancel, tvMessage, tvUpgrade,
          tvVersionNumber, viewMiddle);
    }
    // For example, if view_middle is the only missing view, the first ten lookups pass, id holds
    // R.id.view_middle, and the exception names view_middle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
