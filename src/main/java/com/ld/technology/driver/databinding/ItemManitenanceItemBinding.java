/*
 * Wraps the item_manitenance_item layout: a LinearLayout root containing a CheckBox, an expand
 * ImageView and a nested RecyclerView, each held in a final field. The root has no id field and is
 * reached through getRoot. inflate inflates the layout and hands it to bind. bind finds the three
 * children in order and builds the instance, or throws NullPointerException naming the first
 * absent id.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

/**
 * Holds the views of item_manitenance_item, with a LinearLayout root.
 */
public final class ItemManitenanceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView ivExpand;

  /**
   * A nested list inside the item; its adapter and layout manager are not set by this binding.
   */
  @NonNull
  public final RecyclerView recyclerview;

  private ItemManitenanceItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView ivExpand, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.ivExpand = ivExpand;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManitenanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManitenanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the item root, not the parent, is what bind receives; the parent
    // still shapes the layout params when non-null.
    View root = inflater.inflate(R.layout.item_manitenance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManitenanceItemBinding bind(@NonNull View rootView) {
    // Records the id being searched so a failed lookup can be named after the break.
    int id;
    missingId: {
      // check_box is looked up first, then iv_expand, then recyclerview.
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // Assigned as RecyclerView through the generic lookup, so a view of another class with this
      // id raises ClassCastException rather than breaking out.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The root cast happens only here, since this layout gives the root no id field.
      return new ItemManitenanceItemBinding((LinearLayout) rootView, checkBox, ivExpand,
          recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
