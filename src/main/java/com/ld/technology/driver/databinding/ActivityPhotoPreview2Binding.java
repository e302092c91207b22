/*
 * Binds activity_photo_preview2 to typed references to its root LinearLayout, a MagicalView under
 * the id magical and a title TextView. inflate creates the tree and delegates to bind, which
 * resolves both children in order and throws an exception naming the first one absent, so a
 * returned object always has both fields set.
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
import com.luck.picture.lib.magical.MagicalView;

public final class ActivityPhotoPreview2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicalView magical;

  @NonNull
  public final TextView tvTitle;

  private ActivityPhotoPreview2Binding(@NonNull LinearLayout rootView,
      @NonNull MagicalView magical, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.magical = magical;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoPreview2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoPreview2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and added by hand so that bind receives the layout root
    // rather than parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_photo_preview2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoPreview2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.magical;
      // MagicalView comes from com.luck.picture.lib; if the view under this id is of another
      // class, the assignment throws ClassCastException.
      MagicalView magical = ViewBindings.findChildViewById(rootView, id);
      if (magical == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting assumes the layout's root element is a LinearLayout.
      return new ActivityPhotoPreview2Binding((LinearLayout) rootView, magical, tvTitle);
    }
    // id still holds the id whose lookup returned null, for example R.id.tv_title when only
    // magical was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
