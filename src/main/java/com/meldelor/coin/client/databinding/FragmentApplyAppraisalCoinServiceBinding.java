/*
 * Binds the fragment_apply_appraisal_coin_service layout, giving typed access to thirteen views
 * under a LinearLayout root: two layout containers, a text input, a rounded image, two
 * RecyclerViews and seven text views. The inflate overloads create the tree and pass it to bind,
 * which searches for each view by id in declaration order. The first absent id stops the search
 * and raises NullPointerException naming that resource, while a full set produces a binding whose
 * fields are all non-null.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentApplyAppraisalCoinServiceBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied view to LinearLayout, so a top-level view of
   * another class leads to ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WPTShapeConstraintLayout clAppraisalDesc;

  @NonNull
  public final ConstraintLayout clAppraisalMethod;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final RoundedImageView ivAppraisalAvater;

  /**
   * This class only looks up the two RecyclerViews and sets nothing on them, so any adapter or
   * layout manager is the caller's to attach.
   */
  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final TextView tvAddDescTitle;

  @NonNull
  public final TextView tvAddImageTitle;

  @NonNull
  public final TextView tvAppraisalMethod;

  @NonNull
  public final TextView tvAppraisalName;

  @NonNull
  public final TextView tvAppraisalTime;

  @NonNull
  public final TextView tvCaptureDetail;

  @NonNull
  public final TextView tvChange;

  /**
   * Private, so bind is the only way to obtain an instance, which keeps its non-null checks from
   * being skipped.
   */
  private FragmentApplyAppraisalCoinServiceBinding(@NonNull LinearLayout rootView,
      @NonNull WPTShapeConstraintLayout clAppraisalDesc,
      @NonNull ConstraintLayout clAppraisalMethod, @NonNull EditText etDescription,
      @NonNull RoundedImageView ivAppraisalAvater, @NonNull RecyclerView rvImage,
      @NonNull RecyclerView rvVideo, @NonNull TextView tvAddDescTitle,
      @NonNull TextView tvAddImageTitle, @NonNull TextView tvAppraisalMethod,
      @NonNull TextView tvAppraisalName, @NonNull TextView tvAppraisalTime,
      @NonNull TextView tvCaptureDetail, @NonNull TextView tvChange) {
    this.rootView = rootView;
    this.clAppraisalDesc = clAppraisalDesc;
    this.clAppraisalMethod = clAppraisalMethod;
    this.etDescription = etDescription;
    this.ivAppraisalAvater = ivAppraisalAvater;
    this.rvImage = rvImage;
    this.rvVideo = rvVideo;
    this.tvAddDescTitle = tvAddDescTitle;
    this.tvAddImageTitle = tvAddImageTitle;
    this.tvAppraisalMethod = tvAppraisalMethod;
    this.tvAppraisalName = tvAppraisalName;
    this.tvAppraisalTime = tvAppraisalTime;
    this.tvCaptureDetail = tvCaptureDetail;
    this.tvChange = tvChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplyAppraisalCoinServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root's layout parameters from the layout file are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplyAppraisalCoinServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so the parent only supplies layout parameters; when attachToParent
    // is true the root is added by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_apply_appraisal_coin_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplyAppraisalCoinServiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Lookups run in field order from clAppraisalDesc to tvChange, thirteen in all; because a
    // break leaves the block at once, at most one missing id is ever reported.
    missingId: {
      id = R.id.clAppraisalDesc;
      WPTShapeConstraintLayout clAppraisalDesc = ViewBindings.findChildViewById(rootView, id);
      if (clAppraisalDesc == null) {
        break missingId;
      }

      id = R.id.clAppraisalMethod;
      ConstraintLayout clAppraisalMethod = ViewBindings.findChildViewById(rootView, id);
      if (clAppraisalMethod == null) {
        break missingId;
      }

      id = R.id.etDescription;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.ivAppraisalAvater;
      RoundedImageView ivAppraisalAvater = ViewBindings.findChildViewById(rootView, id);
      if (ivAppraisalAvater == null) {
        break missingId;
      }

      id = R.id.rvImage;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.rvVideo;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.tvAddDescTitle;
      TextView tvAddDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDescTitle == null) {
        break missingId;
      }

      id = R.id.tvAddImageTitle;
      TextView tvAddImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddImageTitle == null) {
        break missingId;
      }

      id = R.id.tvAppraisalMethod;
      TextView tvAppraisalMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvAppraisalMethod == null) {
        break missingId;
      }

      id = R.id.tvAppraisalName;
      TextView tvAppraisalName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppraisalName == null) {
        break missingId;
      }

      id = R.id.tvAppraisalTime;
      TextView tvAppraisalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAppraisalTime == null) {
        break missingId;
      }

      id = R.id.tvCaptureDetail;
      TextView tvCaptureDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptureDetail == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      // Reaching this return means all thirteen locals are non-null; the constructor only stores
      // them, keeping the cast root as rootView.
      return new FragmentApplyAppraisalCoinServiceBinding((LinearLayout) rootView, clAppraisalDesc,
          clAppraisalMethod, etDescription, ivAppraisalAvater, rvImage, rvVideo, tvAddDescTitle,
          tvAddImageTitle, tvAppraisalMethod, tvAppraisalName, tvAppraisalTime, tvCaptureDetail,
          tvChange);
    }
    // Example: a layout with everything except rvVideo passes the first five lookups and breaks at
    // the sixth with id equal to R.id.rvVideo. The thrown message is the prefix joined to that
    // id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
