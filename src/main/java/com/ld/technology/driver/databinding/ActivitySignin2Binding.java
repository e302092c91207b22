/*
 * Wraps the activity_signin2 layout, whose root must be a RelativeLayout. It keeps typed
 * references to the toolbar include, six image views, two LinearLayout rows and four text views.
 * Callers either use inflate, which builds the view tree and hands it to bind, or call bind on a
 * tree they already hold. bind looks up all thirteen children in a fixed order and creates the
 * instance only when every one is present, so no public field is null afterwards.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

public final class ActivitySignin2Binding implements ViewBinding {
  /**
   * Root of the tree given to bind, kept private and returned by getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the toolbar's own binding rather than a raw View, so its children are reached through
   * that binding's fields.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding includeToolbar;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivEndNavigation;

  @NonNull
  public final ImageView ivEndSignInPhoto;

  @NonNull
  public final ImageView ivNavigation;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ImageView ivStartSignInPhoto;

  @NonNull
  public final LinearLayout llEnd;

  @NonNull
  public final LinearLayout llStart;

  @NonNull
  public final TextView tvEndAddress;

  @NonNull
  public final TextView tvEndSignIn;

  @NonNull
  public final TextView tvStartAddress;

  @NonNull
  public final TextView tvStartSignIn;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivitySignin2Binding(@NonNull RelativeLayout rootView,
      @NonNull IncludeToolbarLayoutBinding includeToolbar, @NonNull ImageView ivEnd,
      @NonNull ImageView ivEndNavigation, @NonNull ImageView ivEndSignInPhoto,
      @NonNull ImageView ivNavigation, @NonNull ImageView ivStart,
      @NonNull ImageView ivStartSignInPhoto, @NonNull LinearLayout llEnd,
      @NonNull LinearLayout llStart, @NonNull TextView tvEndAddress, @NonNull TextView tvEndSignIn,
      @NonNull TextView tvStartAddress, @NonNull TextView tvStartSignIn) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.ivEnd = ivEnd;
    this.ivEndNavigation = ivEndNavigation;
    this.ivEndSignInPhoto = ivEndSignInPhoto;
    this.ivNavigation = ivNavigation;
    this.ivStart = ivStart;
    this.ivStartSignInPhoto = ivStartSignInPhoto;
    this.llEnd = llEnd;
    this.llStart = llStart;
    this.tvEndAddress = tvEndAddress;
    this.tvEndSignIn = tvEndSignIn;
    this.tvStartAddress = tvStartAddress;
    this.tvStartSignIn = tvStartSignIn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignin2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root; a non-null
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_signin2, parent, false);
    // Attaching is done by hand after inflation; attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignin2Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    // Each step stores the id before its lookup, so when a break leaves this block, id still names
    // the missing view. For example, if iv_end is absent, the toolbar binds, id becomes
    // R.id.iv_end, the lookup returns null, and no later id is checked.
    missingId: {
      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The included toolbar view is wrapped in its own binding as soon as it is found, before the
      // other lookups run.
      IncludeToolbarLayoutBinding binding_includeToolbar = IncludeToolbarLayoutBinding.bind(includeToolbar);

      id = R.id.iv_end;
      ImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.iv_end_navigation;
      ImageView ivEndNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ivEndNavigation == null) {
        break missingId;
      }

      id = R.id.iv_end_sign_in_photo;
      ImageView ivEndSignInPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivEndSignInPhoto == null) {
        break missingId;
      }

      id = R.id.iv_navigation;
      ImageView ivNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigation == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.iv_start_sign_in_photo;
      ImageView ivStartSignInPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivStartSignInPhoto == null) {
        break missingId;
      }

      id = R.id.ll_end;
      LinearLayout llEnd = ViewBindings.findChildViewById(rootView, id);
      if (llEnd == null) {
        break missingId;
      }

      id = R.id.ll_start;
      LinearLayout llStart = ViewBindings.findChildViewById(rootView, id);
      if (llStart == null) {
        break missingId;
      }

      id = R.id.tv_end_address;
      TextView tvEndAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEndAddress == null) {
        break missingId;
      }

      id = R.id.tv_end_sign_in;
      TextView tvEndSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvEndSignIn == null) {
        break missingId;
      }

      id = R.id.tv_start_address;
      TextView tvStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAddress == null) {
        break missingId;
      }

      id = R.id.tv_start_sign_in;
      TextView tvStartSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvStartSignIn == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new ActivitySignin2Binding((RelativeLayout) rootView, binding_includeToolbar, ivEnd,
          ivEndNavigation, ivEndSignInPhoto, ivNavigation, ivStart, ivStartSignInPhoto, llEnd,
          llStart, tvEndAddress, tvEndSignIn, tvStartAddress, tvStartSignIn);
    }
    // Reached only through a break; getResourceName turns the stored integer id into its resource
    // name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
