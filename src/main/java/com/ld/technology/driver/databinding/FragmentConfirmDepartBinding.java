/*
 * Binds the nineteen views of fragment_confirm_depart to typed final fields under a RelativeLayout
 * root: a Button, an EditText, two ImageViews, two LinearLayouts, one inner RelativeLayout and
 * twelve TextViews. There are no include blocks, so bind is a flat run of lookups, one per field,
 * in id-name order. The first missing id aborts with an exception, and otherwise every result goes
 * to the private constructor. Both inflate overloads end in bind, and bind can also be called on a
 * root view that was inflated elsewhere.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

/**
 * 确认发车
 */
public final class FragmentConfirmDepartBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is separate from rlPhoto, which is an inner RelativeLayout found by
     * its own id.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnConfirm;

    /**
     * etWaybillno and tvWaybillno come from two distinct ids, et_waybillno and tv_waybillno, and
     * have different view types.
     */
    @NonNull
    public final EditText etWaybillno;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final ImageView ivScanBarcode;

    @NonNull
    public final LinearLayout llBeiDou;

    @NonNull
    public final LinearLayout llButton;

    @NonNull
    public final RelativeLayout rlPhoto;

    @NonNull
    public final TextView tvBeiDouStatus;

    @NonNull
    public final TextView tvCarno;

    @NonNull
    public final TextView tvCarnoinfo;

    @NonNull
    public final TextView tvNavigation;

    @NonNull
    public final TextView tvPoundPhoto;

    @NonNull
    public final TextView tvRefresh;

    @NonNull
    public final TextView tvStartAddress;

    /**
     * tvStartAddress, tvStartAddressShort and tvStartAddressTitle are three separate ids. Lookup
     * matches the whole id, so the shared prefix has no effect.
     */
    @NonNull
    public final TextView tvStartAddressShort;

    @NonNull
    public final TextView tvStartAddressTitle;

    @NonNull
    public final TextView tvTakePhoto;

    @NonNull
    public final TextView tvTrailerNo;

    @NonNull
    public final TextView tvWaybillno;

    /**
     * Every argument must be the view found under the id of the same name, because the constructor
     * assigns each one to its field without any check. bind supplies them in the same order as
     * these parameters.
     */
    private FragmentConfirmDepartBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnConfirm, @NonNull EditText etWaybillno, @NonNull ImageView ivPhoto,
            @NonNull ImageView ivScanBarcode, @NonNull LinearLayout llBeiDou,
            @NonNull LinearLayout llButton, @NonNull RelativeLayout rlPhoto,
            @NonNull TextView tvBeiDouStatus, @NonNull TextView tvCarno,
            @NonNull TextView tvCarnoinfo, @NonNull TextView tvNavigation,
            @NonNull TextView tvPoundPhoto, @NonNull TextView tvRefresh,
            @NonNull TextView tvStartAddress, @NonNull TextView tvStartAddressShort,
            @NonNull TextView tvStartAddressTitle, @NonNull TextView tvTakePhoto,
            @NonNull TextView tvTrailerNo, @NonNull TextView tvWaybillno) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.etWaybillno = etWaybillno;
        this.ivPhoto = ivPhoto;
        this.ivScanBarcode = ivScanBarcode;
        this.llBeiDou = llBeiDou;
        this.llButton = llButton;
        this.rlPhoto = rlPhoto;
        this.tvBeiDouStatus = tvBeiDouStatus;
        this.tvCarno = tvCarno;
        this.tvCarnoinfo = tvCarnoinfo;
        this.tvNavigation = tvNavigation;
        this.tvPoundPhoto = tvPoundPhoto;
        this.tvRefresh = tvRefresh;
        this.tvStartAddress = tvStartAddress;
        this.tvStartAddressShort = tvStartAddressShort;
        this.tvStartAddressTitle = tvStartAddressTitle;
        this.tvTakePhoto = tvTakePhoto;
        this.tvTrailerNo = tvTrailerNo;
        this.tvWaybillno = tvWaybillno;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConfirmDepartBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root gets no layout params from any parent at inflation
        // time, so its layout_ attributes take effect only once some container adds it with its
        // own params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConfirmDepartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the root's layout_ attributes be
        // resolved for that parent while the root itself is returned. The explicit addView below
        // then attaches it, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_confirm_depart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConfirmDepartBinding bind(@NonNull View rootView) {
        int id;
        // The id variable is overwritten before each lookup and is never reset. When a lookup
        // returns null, the break leaves id naming exactly that view, and no later ids are tried.
        missingId: {
            id = R.id.btn_confirm;
            // findChildViewById searches the views below rootView, not rootView itself. Its
            // generic result is assigned straight to the declared type, so a view of another class
            // with this id would throw ClassCastException rather than return null.
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.et_waybillno;
            // An id that exists but whose view is an EditText subclass still passes, because the
            // assignment only requires assignability to EditText.
            EditText etWaybillno = ViewBindings.findChildViewById(rootView, id);
            if (etWaybillno == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.iv_scan_barcode;
            ImageView ivScanBarcode = ViewBindings.findChildViewById(rootView, id);
            if (ivScanBarcode == null) {
                break missingId;
            }

            id = R.id.ll_bei_dou;
            LinearLayout llBeiDou = ViewBindings.findChildViewById(rootView, id);
            if (llBeiDou == null) {
                break missingId;
            }

            id = R.id.ll_button;
            LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
            if (llButton == null) {
                break missingId;
            }

            id = R.id.rl_photo;
            RelativeLayout rlPhoto = ViewBindings.findChildViewById(rootView, id);
            if (rlPhoto == null) {
                break missingId;
            }

            id = R.id.tv_bei_dou_status;
            // From here on all twelve remaining lookups are TextViews, and each is checked for
            // null on its own. Any one of them that is absent stops the run at that point.
            TextView tvBeiDouStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvBeiDouStatus == null) {
                break missingId;
            }

            id = R.id.tv_carno;
            TextView tvCarno = ViewBindings.findChildViewById(rootView, id);
            if (tvCarno == null) {
                break missingId;
            }

            id = R.id.tv_carnoinfo;
            TextView tvCarnoinfo = ViewBindings.findChildViewById(rootView, id);
            if (tvCarnoinfo == null) {
                break missingId;
            }

            id = R.id.tv_navigation;
            TextView tvNavigation = ViewBindings.findChildViewById(rootView, id);
            if (tvNavigation == null) {
                break missingId;
            }

            id = R.id.tv_pound_photo;
            TextView tvPoundPhoto = ViewBindings.findChildViewById(rootView, id);
            if (tvPoundPhoto == null) {
                break missingId;
            }

            id = R.id.tv_refresh;
            TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
            if (tvRefresh == null) {
                break missingId;
            }

            id = R.id.tv_start_address;
            TextView tvStartAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvStartAddress == null) {
                break missingId;
            }

            id = R.id.tv_start_address_short;
            TextView tvStartAddressShort = ViewBindings.findChildViewById(rootView, id);
            if (tvStartAddressShort == null) {
                break missingId;
            }

            id = R.id.tv_start_address_title;
            TextView tvStartAddressTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStartAddressTitle == null) {
                break missingId;
            }

            id = R.id.tv_take_photo;
            TextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
            if (tvTakePhoto == null) {
                break missingId;
            }

            id = R.id.tv_trailer_no;
            TextView tvTrailerNo = ViewBindings.findChildViewById(rootView, id);
            if (tvTrailerNo == null) {
                break missingId;
            }

            id = R.id.tv_waybillno;
            TextView tvWaybillno = ViewBindings.findChildViewById(rootView, id);
            if (tvWaybillno == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups are non-null. The cast requires the layout's
            // top view to be a RelativeLayout, matching the return type of getRoot.
            return new FragmentConfirmDepartBinding((RelativeLayout) rootView, btnConfirm,
                    etWaybillno, ivPhoto, ivScanBarcode, llBeiDou, llButton, rlPhoto, tvBeiDouStatus,
                    tvCarno, tvCarnoinfo, tvNavigation, tvPoundPhoto, tvRefresh, tvStartAddress,
                    tvStartAddressShort, tvStartAddressTitle, tvTakePhoto, tvTrailerNo, tvWaybillno);
        }
        // For example, if only tv_trailer_no is absent, the first seventeen lookups succeed, the
        // eighteenth sets id to R.id.tv_trailer_no and breaks, and the message ends with that id's
        // full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
