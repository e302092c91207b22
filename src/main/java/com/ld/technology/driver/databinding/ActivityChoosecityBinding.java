/*
 * Wraps the activity_choosecity layout with typed fields for a confirm button, a list, four text
 * views and the shared toolbar binding. Callers either inflate through one of the inflate methods
 * or bind an existing tree, and both paths end in bind. bind resolves the seven required children
 * one after another and returns an instance only when all are present. The first absent child
 * stops the process with a NullPointerException that names its resource entry.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

public final class ActivityChoosecityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Holds a binding object for the included toolbar, built from the include's view, so the
   * toolbar's children are reached through this field.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding includeToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvChoosetitle;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvProvince;

  private ActivityChoosecityBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull IncludeToolbarLayoutBinding includeToolbar, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvBack, @NonNull TextView tvChoosetitle, @NonNull TextView tvCity,
      @NonNull TextView tvProvince) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.includeToolbar = includeToolbar;
    this.recyclerView = recyclerView;
    this.tvBack = tvBack;
    this.tvChoosetitle = tvChoosetitle;
    this.tvCity = tvCity;
    this.tvProvince = tvProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoosecityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoosecityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind searches the inflated root, not parent; attachment is
    // a separate step.
    View root = inflater.inflate(R.layout.activity_choosecity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoosecityBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the exception.
    int id;
    // Each null check exits the labeled block with id set to the view just sought. Example: if
    // tv_choosetitle is missing, btn_confirm, include_toolbar, recycler_view and tv_back are found
    // first, and the exception names R.id.tv_choosetitle.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The include's view is turned into its binding right after it is found, before the list and
      // text views are checked.
      IncludeToolbarLayoutBinding binding_includeToolbar = IncludeToolbarLayoutBinding.bind(includeToolbar);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_choosetitle;
      TextView tvChoosetitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosetitle == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      // Runs only after every lookup above succeeds; the cast assumes a LinearLayout root.
      return new ActivityChoosecityBinding((LinearLayout) rootView, btnConfirm, binding_includeToolbar,
          recyclerView, tvBack, tvChoosetitle, tvCity, tvProvince);
    }
    // Resolves the last attempted ID to its qualified entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
