/*
 * Binds the item_workorder_object layout, whose LinearLayout root holds a CheckBox. inflate builds
 * the tree and passes it to bind, which finds check_box below the root and throws a
 * NullPointerException naming it if it is absent. The root is exposed twice: as rootView through
 * getRoot and as itemComplaintObject.
 */
package com.ld.technology.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.technology.driver.R;

public final class ItemWorkorderObjectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final LinearLayout itemComplaintObject;

    private ItemWorkorderObjectBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
            @NonNull LinearLayout itemComplaintObject) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.itemComplaintObject = itemComplaintObject;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWorkorderObjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWorkorderObjectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attaching, when requested, needs a non-null parent
        // and happens before bind runs.
        View root = inflater.inflate(R.layout.item_workorder_object, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWorkorderObjectBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with id set to the missing view.
        int id;
        missingId: {
            id = R.id.check_box;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            // No lookup here, since the field is the root itself. The cast runs after the
            // check_box lookup, so a root of the wrong type with no check_box reports the missing
            // id, while one that has check_box fails with ClassCastException.
            LinearLayout itemComplaintObject = (LinearLayout) rootView;

            return new ItemWorkorderObjectBinding((LinearLayout) rootView, checkBox, itemComplaintObject);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
