/*
 * Binds the item_expert_appraisal_method layout, whose root is a LinearLayout, exposing five child
 * views, one of them a RoundedImageView from the makeramen library. inflate builds the view tree
 * and hands it to bind, and bind can also be called directly on a view that is already inflated.
 * Lookups run in field order, and the first missing one aborts with a NullPointerException naming
 * it.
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

public final class ItemExpertAppraisalMethodBinding implements ViewBinding {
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

  @NonNull
  public static ItemExpertAppraisalMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpertAppraisalMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the call returns the inflated root itself; attaching, when
    // requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_expert_appraisal_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ItemExpertAppraisalMethodBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static ItemExpertAppraisalMethodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Reaching the end of this labelled block without returning means a lookup returned null, and
    // id still holds that lookup's ID; for example, it is R.id.tvPrice when only tvPrice is
    // absent.
    missingId: {
      id = R.id.ivAvater;
      // findChildViewById is generic, so the result is cast to RoundedImageView on assignment; a
      // view with this ID but of another class throws ClassCastException instead of giving null.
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

      // The view passed to bind becomes the value of getRoot, and it must be a LinearLayout or
      // this cast throws.
      return new ItemExpertAppraisalMethodBinding((LinearLayout) rootView, ivAvater, ivCheck,
          tvAppraisalTime, tvAppraisalTitle, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
