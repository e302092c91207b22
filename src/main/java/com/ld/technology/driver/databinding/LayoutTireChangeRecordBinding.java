/*
 * Binds the layout_tire_change_record layout, exposing an EditText and a TextView found below a
 * LinearLayout root. bind looks up et_kilometre first and tv_car_no second, so when both are
 * absent the exception names et_kilometre. layoutTireChangeRecord and getRoot return the same root
 * object.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

public final class LayoutTireChangeRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etKilometre;

    @NonNull
    public final LinearLayout layoutTireChangeRecord;

    @NonNull
    public final TextView tvCarNo;

    private LayoutTireChangeRecordBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etKilometre, @NonNull LinearLayout layoutTireChangeRecord,
            @NonNull TextView tvCarNo) {
        this.rootView = rootView;
        this.etKilometre = etKilometre;
        this.layoutTireChangeRecord = layoutTireChangeRecord;
        this.tvCarNo = tvCarNo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTireChangeRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTireChangeRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_tire_change_record, parent, false);
        // When attaching, parent must be non-null; the root is added before bind, so it stays
        // attached even if a lookup then fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTireChangeRecordBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with id set to the missing view.
        int id;
        missingId: {
            id = R.id.et_kilometre;
            EditText etKilometre = ViewBindings.findChildViewById(rootView, id);
            if (etKilometre == null) {
                break missingId;
            }

            // The cast sits between the two lookups: a root that is not a LinearLayout fails here
            // only after et_kilometre was found, and before tv_car_no is searched.
            LinearLayout layoutTireChangeRecord = (LinearLayout) rootView;

            id = R.id.tv_car_no;
            TextView tvCarNo = ViewBindings.findChildViewById(rootView, id);
            if (tvCarNo == null) {
                break missingId;
            }

            // The binding stores the views, not their text, so reading etKilometre later returns
            // whatever the field holds at that moment.
            return new LayoutTireChangeRecordBinding((LinearLayout) rootView, etKilometre,
                    layoutTireChangeRecord, tvCarNo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
