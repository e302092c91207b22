/*
 * Gives typed, non-null fields for every view of the activity_add_car layout, including three
 * included layouts held as nested bindings. Callers either use inflate, which builds the layout
 * and passes its root to bind, or call bind on a root already inflated from that layout. bind
 * checks twenty-five ids in a fixed order and wraps the toolbar include and both upload includes
 * in their own bindings. It builds the object only when all lookups succeed, and otherwise throws
 * a NullPointerException naming the first id not found.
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

/**
 * Immutable once built: each of the twenty-six fields, root included, is final and set only by the
 * private constructor.
 */
public final class ActivityAddCarBinding implements ViewBinding {

    /**
     * Root of the layout, typed RelativeLayout because bind casts the root view to that type;
     * getRoot returns it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText etPhoneno;

    @NonNull
    public final EditText etVerifycode;

    /**
     * A nested binding for the included toolbar; its inner views are reached through this object
     * rather than through this class.
     */
    @NonNull
    public final IncludeToolbarLayoutBinding includeToolbar;

    /**
     * Both license includes share the IncludeUploadLayoutBinding type. They are told apart only by
     * the id each was found under, so this field and includeVehicleLicense are separate instances
     * over separate views.
     */
    @NonNull
    public final IncludeUploadLayoutBinding includeTransportLicense;

    @NonNull
    public final IncludeUploadLayoutBinding includeVehicleLicense;

    @NonNull
    public final ImageView ivTip;

    @NonNull
    public final ImageView ivTransportPaperBack1;

    @NonNull
    public final ImageView ivTransportPaperBack2;

    @NonNull
    public final ImageView ivTransportPaperFront;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llTip;

