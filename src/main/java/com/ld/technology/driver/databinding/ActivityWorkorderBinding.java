package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

/**
 * Holds the views of activity_workorder, with a LinearLayout root.
 */
public final class ActivityWorkorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final IncludeToolbarLayoutBinding includeToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvChooseObject;

  @NonNull
  public final TextView tvComplaint;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvSuggest;

  private ActivityWorkorderBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etContent, @NonNull IncludeToolbarLayoutBinding includeToolbar,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvChooseObject,
      @NonNull TextView tvComplaint, @NonNull TextView tvOrderNo, @NonNull TextView tvReport,
      @NonNull TextView tvSuggest) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.includeToolbar = includeToolbar;
    this.recyclerView = recyclerView;
    this.tvChooseObject = tvChooseObject;
    this.tvComplaint = tvComplaint;
    this.tvOrderNo = tvOrderNo;
    this.tvReport = tvReport;
    this.tvSuggest = tvSuggest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_workorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkorderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_includeToolbar = IncludeToolbarLayoutBinding.bind(includeToolbar);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_choose_object;
      TextView tvChooseObject = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseObject == null) {
        break missingId;
      }

      id = R.id.tv_complaint;
      TextView tvComplaint = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaint == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_suggest;
      TextView tvSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggest == null) {
        break missingId;
      }

      return new ActivityWorkorderBinding((LinearLayout) rootView, btnSubmit, etContent,
          binding_includeToolbar, recyclerView, tvChooseObject, tvComplaint, tvOrderNo, tvReport,
          tvSuggest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
