/*
 * Binds the item_oilcard layout, exposing a background image, two inner LinearLayouts, an info
 * RelativeLayout and three TextViews alongside the RelativeLayout root. inflate produces the tree
 * and passes it to bind, which finds the seven children by id before building the instance. Unlike
 * the other item bindings in this package, the root has no second public field, so callers reach
 * it only through getRoot.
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

public final class ItemOilcardBinding implements ViewBinding {
  /**
   * The only handle on the root; no public field aliases it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBgDefault;

  @NonNull
  public final LinearLayout llOilstationList;

  @NonNull
  public final LinearLayout llQrcode;

  /**
   * A nested RelativeLayout found by id, distinct from the root.
   */
  @NonNull
  public final RelativeLayout rlOilcardInfo;

  @NonNull
  public final TextView tvOilcardName;

  @NonNull
  public final TextView tvOilcardNo;

  @NonNull
  public final TextView tvTransfer;

  private ItemOilcardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBgDefault,
      @NonNull LinearLayout llOilstationList, @NonNull LinearLayout llQrcode,
      @NonNull RelativeLayout rlOilcardInfo, @NonNull TextView tvOilcardName,
      @NonNull TextView tvOilcardNo, @NonNull TextView tvTransfer) {
    this.rootView = rootView;
    this.ivBgDefault = ivBgDefault;
    this.llOilstationList = llOilstationList;
    this.llQrcode = llQrcode;
    this.rlOilcardInfo = rlOilcardInfo;
    this.tvOilcardName = tvOilcardName;
    this.tvOilcardNo = tvOilcardNo;
    this.tvTransfer = tvTransfer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOilcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOilcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached. addView attaches it afterwards when asked, so parent must
    // not be null in that case.
    View root = inflater.inflate(R.layout.item_oilcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOilcardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // No cast precedes the lookups, so a root of the wrong type still runs all seven searches and
    // fails only at the cast in the return.
    missingId: {
      id = R.id.iv_bg_default;
      ImageView ivBgDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivBgDefault == null) {
        break missingId;
      }

      id = R.id.ll_oilstation_list;
      // The found view is cast to LinearLayout at this assignment, so a view of another class
      // under this id throws here.
      LinearLayout llOilstationList = ViewBindings.findChildViewById(rootView, id);
      if (llOilstationList == null) {
        break missingId;
      }

      id = R.id.ll_qrcode;
      LinearLayout llQrcode = ViewBindings.findChildViewById(rootView, id);
      if (llQrcode == null) {
        break missingId;
      }

      id = R.id.rl_oilcard_info;
      RelativeLayout rlOilcardInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlOilcardInfo == null) {
        break missingId;
      }

      id = R.id.tv_oilcard_name;
      TextView tvOilcardName = ViewBindings.findChildViewById(rootView, id);
      if (tvOilcardName == null) {
        break missingId;
      }

      id = R.id.tv_oilcard_no;
      TextView tvOilcardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOilcardNo == null) {
        break missingId;
      }

      id = R.id.tv_transfer;
      TextView tvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTransfer == null) {
        break missingId;
      }

      // The root is cast here, after all lookups. A root that is not a RelativeLayout throws
      // ClassCastException even though every child was found.
      return new ItemOilcardBinding((RelativeLayout) rootView, ivBgDefault, llOilstationList,
          llQrcode, rlOilcardInfo, tvOilcardName, tvOilcardNo, tvTransfer);
    }
    // A layout lacking ll_qrcode but holding the first two children reports ll_qrcode here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
