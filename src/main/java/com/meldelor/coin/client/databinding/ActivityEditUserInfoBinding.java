/*
 * Binds the user info editing layout, which has album and camera frames, an edit icon, a rounded
 * header image, a name text and a submit button, under a LinearLayout root. Callers obtain an
 * instance through inflate, which inflates and then calls bind, or by binding an existing root.
 * bind checks all six children in a fixed order and constructs the binding only when every one is
 * found. Otherwise the first missing ID is reported in the thrown exception.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeFrameLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityEditUserInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout; exposed by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WPTShapeFrameLayout flAlbum;

  @NonNull
  public final WPTShapeFrameLayout flCamera;

  @NonNull
  public final ImageView ivEdit;

  /**
   * Rounded header image, typed as RoundedImageView from the roundedimageview library.
   */
  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final WPTShapeTextView tvSubmit;

  private ActivityEditUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull WPTShapeFrameLayout flAlbum, @NonNull WPTShapeFrameLayout flCamera,
      @NonNull ImageView ivEdit, @NonNull RoundedImageView ivHeader, @NonNull TextView tvName,
      @NonNull WPTShapeTextView tvSubmit) {
    this.rootView = rootView;
    this.flAlbum = flAlbum;
    this.flCamera = flCamera;
    this.ivEdit = ivEdit;
    this.ivHeader = ivHeader;
    this.tvName = tvName;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the inflated root itself is returned, then attached by addView if
    // attachToParent is true; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_edit_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditUserInfoBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so that after a break the exception below can name the
    // missing view.
    int id;
    missingId: {
      id = R.id.flAlbum;
      WPTShapeFrameLayout flAlbum = ViewBindings.findChildViewById(rootView, id);
      if (flAlbum == null) {
        break missingId;
      }

      id = R.id.flCamera;
      WPTShapeFrameLayout flCamera = ViewBindings.findChildViewById(rootView, id);
      if (flCamera == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      // A view under this ID that is not a RoundedImageView causes ClassCastException on
      // assignment, not the missing-view error.
      RoundedImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      // The ID is tv_name while the field is tvName; searching for the field's name will not find
      // the layout ID.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      WPTShapeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityEditUserInfoBinding((LinearLayout) rootView, flAlbum, flCamera, ivEdit,
          ivHeader, tvName, tvSubmit);
    }
    // Example: with no ivEdit in the layout, id is R.id.ivEdit and the message ends in its
    // resource name, of the form package:id/ivEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