    /**
     * Only found and stored here; no adapter or layout manager is set by this class, so the caller
     * must supply both before it shows anything.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlChoosecity;

    @NonNull
    public final RelativeLayout rlPhoneNo;

    @NonNull
    public final RelativeLayout rlTransportPaper;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvCitytitle;

    @NonNull
    public final TextView tvContactcs;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final TextView tvPhoneno;

    @NonNull
    public final TextView tvSendVerifycode;

    @NonNull
    public final TextView tvTransportPaperMessage;

    @NonNull
    public final TextView tvTransportPaperTitle;

    @NonNull
    public final TextView tvVerifycode;

    /**
     * Private, so instances come only from bind after every lookup has passed. Parameters follow
     * the field order, and the call in bind must keep that order, because many parameters share a
     * type and a swap would still compile.
     */
    private ActivityAddCarBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
            @NonNull EditText etPhoneno, @NonNull EditText etVerifycode, @NonNull IncludeToolbarLayoutBinding includeToolbar,
            @NonNull IncludeUploadLayoutBinding includeTransportLicense,
            @NonNull IncludeUploadLayoutBinding includeVehicleLicense, @NonNull ImageView ivTip,
            @NonNull ImageView ivTransportPaperBack1, @NonNull ImageView ivTransportPaperBack2,
            @NonNull ImageView ivTransportPaperFront, @NonNull LinearLayout llBottom, @NonNull LinearLayout llTip,
            @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlChoosecity,
            @NonNull RelativeLayout rlPhoneNo, @NonNull RelativeLayout rlTransportPaper, @NonNull TextView tvCity,
            @NonNull TextView tvCitytitle, @NonNull TextView tvContactcs, @NonNull TextView tvError,
            @NonNull TextView tvPhoneno, @NonNull TextView tvSendVerifycode,
            @NonNull TextView tvTransportPaperMessage, @NonNull TextView tvTransportPaperTitle,
            @NonNull TextView tvVerifycode) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etPhoneno = etPhoneno;
        this.etVerifycode = etVerifycode;
        this.includeToolbar = includeToolbar;
        this.includeTransportLicense = includeTransportLicense;
        this.includeVehicleLicense = includeVehicleLicense;
        this.ivTip = ivTip;
        this.ivTransportPaperBack1 = ivTransportPaperBack1;
        this.ivTransportPaperBack2 = ivTransportPaperBack2;
        this.ivTransportPaperFront = ivTransportPaperFront;
        this.llBottom = llBottom;
        this.llTip = llTip;
        this.recyclerView = recyclerView;
        this.rlChoosecity = rlChoosecity;
        this.rlPhoneNo = rlPhoneNo;
        this.rlTransportPaper = rlTransportPaper;
        this.tvCity = tvCity;
        this.tvCitytitle = tvCitytitle;
        this.tvContactcs = tvContactcs;
        this.tvError = tvError;
        this.tvPhoneno = tvPhoneno;
        this.tvSendVerifycode = tvSendVerifycode;
        this.tvTransportPaperMessage = tvTransportPaperMessage;
        this.tvTransportPaperTitle = tvTransportPaperTitle;
        this.tvVerifycode = tvVerifycode;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddCarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater derive layout params from it,
        // while attachment is left to the next step.
        View root = inflater.inflate(R.layout.activity_add_car, parent, false);
        // When attachToParent is true, parent must be non-null, or the addView call fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddCarBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which names it in the error.
        int id;
        // Labeled block: any null lookup breaks out to the error code after it, and the block ends
        // only by returning.
        missingId: {
            id = R.id.btn_submit;
            // findChildViewById yields null when the id is absent; a view of another type fails
            // the cast to Button at this assignment instead.
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.et_phoneno;
            EditText etPhoneno = ViewBindings.findChildViewById(rootView, id);
            if (etPhoneno == null) {
                break missingId;
            }

            id = R.id.et_verifycode;
            EditText etVerifycode = ViewBindings.findChildViewById(rootView, id);
            if (etVerifycode == null) {
                break missingId;
            }

            id = R.id.include_toolbar;
            // Included layouts are found as plain Views, because their nested bindings, not this
            // class, type the inner views.
            View includeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbar == null) {
                break missingId;
            }
            IncludeToolbarLayoutBinding binding_includeToolbar = IncludeToolbarLayoutBinding.bind(includeToolbar);

            id = R.id.include_transport_license;
            View includeTransportLicense = ViewBindings.findChildViewById(rootView, id);
            if (includeTransportLicense == null) {
                break missingId;
            }
            // Two includes are bound with the same binding class, so each call must take the root
            // found under its own id to keep the two fields apart.
            IncludeUploadLayoutBinding binding_includeTransportLicense = IncludeUploadLayoutBinding.bind(includeTransportLicense);

            id = R.id.include_vehicle_license;
            View includeVehicleLicense = ViewBindings.findChildViewById(rootView, id);
            if (includeVehicleLicense == null) {
                break missingId;
            }
            IncludeUploadLayoutBinding binding_includeVehicleLicense = IncludeUploadLayoutBinding.bind(includeVehicleLicense);

            id = R.id.iv_tip;
            ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
            if (ivTip == null) {
                break missingId;
            }

            id = R.id.iv_transport_paper_back1;
            ImageView ivTransportPaperBack1 = ViewBindings.findChildViewById(rootView, id);
            if (ivTransportPaperBack1 == null) {
                break missingId;
            }

            id = R.id.iv_transport_paper_back2;
            ImageView ivTransportPaperBack2 = ViewBindings.findChildViewById(rootView, id);
            if (ivTransportPaperBack2 == null) {
                break missingId;
            }

            id = R.id.iv_transport_paper_front;
            ImageView ivTransportPaperFront = ViewBindings.findChildViewById(rootView, id);
            if (ivTransportPaperFront == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_tip;
            LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
            if (llTip == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            // A view with this id that is not an androidx RecyclerView fails the cast here rather
            // than returning null.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rl_choosecity;
            RelativeLayout rlChoosecity = ViewBindings.findChildViewById(rootView, id);
            if (rlChoosecity == null) {
                break missingId;
            }

            id = R.id.rl_phone_no;
            RelativeLayout rlPhoneNo = ViewBindings.findChildViewById(rootView, id);
            if (rlPhoneNo == null) {
                break missingId;
            }

            id = R.id.rl_transport_paper;
            RelativeLayout rlTransportPaper = ViewBindings.findChildViewById(rootView, id);
            if (rlTransportPaper == null) {
                break missingId;
            }

            id = R.id.tv_city;
            TextView tvCity = ViewBindings.findChildViewById(rootView, id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.tv_citytitle;
            TextView tvCitytitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCitytitle == null) {
                break missingId;
            }

            id = R.id.tv_contactcs;
            TextView tvContactcs = ViewBindings.findChildViewById(rootView, id);
            if (tvContactcs == null) {
                break missingId;
            }

            id = R.id.tv_error;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.tv_phoneno;
            TextView tvPhoneno = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneno == null) {
                break missingId;
            }

            id = R.id.tv_send_verifycode;
            TextView tvSendVerifycode = ViewBindings.findChildViewById(rootView, id);
            if (tvSendVerifycode == null) {
                break missingId;
            }

            id = R.id.tv_transport_paper_message;
            TextView tvTransportPaperMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvTransportPaperMessage == null) {
                break missingId;
            }

            id = R.id.tv_transport_paper_title;
            TextView tvTransportPaperTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTransportPaperTitle == null) {
                break missingId;
            }

            id = R.id.tv_verifycode;
            TextView tvVerifycode = ViewBindings.findChildViewById(rootView, id);
            if (tvVerifycode == null) {
                break missingId;
            }

            // Reached only when all twenty-five lookups succeed. The root must be a
            // RelativeLayout, or this cast throws ClassCastException even though every child was
            // found.
            return new ActivityAddCarBinding((RelativeLayout) rootView, btnSubmit, etPhoneno, etVerifycode,
                    binding_includeToolbar, binding_includeTransportLicense, binding_includeVehicleLicense, ivTip,
                    ivTransportPaperBack1, ivTransportPaperBack2, ivTransportPaperFront, llBottom, llTip, recyclerView,
                    rlChoosecity, rlPhoneNo, rlTransportPaper, tvCity, tvCitytitle, tvContactcs, tvError, tvPhoneno,
                    tvSendVerifycode, tvTransportPaperMessage, tvTransportPaperTitle, tvVerifycode);
        }
        // id holds the first failing id in lookup order. For example, if iv_tip and tv_error are
        // both absent, only iv_tip is named, because the block exits there. getResourceName turns
        // the number into its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
