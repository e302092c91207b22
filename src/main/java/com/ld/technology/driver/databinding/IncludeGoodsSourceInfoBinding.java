/*
 * Binds the include_goods_source_info layout: a RelativeLayout root holding a RecyclerView and a
 * title TextView. inflate builds the tree and hands it to bind. bind finds the two descendants by
 * id and reuses the root itself as rlGoodsSourceInfo.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

public final class IncludeGoodsSourceInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView and getRoot, filled by casting the root rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout rlGoodsSourceInfo;

  @NonNull
  public final TextView tvGoodsSourceTitle;

  private IncludeGoodsSourceInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlGoodsSourceInfo,
      @NonNull TextView tvGoodsSourceTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rlGoodsSourceInfo = rlGoodsSourceInfo;
    this.tvGoodsSourceTitle = tvGoodsSourceTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGoodsSourceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGoodsSourceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater so the returned view is the layout root. With attachToParent
    // true, the parent must not be null.
    View root = inflater.inflate(R.layout.include_goods_source_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException on a missing id, or with ClassCastException if the root is not
   * a RelativeLayout.
   */
  @NonNull
  public static IncludeGoodsSourceInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // A break leaves id set to the failed lookup. If recycler_view is absent, the cast below never
    // runs and the message names recycler_view.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Runs only after recycler_view was found, so the wrong-root-type error can only come after
      // that check.
      RelativeLayout rlGoodsSourceInfo = (RelativeLayout) rootView;

      id = R.id.tv_goods_source_title;
      TextView tvGoodsSourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSourceTitle == null) {
        break missingId;
      }

      return new IncludeGoodsSourceInfoBinding((RelativeLayout) rootView, recyclerView,
          rlGoodsSourceInfo, tvGoodsSourceTitle);
    }
    // Turns the failed id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
