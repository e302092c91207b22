/*
 * Binds the activity_offer_info layout, rooted at a LinearLayout, to typed references for the
 * toolbar include, the total-carriage row, and the prepay and tail-pay sections. Callers get an
 * instance through inflate, which inflates the layout and passes the root to bind, or by calling
 * bind on a root they already have. bind checks 10 ids in a fixed order. The first one it cannot
 * find stops binding and is named in a NullPointerException, so a returned instance has every
 * field set.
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

public final class ActivityOfferInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeToolbarLayoutBinding includeToolbar;

  @NonNull
  public final ImageView ivTotalCarriage;

  @NonNull
  public final LinearLayout llPrepay;

  @NonNull
  public final LinearLayout llTailPay;

  @NonNull
  public final RelativeLayout rlOfferInfo;

  @NonNull
  public final TextView tvPrepayCash;

  @NonNull
  public final TextView tvPrepayOilcard;

  @NonNull
  public final TextView tvTailpayCash;

  @NonNull
  public final TextView tvTotalCarriage;

  /**
   * Typed only as View because bind looks it up without a narrower type; callers that need a
   * subclass must cast it.
   */
  @NonNull
  public final View viewMiddle;

  /**
   * Called only from bind once every lookup has succeeded, so none of these arguments is null.
   */
  private ActivityOfferInfoBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeToolbarLayoutBinding includeToolbar, @NonNull ImageView ivTotalCarriage,
      @NonNull LinearLayout llPrepay, @NonNull LinearLayout llTailPay,
      @NonNull RelativeLayout rlOfferInfo, @NonNull TextView tvPrepayCash,
      @NonNull TextView tvPrepayOilcard, @NonNull TextView tvTailpayCash,
      @NonNull TextView tvTotalCarriage, @NonNull View viewMiddle) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.ivTotalCarriage = ivTotalCarriage;
    this.llPrepay = llPrepay;
    this.llTailPay = llTailPay;
    this.rlOfferInfo = rlOfferInfo;
    this.tvPrepayCash = tvPrepayCash;
    this.tvPrepayOilcard = tvPrepayOilcard;
    this.tvTailpayCash = tvTailpayCash;
    this.tvTotalCarriage = tvTotalCarriage;
    this.viewMiddle = viewMiddle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfferInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfferInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built from it; attaching is
    // kept false and done with addView below.
    View root = inflater.inflate(R.layout.activity_offer_info, parent, false);
    // parent is dereferenced only here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfferInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: a failed lookup breaks out to the throw after it, leaving in id the id that
    // was not found.
    missingId: {
      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The include is located as a plain View and then bound as its own layout, so the toolbar's
      // inner views are reached through this nested binding.
      IncludeToolbarLayoutBinding binding_includeToolbar = IncludeToolbarLayoutBinding.bind(includeToolbar);

      id = R.id.iv_total_carriage;
      ImageView ivTotalCarriage = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalCarriage == null) {
        break missingId;
      }

      id = R.id.ll_prepay;
      LinearLayout llPrepay = ViewBindings.findChildViewById(rootView, id);
      if (llPrepay == null) {
        break missingId;
      }

      id = R.id.ll_tail_pay;
      LinearLayout llTailPay = ViewBindings.findChildViewById(rootView, id);
      if (llTailPay == null) {
        break missingId;
      }

      id = R.id.rl_offer_info;
      RelativeLayout rlOfferInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlOfferInfo == null) {
        break missingId;
      }

      id = R.id.tv_prepay_cash;
      TextView tvPrepayCash = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepayCash == null) {
        break missingId;
      }

      id = R.id.tv_prepay_oilcard;
      TextView tvPrepayOilcard = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepayOilcard == null) {
        break missingId;
      }

      id = R.id.tv_tailpay_cash;
      TextView tvTailpayCash = ViewBindings.findChildViewById(rootView, id);
      if (tvTailpayCash == null) {
        break missingId;
      }

      id = R.id.tv_total_carriage;
      TextView tvTotalCarriage = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCarriage == null) {
        break missingId;
      }

      id = R.id.view_middle;
      // The lookup's result type follows the declared variable type, so declaring View here is
      // what gives viewMiddle its field type.
      View viewMiddle = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddle == null) {
        break missingId;
      }

      // Reached only after all 10 lookups passed; the cast requires the root to be a LinearLayout
      // and otherwise throws ClassCastException.
      return new ActivityOfferInfoBinding((LinearLayout) rootView, binding_includeToolbar,
          ivTotalCarriage, llPrepay, llTailPay, rlOfferInfo, tvPrepayCash, tvPrepayOilcard,
          tvTailpayCash, tvTotalCarriage, viewMiddle);
    }
    // For example, if ll_tail_pay is missing, the three lookups before it succeed, id equals
    // R.id.ll_tail_pay, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
