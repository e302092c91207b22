/*
 * Gives typed, non-null fields for every view of the activity_add_bankcard layout, so callers
 * never look views up themselves. Callers either use inflate, which builds the layout and passes
 * its root to bind, or call bind on a root already inflated from that layout. bind finds each
 * required id in a fixed order and wraps the toolbar include in its own
 * IncludeToolbarLayoutBinding. Only when every lookup succeeds does it build the object through
 * the private constructor. The first id not found ends the lookup with a NullPointerException.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

/**
 * Immutable once built: every field is final and is set only by the private constructor.
 */
public final class ActivityAddBankcardBinding implements ViewBinding {

    /**
     * Root of the layout, typed LinearLayout because bind casts the root view to that type;
     * getRoot hands it out.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final EditText etBankcardno;

    @NonNull
    public final EditText etBankinfo;

    @NonNull
    public final EditText etBankname;

    @NonNull
    public final EditText etName;

    /**
     * A nested binding for the included toolbar rather than a View; the toolbar's own views are
     * reached through it.
     */
    @NonNull
    public final IncludeToolbarLayoutBinding includeToolbar;

    @NonNull
    public final ImageView ivTakephoto;

    @NonNull
    public final TextView tvBankcardno;

    @NonNull
    public final TextView tvBankinfo;

    @NonNull
    public final TextView tvBankname;

    @NonNull
    public final TextView tvNameTitle;

    @NonNull
    public final TextView tvTip;

    /**
     * Private, so instances come only from bind after all twelve views have been found; each
     * argument is stored as given.
     */
    private ActivityAddBankcardBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
            @NonNull EditText etBankcardno, @NonNull EditText etBankinfo, @NonNull EditText etBankname,
            @NonNull EditText etName, @NonNull IncludeToolbarLayoutBinding includeToolbar,
            @NonNull ImageView ivTakephoto, @NonNull TextView tvBankcardno, @NonNull TextView tvBankinfo,
            @NonNull TextView tvBankname, @NonNull TextView tvNameTitle, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.etBankcardno = etBankcardno;
        this.etBankinfo = etBankinfo;
        this.etBankname = etBankname;
        this.etName = etName;
        this.includeToolbar = includeToolbar;
        this.ivTakephoto = ivTakephoto;
        this.tvBankcardno = tvBankcardno;
        this.tvBankinfo = tvBankinfo;
        this.tvBankname = tvBankname;
        this.tvNameTitle = tvNameTitle;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddBankcardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddBankcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent, while attaching happens only in the step below. A true attachToParent therefore
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_add_bankcard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attachment, so the returned object wraps the same root that was added
        // to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityAddBankcardBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which names it in the error.
        int id;
        // Labeled block: a null lookup breaks out to the error path below, and the block ends only
        // by returning a finished binding.
        missingId: {
            id = R.id.btn_next;
            // findChildViewById returns null when no view has this id; a view of another type
            // fails the cast to Button at this assignment.
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.et_bankcardno;
            EditText etBankcardno = ViewBindings.findChildViewById(rootView, id);
            if (etBankcardno == null) {
                break missingId;
            }

            id = R.id.et_bankinfo;
            EditText etBankinfo = ViewBindings.findChildViewById(rootView, id);
            if (etBankinfo == null) {
                break missingId;
            }

            id = R.id.et_bankname;
            EditText etBankname = ViewBindings.findChildViewById(rootView, id);
            if (etBankname == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.include_toolbar;
            View includeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbar == null) {
                break missingId;
            }
            // The include's root is found as a plain View and then passed to the nested binding's
            // bind.
            IncludeToolbarLayoutBinding binding_includeToolbar = IncludeToolbarLayoutBinding.bind(includeToolbar);

            id = R.id.iv_takephoto;
            ImageView ivTakephoto = ViewBindings.findChildViewById(rootView, id);
            if (ivTakephoto == null) {
                break missingId;
            }

            id = R.id.tv_bankcardno;
            TextView tvBankcardno = ViewBindings.findChildViewById(rootView, id);
            if (tvBankcardno == null) {
                break missingId;
            }

            id = R.id.tv_bankinfo;
            TextView tvBankinfo = ViewBindings.findChildViewById(rootView, id);
            if (tvBankinfo == null) {
                break missingId;
            }

            id = R.id.tv_bankname;
            TextView tvBankname = ViewBindings.findChildViewById(rootView, id);
            if (tvBankname == null) {
                break missingId;
            }

            id = R.id.tv_name_title;
            TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNameTitle == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeed; the root must be a LinearLayout, or
            // this cast throws ClassCastException.
            return new ActivityAddBankcardBinding((LinearLayout) rootView, btnNext, etBankcardno, etBankinfo,
                    etBankname, etName, binding_includeToolbar, ivTakephoto, tvBankcardno, tvBankinfo, tvBankname,
                    tvNameTitle, tvTip);
        }
        // id still holds the first id that failed. For example, if et_name and tv_tip are both
        // absent, the lookup stops at et_name and only that id is reported. getResourceName turns
        // the number into its full package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
