/*
 * Binds the views of the activity_add_insurance layout, whose root is a RelativeLayout, to typed
 * fields. inflate creates the layout and passes its root to bind. bind finds each required child
 * by id in a fixed order and builds the binding only when all are present; a missing child ends in
 * a NullPointerException naming its id. One field, rlAddAnnualAudit, is not looked up at all: bind
 * fills it with the root view itself, so it and getRoot refer to the same object.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

public final class ActivityAddInsuranceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final IncludeToolbarLayoutBinding includeToolbar;

  @NonNull
  public final ImageView ivInsurancePhoto;

  @NonNull
  public final RelativeLayout llBottom;

  /**
   * Holds the same view object as rootView, because bind assigns the root to it directly instead
   * of searching for a child.
   */
  @NonNull
  public final RelativeLayout rlAddAnnualAudit;

  @NonNull
  public final LinearLayout rlValidPeriod;

  @NonNull
  public final TextView tvTakephoto;

  @NonNull
  public final TextView tvValidPeriodEnd;

  @NonNull
  public final TextView tvValidPeriodStart;

  private ActivityAddInsuranceBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull IncludeToolbarLayoutBinding includeToolbar, @NonNull ImageView ivInsurancePhoto,
      @NonNull RelativeLayout llBottom, @NonNull RelativeLayout rlAddAnnualAudit,
      @NonNull LinearLayout rlValidPeriod, @NonNull TextView tvTakephoto,
      @NonNull TextView tvValidPeriodEnd, @NonNull TextView tvValidPeriodStart) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.includeToolbar = includeToolbar;
    this.ivInsurancePhoto = ivInsurancePhoto;
    this.llBottom = llBottom;
    this.rlAddAnnualAudit = rlAddAnnualAudit;
    this.rlValidPeriod = rlValidPeriod;
    this.tvTakephoto = tvTakephoto;
    this.tvValidPeriodEnd = tvValidPeriodEnd;
    this.tvValidPeriodStart = tvValidPeriodStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that inflate returns the layout's root rather than parent. Attaching,
    // when requested, is done by the addView call below.
    View root = inflater.inflate(R.layout.activity_add_insurance, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddInsuranceBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Each lookup first stores its id, so after a break, id names the first missing view in this
    // order. For example, a layout without iv_insurance_photo stops here with that id, even if
    // later views are also absent.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Wraps the included toolbar's root in its own binding before the remaining lookups run.
      IncludeToolbarLayoutBinding binding_includeToolbar = IncludeToolbarLayoutBinding.bind(includeToolbar);

      id = R.id.iv_insurance_photo;
      ImageView ivInsurancePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivInsurancePhoto == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      RelativeLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // Uses the cast root instead of a lookup and leaves id unchanged, so this step has no
      // missing-view case. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlAddAnnualAudit = (RelativeLayout) rootView;

      id = R.id.rl_valid_period;
      LinearLayout rlValidPeriod = ViewBindings.findChildViewById(rootView, id);
      if (rlValidPeriod == null) {
        break missingId;
      }

      id = R.id.tv_takephoto;
      TextView tvTakephoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakephoto == null) {
        break missingId;
      }

      id = R.id.tv_valid_period_end;
      TextView tvValidPeriodEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvValidPeriodEnd == null) {
        break missingId;
      }

      id = R.id.tv_valid_period_start;
      TextView tvValidPeriodStart = ViewBindings.findChildViewById(rootView, id);
      if (tvValidPeriodStart == null) {
        break missingId;
      }

      // rootView and rlAddAnnualAudit are passed in as the same object.
      return new ActivityAddInsuranceBinding((RelativeLayout) rootView, btnSubmit,
          binding_includeToolbar, ivInsurancePhoto, llBottom, rlAddAnnualAudit, rlValidPeriod,
          tvTakephoto, tvValidPeriodEnd, tvValidPeriodStart);
    }
    // Runs only after a break. getResourceName converts the stored id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
