/*
 * Binds the views of the item_goods_send_status layout. inflate inflates the layout and passes its
 * root to bind, which finds ten child views by id in a fixed order and hands them to the private
 * constructor. The views form two parallel groups, each with one ConstraintLayout, two ImageViews
 * and two TextViews, and the second group's names end in 2. A missing id stops binding with a
 * NullPointerException that names it.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

// @formatter:off
public final class ItemGoodsSendStatusBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind casts it, so the layout root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot1;

  @NonNull
  public final ConstraintLayout clRoot2;

  @NonNull
  public final ImageView icNext;

  @NonNull
  public final ImageView icNext2;

  @NonNull
  public final ImageView icStatus;

  @NonNull
  public final ImageView icStatus2;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatus2;

  /**
   * Only bind calls this private constructor, and only after null checks on every argument.
   */
  private ItemGoodsSendStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot1, @NonNull ConstraintLayout clRoot2,
      @NonNull ImageView icNext, @NonNull ImageView icNext2, @NonNull ImageView icStatus,
      @NonNull ImageView icStatus2, @NonNull TextView tvDesc, @NonNull TextView tvDesc2,
      @NonNull TextView tvStatus, @NonNull TextView tvStatus2) {
    this.rootView = rootView;
    this.clRoot1 = clRoot1;
    this.clRoot2 = clRoot2;
    this.icNext = icNext;
    this.icNext2 = icNext2;
    this.icStatus = icStatus;
    this.icStatus2 = icStatus2;
    this.tvDesc = tvDesc;
    this.tvDesc2 = tvDesc2;
    this.tvStatus = tvStatus;
    this.tvStatus2 = tvStatus2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsSendStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach give a detached tree whose root layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsSendStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent. parent, when
    // given, only supplies layout params, and the attach is done through addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_goods_send_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsSendStatusBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id holding the
    // failing resource id. Lookups run in field order, so clRoot1 is checked first and reported
    // first.
    missingId: {
      id = R.id.clRoot1;
      ConstraintLayout clRoot1 = ViewBindings.findChildViewById(rootView, id);
      if (clRoot1 == null) {
        break missingId;
      }

      id = R.id.clRoot2;
      ConstraintLayout clRoot2 = ViewBindings.findChildViewById(rootView, id);
      if (clRoot2 == null) {
        break missingId;
      }

      id = R.id.icNext;
      ImageView icNext = ViewBindings.findChildViewById(rootView, id);
      if (icNext == null) {
        break missingId;
      }

      id = R.id.icNext2;
      ImageView icNext2 = ViewBindings.findChildViewById(rootView, id);
      if (icNext2 == null) {
        break missingId;
      }

      id = R.id.icStatus;
      ImageView icStatus = ViewBindings.findChildViewById(rootView, id);
      if (icStatus == null) {
        break missingId;
      }

      id = R.id.icStatus2;
      ImageView icStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (icStatus2 == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDesc2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatus2;
      TextView tvStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus2 == null) {
        break missingId;
      }

      return new ItemGoodsSendStatusBinding((ConstraintLayout) rootView, clRoot1, clRoot2, icNext,
          icNext2, icStatus, icStatus2, tvDesc, tvDesc2, tvStatus, tvStatus2);
    }
    // Resolves the failing id to its resource name so the exception message names the view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
// @formatter:on
