/*
 * Binds the item_info_text layout, a LinearLayout root with one title TextView. With a single
 * child, bind needs no labelled block: it casts the root, looks up tv_title once, and throws a
 * NullPointerException with that id's resource name if the title is absent.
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

public final class ItemInfoTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same LinearLayout as rootView, obtained by casting the root.
   */
  @NonNull
  public final LinearLayout itemInfoImage;

  @NonNull
  public final TextView tvTitle;

  private ItemInfoTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemInfoImage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemInfoImage = itemInfoImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_info_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoTextBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a LinearLayout, before tv_title is searched.
    LinearLayout itemInfoImage = (LinearLayout) rootView;

    int id = R.id.tv_title;
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      // getResourceName gives the full package:type/entry name of tv_title for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is passed twice: as the private rootView behind getRoot and as the public
    // itemInfoImage.
    return new ItemInfoTextBinding((LinearLayout) rootView, itemInfoImage, tvTitle);
  }
}
