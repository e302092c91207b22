/*
 * Binds the include_license_info_layout layout: a RelativeLayout root with four text views.
 * inflate creates the tree and passes it to bind. bind first takes the root itself as
 * rlLicenseInfo and then looks up the four text views by id. It throws on the first one missing,
 * so a returned binding always has every field set.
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

public final class IncludeLicenseInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView and getRoot; bind casts the root instead of searching for an id.
   */
  @NonNull
  public final RelativeLayout rlLicenseInfo;

  /**
   * Looked up by the tv_expirydate id, a name the annual layout binding also uses, but each lookup
   * only searches its own tree.
   */
  @NonNull
  public final TextView tvExpirydate;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  private IncludeLicenseInfoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlLicenseInfo, @NonNull TextView tvExpirydate,
      @NonNull TextView tvMessage, @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlLicenseInfo = rlLicenseInfo;
    this.tvExpirydate = tvExpirydate;
    this.tvMessage = tvMessage;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLicenseInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root's XML layout_ attributes take effect only once the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLicenseInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the layout root comes back; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.include_license_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the other layouts, the root cast comes before any lookup here. So a root that is not a
   * RelativeLayout fails with ClassCastException before any id is checked.
   */
  @NonNull
  public static IncludeLicenseInfoLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // A break exits with id set to the failed lookup. If tv_expirydate and tv_message exist but
    // tv_status does not, the message names tv_status.
    missingId: {
      RelativeLayout rlLicenseInfo = (RelativeLayout) rootView;

      id = R.id.tv_expirydate;
      TextView tvExpirydate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirydate == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new IncludeLicenseInfoLayoutBinding((RelativeLayout) rootView, rlLicenseInfo,
          tvExpirydate, tvMessage, tvStatus, tvTitle);
    }
    // Maps the id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
