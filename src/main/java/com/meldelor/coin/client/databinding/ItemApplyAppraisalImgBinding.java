/*
 * Binds the item_apply_appraisal_img layout, whose root doubles as the clImgRootView field.
 * inflate builds the tree and hands its root to bind. bind casts that root, finds five child views
 * by id and returns an instance holding them, or throws a NullPointerException with the resource
 * name of the first id not found.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemApplyAppraisalImgBinding implements ViewBinding {
  /**
   * Same object as clImgRootView; both come from casting the one bound root.
   */
  @NonNull
  private final WPTShapeConstraintLayout rootView;

  /**
   * Not looked up by id: bind takes it from the root view itself, so it is present whenever the
   * root is a WPTShapeConstraintLayout.
   */
  @NonNull
  public final WPTShapeConstraintLayout clImgRootView;

  @NonNull
  public final ImageView ivAddBg;

  @NonNull
  public final RoundedImageView ivAppraisalBg;

  @NonNull
  public final ImageView ivAppraisalDelete;

  @NonNull
  public final RoundedImageView ivSelectAppraisalImg;

  @NonNull
  public final TextView tvDes;

  private ItemApplyAppraisalImgBinding(@NonNull WPTShapeConstraintLayout rootView,
      @NonNull WPTShapeConstraintLayout clImgRootView, @NonNull ImageView ivAddBg,
      @NonNull RoundedImageView ivAppraisalBg, @NonNull ImageView ivAppraisalDelete,
      @NonNull RoundedImageView ivSelectAppraisalImg, @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.clImgRootView = clImgRootView;
    this.ivAddBg = ivAddBg;
    this.ivAppraisalBg = ivAppraisalBg;
    this.ivAppraisalDelete = ivAppraisalDelete;
    this.ivSelectAppraisalImg = ivSelectAppraisalImg;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public WPTShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyAppraisalImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since parent.addView is then called on
   * it.
   */
  @NonNull
  public static ItemApplyAppraisalImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_apply_appraisal_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyAppraisalImgBinding bind(@NonNull View rootView) {
    // The first lookup that fails breaks out with its id for the error message.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root of another type fails with ClassCastException
      // before any id is checked, and no missing-view message is produced.
      WPTShapeConstraintLayout clImgRootView = (WPTShapeConstraintLayout) rootView;
      id = R.id.ivAddBg;
      ImageView ivAddBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAddBg == null) {
        break missingId;
      }

      id = R.id.ivAppraisalBg;
      RoundedImageView ivAppraisalBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAppraisalBg == null) {
        break missingId;
      }

      id = R.id.ivAppraisalDelete;
      ImageView ivAppraisalDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivAppraisalDelete == null) {
        break missingId;
      }

      id = R.id.ivSelectAppraisalImg;
      RoundedImageView ivSelectAppraisalImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAppraisalImg == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // This second cast repeats the first on the same object, so it cannot fail once the earlier
      // one has passed.
      return new ItemApplyAppraisalImgBinding((WPTShapeConstraintLayout) rootView, clImgRootView,
          ivAddBg, ivAppraisalBg, ivAppraisalDelete, ivSelectAppraisalImg, tvDes);
    }
    // For example, if tvDes is the only view missing, id still holds R.id.tvDes after the break,
    // and its name is what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
