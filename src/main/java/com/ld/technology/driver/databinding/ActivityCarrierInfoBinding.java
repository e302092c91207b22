/*
 * Holds typed references to the views of the activity_carrier_info layout so callers can reach
 * them without repeated lookups. Both inflate methods build the view tree and pass its root to
 * bind. bind looks up each required child by ID in a fixed order and builds the object only when
 * all of them are found. The first absent view stops the search and raises a NullPointerException
 * naming that ID. Every reference is final and set once in the private constructor, so a binding
 * keeps pointing at the tree it was built from.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

public final class ActivityCarrierInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeToolbarLayoutBinding includeToolbar;

  @NonNull
  public final LinearLayout llBankName;

  @NonNull
  public final LinearLayout llCarInfo;

  @NonNull
  public final LinearLayout llMainDriver;

  @NonNull
  public final RelativeLayout rlCollectionInfo;

  @NonNull
  public final RelativeLayout rlDriverInfo;

  @NonNull
  public final TextView tvBankInfo;

  @NonNull
  public final TextView tvCopilotDriver;

  @NonNull
  public final TextView tvCopilotPhone;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvDriverPhoneno;

  @NonNull
  public final TextView tvKhName;

  @NonNull
  public final TextView tvPlateNo;

  @NonNull
  public final TextView tvTrailerPlateNo;

  /**
   * Private so instances come only from bind, which passes a non-null view found in the tree for
   * every argument.
   */
  private ActivityCarrierInfoBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeToolbarLayoutBinding includeToolbar, @NonNull LinearLayout llBankName,
      @NonNull LinearLayout llCarInfo, @NonNull LinearLayout llMainDriver,
      @NonNull RelativeLayout rlCollectionInfo, @NonNull RelativeLayout rlDriverInfo,
      @NonNull TextView tvBankInfo, @NonNull TextView tvCopilotDriver,
      @NonNull TextView tvCopilotPhone, @NonNull TextView tvDriverName,
      @NonNull TextView tvDriverPhoneno, @NonNull TextView tvKhName, @NonNull TextView tvPlateNo,
      @NonNull TextView tvTrailerPlateNo) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.llBankName = llBankName;
    this.llCarInfo = llCarInfo;
    this.llMainDriver = llMainDriver;
    this.rlCollectionInfo = rlCollectionInfo;
    this.rlDriverInfo = rlDriverInfo;
    this.tvBankInfo = tvBankInfo;
    this.tvCopilotDriver = tvCopilotDriver;
    this.tvCopilotPhone = tvCopilotPhone;
    this.tvDriverName = tvDriverName;
    this.tvDriverPhoneno = tvDriverPhoneno;
    this.tvKhName = tvKhName;
    this.tvPlateNo = tvPlateNo;
    this.tvTrailerPlateNo = tvTrailerPlateNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarrierInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarrierInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, even when attachToParent is true. Attaching is done
    // by hand below so that bind receives this layout's own root rather than the parent. Passing
    // parent here still lets layout parameters be made for it.
    View root = inflater.inflate(R.layout.activity_carrier_info, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarrierInfoBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return, and leaves id at
    // the view that was absent. Example: if tv_kh_name is missing, the eleven lookups before it
    // succeed, id is R.id.tv_kh_name, and the exception message ends in that entry name.
    missingId: {
      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      // Unlike the other checks, this one nests the remaining lookups inside the if, so a missing
      // toolbar falls through the end of the block with id still at include_toolbar.
      if (includeToolbar != null) {
        // Passes the found include view, not rootView, to the toolbar's own binding.
        IncludeToolbarLayoutBinding binding_includeToolbar = IncludeToolbarLayoutBinding.bind(includeToolbar);
        id = R.id.ll_bank_name;
        // findChildViewById searches below rootView, and its result type is inferred from the
        // variable, so an ID that belongs to a view of another class fails here with a
        // ClassCastException.
        LinearLayout llBankName = ViewBindings.findChildViewById(rootView, id);
        if (llBankName == null) {
          break missingId;
        }

        id = R.id.ll_car_info;
        LinearLayout llCarInfo = ViewBindings.findChildViewById(rootView, id);
        if (llCarInfo == null) {
          break missingId;
        }

        id = R.id.ll_main_driver;
        LinearLayout llMainDriver = ViewBindings.findChildViewById(rootView, id);
        if (llMainDriver == null) {
          break missingId;
        }

        id = R.id.rl_collection_info;
        RelativeLayout rlCollectionInfo = ViewBindings.findChildViewById(rootView, id);
        if (rlCollectionInfo == null) {
          break missingId;
        }

        id = R.id.rl_driver_info;
        RelativeLayout rlDriverInfo = ViewBindings.findChildViewById(rootView, id);
        if (rlDriverInfo == null) {
          break missingId;
        }

        id = R.id.tv_bank_info;
        TextView tvBankInfo = ViewBindings.findChildViewById(rootView, id);
        if (tvBankInfo == null) {
          break missingId;
        }

        id = R.id.tv_copilot_driver;
        TextView tvCopilotDriver = ViewBindings.findChildViewById(rootView, id);
        if (tvCopilotDriver == null) {
          break missingId;
        }

        id = R.id.tv_copilot_phone;
        TextView tvCopilotPhone = ViewBindings.findChildViewById(rootView, id);
        if (tvCopilotPhone == null) {
          break missingId;
        }

        id = R.id.tv_driver_name;
        TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
        if (tvDriverName == null) {
          break missingId;
        }

        id = R.id.tv_driver_phoneno;
        TextView tvDriverPhoneno = ViewBindings.findChildViewById(rootView, id);
        if (tvDriverPhoneno == null) {
          break missingId;
        }

        id = R.id.tv_kh_name;
        TextView tvKhName = ViewBindings.findChildViewById(rootView, id);
        if (tvKhName == null) {
          break missingId;
        }

        id = R.id.tv_plate_no;
        TextView tvPlateNo = ViewBindings.findChildViewById(rootView, id);
        if (tvPlateNo == null) {
          break missingId;
        }

        id = R.id.tv_trailer_plate_no;
        TextView tvTrailerPlateNo = ViewBindings.findChildViewById(rootView, id);
        if (tvTrailerPlateNo == null) {
          break missingId;
        }

        // Reached only when all fourteen lookups succeed. The arguments must follow the
        // constructor's parameter order, because several share a type and a swap would still
        // compile.
        return new ActivityCarrierInfoBinding((LinearLayout) rootView, binding_includeToolbar,
            llBankName, llCarInfo, llMainDriver, rlCollectionInfo, rlDriverInfo, tvBankInfo,
            tvCopilotDriver, tvCopilotPhone, tvDriverName, tvDriverPhoneno, tvKhName, tvPlateNo,
            tvTrailerPlateNo);
      }
    }
    // getResourceName gives the qualified name in package:type/entry form, for example ending in
    // id/tv_plate_no, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing required view raises this one exception type, whatever the failing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
