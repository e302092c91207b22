/*
 * Inflates or wraps the item_ranking_info layout and exposes its LinearLayout root, one ImageView
 * and three TextViews as final fields. inflate hands the new root to bind. bind casts the root and
 * then looks up the four children in the order iv_icon, tv_carno, tv_driver_name, tv_ranking. A
 * holder is built only when all four are found; otherwise the first absent id is named in the
 * thrown exception.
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

public final class ItemRankingInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView; it is not looked up by id.
   */
  @NonNull
  public final LinearLayout itemRankingInfo;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCarno;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvRanking;

  private ItemRankingInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemRankingInfo, @NonNull ImageView ivIcon, @NonNull TextView tvCarno,
      @NonNull TextView tvDriverName, @NonNull TextView tvRanking) {
    this.rootView = rootView;
    this.itemRankingInfo = itemRankingInfo;
    this.ivIcon = ivIcon;
    this.tvCarno = tvCarno;
    this.tvDriverName = tvDriverName;
    this.tvRanking = tvRanking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself, which bind expects. A true attachToParent
    // adds the root manually and so requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ranking_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any id is
      // checked.
      LinearLayout itemRankingInfo = (LinearLayout) rootView;

      // Each assignment casts the found view to its declared type. For example, a view with id
      // tv_carno that is not a TextView throws ClassCastException instead of being reported as
      // missing.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_carno;
      TextView tvCarno = ViewBindings.findChildViewById(rootView, id);
      if (tvCarno == null) {
        break missingId;
      }

      id = R.id.tv_driver_name;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      return new ItemRankingInfoBinding((LinearLayout) rootView, itemRankingInfo, ivIcon, tvCarno,
          tvDriverName, tvRanking);
    }
    // id names the lookup that failed. For example, if tv_driver_name and tv_ranking are both
    // absent, only tv_driver_name is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
