/*
 * Binds the plate_no_view layout, a LinearLayout root holding a TextView with id tv_plate_no.
 * inflate creates the tree and attaches it to parent only on request. bind checks for tv_plate_no
 * before building the binding, and a missing view yields a NullPointerException carrying its
 * resource name.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

public final class PlateNoViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvPlateNo;

    @NonNull
    public final LinearLayout viewPlateNo;

    private PlateNoViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPlateNo,
            @NonNull LinearLayout viewPlateNo) {
        this.rootView = rootView;
        this.tvPlateNo = tvPlateNo;
        this.viewPlateNo = viewPlateNo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlateNoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlateNoViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.plate_no_view, parent, false);
        // parent must be non-null when attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlateNoViewBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with id set to the missing view.
        int id;
        missingId: {
            id = R.id.tv_plate_no;
            TextView tvPlateNo = ViewBindings.findChildViewById(rootView, id);
            if (tvPlateNo == null) {
                break missingId;
            }

            // viewPlateNo is the root itself, obtained by a cast that runs only after the text
            // view was found.
            LinearLayout viewPlateNo = (LinearLayout) rootView;

            return new PlateNoViewBinding((LinearLayout) rootView, tvPlateNo, viewPlateNo);
        }
        // There is only one lookup, so any failure here names tv_plate_no.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
