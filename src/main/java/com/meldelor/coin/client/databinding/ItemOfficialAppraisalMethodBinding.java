/*
 * Binds the item_official_appraisal_method layout, a LinearLayout root with five required
 * children, to typed fields. inflate creates the views from the layout resource and passes the
 * root to bind. bind searches for each child by ID in a fixed order and either returns a binding
 * built through the private constructor or throws a NullPointerException naming the first child it
 * could not find.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemOfficialAppraisalMethodBinding implements ViewBinding {
  /**
   * Root returned by getRoot, cast from the view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivAvater;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvAppraisalTime;

  @NonNull
  public final TextView tvAppraisalTitle;

  @NonNull
  public final TextView tvPrice;

  /**
   * Only bind calls this, after confirming that each view exists.
   */
  private ItemOfficialAppraisalMethodBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivAvater, @NonNull ImageView ivCheck,
      @NonNull TextView tvAppraisalTime, @NonNull TextView tvAppraisalTitle,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivAvater = ivAvater;
    this.ivCheck = ivCheck;
    this.tvAppraisalTime = tvAppraisalTime;
    this.tvAppraisalTitle = tvAppraisalTitle;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfficialAppraisalMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfficialAppraisalMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that parent can supply layout params without attaching; the check below
    // then adds the root only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_official_appraisal_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfficialAppraisalMethodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order is ivAvater, ivCheck, tvAppraisalTime, tvAppraisalTitle, tvPrice; the first null
    // result leaves the block, and later IDs are not searched.
    missingId: {
      id = R.id.ivAvater;
      RoundedImageView ivAvater = ViewBindings.findChildViewById(rootView, id);
      if (ivAvater == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvAppraisalTime;
      TextView tvAppraisalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAppraisalTime == null) {
        break missingId;
      }

      id = R.id.tvAppraisalTitle;
      TextView tvAppraisalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppraisalTitle == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException at this cast, after
      // all five lookups succeed.
      return new ItemOfficialAppraisalMethodBinding((LinearLayout) rootView, ivAvater, ivCheck,
          tvAppraisalTime, tvAppraisalTitle, tvPrice);
    }
    // For example, if tvPrice is absent, id is R.id.tvPrice here, and its resource name completes
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
