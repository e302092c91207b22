/*
 * Inflates or wraps the item_repair_factory layout and exposes its RelativeLayout root and nine
 * TextViews as final fields. Both inflate overloads end in bind. bind casts the root and then
 * looks up the nine TextViews in a fixed order. The holder is built only when every lookup
 * succeeds. Otherwise a NullPointerException carries the resource name of the first id that
 * returned null.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

public final class ItemRepairFactoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns the cast root here rather than a found child.
   */
  @NonNull
  public final RelativeLayout itemRepairer;

  @NonNull
  public final TextView tvRepairerAddress;

  @NonNull
  public final TextView tvRepairerAddressTitle;

  @NonNull
  public final TextView tvRepairerContact;

  @NonNull
  public final TextView tvRepairerContactTitle;

  @NonNull
  public final TextView tvRepairerName;

  @NonNull
  public final TextView tvRepairerPhone;

  @NonNull
  public final TextView tvRepairerPhoneTitle;

  @NonNull
  public final TextView tvRepairerType;

  @NonNull
  public final TextView tvRepairerTypeTitle;

  private ItemRepairFactoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemRepairer, @NonNull TextView tvRepairerAddress,
      @NonNull TextView tvRepairerAddressTitle, @NonNull TextView tvRepairerContact,
      @NonNull TextView tvRepairerContactTitle, @NonNull TextView tvRepairerName,
      @NonNull TextView tvRepairerPhone, @NonNull TextView tvRepairerPhoneTitle,
      @NonNull TextView tvRepairerType, @NonNull TextView tvRepairerTypeTitle) {
    this.rootView = rootView;
    this.itemRepairer = itemRepairer;
    this.tvRepairerAddress = tvRepairerAddress;
    this.tvRepairerAddressTitle = tvRepairerAddressTitle;
    this.tvRepairerContact = tvRepairerContact;
    this.tvRepairerContactTitle = tvRepairerContactTitle;
    this.tvRepairerName = tvRepairerName;
    this.tvRepairerPhone = tvRepairerPhone;
    this.tvRepairerPhoneTitle = tvRepairerPhoneTitle;
    this.tvRepairerType = tvRepairerType;
    this.tvRepairerTypeTitle = tvRepairerTypeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRepairFactoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRepairFactoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, which bind needs. When attachToParent is
    // true the root is added separately, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_repair_factory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRepairFactoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The cast is the first statement in the block, so a root of another class fails with
      // ClassCastException before any TextView is searched for.
      RelativeLayout itemRepairer = (RelativeLayout) rootView;

      // Lookups run in this order: address, address title, contact, contact title, name, phone,
      // phone title, type, type title. The exception names whichever absent id comes first in that
      // order. For example, with both tv_repairer_name and tv_repairer_type absent, the message
      // names tv_repairer_name. A view with a matching id but a class other than TextView throws
      // ClassCastException at its assignment.
      id = R.id.tv_repairer_address;
      TextView tvRepairerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairerAddress == null) {
        break missingId;
      }

      id = R.id.tv_repairer_address_title;
      TextView tvRepairerAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairerAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_repairer_contact;
      TextView tvRepairerContact = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairerContact == null) {
        break missingId;
      }

      id = R.id.tv_repairer_contact_title;
      TextView tvRepairerContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairerContactTitle == null) {
        break missingId;
      }

      id = R.id.tv_repairer_name;
      TextView tvRepairerName = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairerName == null) {
        break missingId;
      }

      id = R.id.tv_repairer_phone;
      TextView tvRepairerPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairerPhone == null) {
        break missingId;
      }

      id = R.id.tv_repairer_phone_title;
      TextView tvRepairerPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairerPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_repairer_type;
      TextView tvRepairerType = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairerType == null) {
        break missingId;
      }

      id = R.id.tv_repairer_type_title;
      TextView tvRepairerTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairerTypeTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; it is the same object as itemRepairer.
      return new ItemRepairFactoryBinding((RelativeLayout) rootView, itemRepairer,
          tvRepairerAddress, tvRepairerAddressTitle, tvRepairerContact, tvRepairerContactTitle,
          tvRepairerName, tvRepairerPhone, tvRepairerPhoneTitle, tvRepairerType,
          tvRepairerTypeTitle);
    }
    // id was last set to the failing lookup's id before the break, so the resource name resolved
    // here is that of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
