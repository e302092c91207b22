/*
 * Holds typed references to each view of the goods source filter layout: two buttons, two edit
 * texts, a back image, a bottom bar, a list, three relative layouts and five text views. Callers
 * get an instance through inflate, which builds the layout and passes its root to bind, or by
 * calling bind on a tree that is already inflated. bind resolves every id once, in a fixed order.
 * It either fills every final field or throws, so a constructed instance never holds a null view.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

public final class ActivityGoodsSourceFilterBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed only through getRoot. bind casts it to RelativeLayout, so a
   * layout with another root type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final EditText etCarLine;

  @NonNull
  public final EditText etOrderNo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView recyclerViewItem;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlOrderType;

  @NonNull
  public final RelativeLayout rlVisibleType;

  @NonNull
  public final TextView tvCarLine;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVisibleType;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityGoodsSourceFilterBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOk,
      @NonNull Button btnReset, @NonNull EditText etCarLine, @NonNull EditText etOrderNo,
      @NonNull ImageView ivBack, @NonNull LinearLayout llBottom,
      @NonNull RecyclerView recyclerViewItem, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlOrderType, @NonNull RelativeLayout rlVisibleType,
      @NonNull TextView tvCarLine, @NonNull TextView tvOrderNo, @NonNull TextView tvOrderType,
      @NonNull TextView tvTitle, @NonNull TextView tvVisibleType) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnReset = btnReset;
    this.etCarLine = etCarLine;
    this.etOrderNo = etOrderNo;
    this.ivBack = ivBack;
    this.llBottom = llBottom;
    this.recyclerViewItem = recyclerViewItem;
    this.rlHeader = rlHeader;
    this.rlOrderType = rlOrderType;
    this.rlVisibleType = rlVisibleType;
    this.tvCarLine = tvCarLine;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderType = tvOrderType;
    this.tvTitle = tvTitle;
    this.tvVisibleType = tvVisibleType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsSourceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the new tree stays detached and its root gets no layout
    // params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsSourceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's own root rather than parent.
    // A given parent still supplies layout params for that root, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_goods_source_filter, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the same lookups happen whether or not the tree sits in a
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsSourceFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // A failed lookup breaks out of this labeled block while id still holds that lookup's id, and
    // only a run where every view is found reaches the return inside. Lookups run in the order
    // written, so the first missing view is the one reported. For example, if btn_ok is found but
    // btn_reset is absent, id holds R.id.btn_reset at the break and the later ids are never
    // checked.
    missingId: {
      id = R.id.btn_ok;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // nothing matches. Assigning the result to a typed local casts it, so a view with this id
      // but a different class throws ClassCastException.
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.et_car_line;
      EditText etCarLine = ViewBindings.findChildViewById(rootView, id);
      if (etCarLine == null) {
        break missingId;
      }

      id = R.id.et_order_no;
      EditText etOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (etOrderNo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.recycler_view_item;
      RecyclerView recyclerViewItem = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewItem == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rl_order_type;
      RelativeLayout rlOrderType = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderType == null) {
        break missingId;
      }

      id = R.id.rl_visible_type;
      RelativeLayout rlVisibleType = ViewBindings.findChildViewById(rootView, id);
      if (rlVisibleType == null) {
        break missingId;
      }

      id = R.id.tv_car_line;
      TextView tvCarLine = ViewBindings.findChildViewById(rootView, id);
      if (tvCarLine == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_visible_type;
      TextView tvVisibleType = ViewBindings.findChildViewById(rootView, id);
      if (tvVisibleType == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null.
      return new ActivityGoodsSourceFilterBinding((RelativeLayout) rootView, btnOk, btnReset,
          etCarLine, etOrderNo, ivBack, llBottom, recyclerViewItem, rlHeader, rlOrderType,
          rlVisibleType, tvCarLine, tvOrderNo, tvOrderType, tvTitle, tvVisibleType);
    }
    // Reached only through a break. getResourceName turns the stored int into its full package,
    // type and entry name for the message. An id unknown to these Resources would instead make
    // this call throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view surfaces as this NullPointerException, naming only the first absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
