/*
 * Wraps the item_change_car layout so callers get its title TextView as a typed field instead of
 * looking it up themselves. Either inflate overload builds the layout and passes the new root to
 * bind. bind checks for each required child and then creates the instance. bind also accepts a
 * view that was inflated elsewhere. The root appears twice: as rootView, returned by getRoot, and
 * as itemChangeCar, and both refer to the same LinearLayout.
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

/**
 * Holds the views of item_change_car, with a LinearLayout root that carries the id item_change_car.
 */
public final class ItemChangeCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemChangeCar;

  @NonNull
  public final TextView tvTitle;

  private ItemChangeCarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemChangeCar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemChangeCar = itemChangeCar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no LayoutParams from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the item root and not the parent; bind
    // then gets the layout's own root, and any attaching is done by addView on the next line.
    View root = inflater.inflate(R.layout.item_change_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeCarBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so a break out of the block leaves the missing view's id
    // for the error message.
    int id;
    missingId: {
      // The cast throws ClassCastException when the view passed in is not a LinearLayout.
      LinearLayout itemChangeCar = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemChangeCarBinding((LinearLayout) rootView, itemChangeCar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a root with no tv_title child produces a message ending in id/tv_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
