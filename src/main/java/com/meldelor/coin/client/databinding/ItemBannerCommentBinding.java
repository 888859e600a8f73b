/*
 * Binds the item_banner_comment layout, whose root is a WPTShapeConstraintLayout, to typed fields
 * for an avatar image and two text views. inflate creates the layout and delegates to bind, which
 * checks the three children in turn and throws on the first one that is absent.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemBannerCommentBinding implements ViewBinding {
  @NonNull
  private final WPTShapeConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivUserHead;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvUserName;

  private ItemBannerCommentBinding(@NonNull WPTShapeConstraintLayout rootView,
      @NonNull RoundedImageView ivUserHead, @NonNull TextView tvCommentContent,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserHead = ivUserHead;
    this.tvCommentContent = tvCommentContent;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public WPTShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gives every missing view one shared exit: each failed lookup breaks here
    // with id set, and only a full match returns from inside the block.
    missingId: {
      id = R.id.ivUserHead;
      RoundedImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.tvCommentContent;
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast to WPTShapeConstraintLayout here, so a root of another class fails with
      // ClassCastException only after all three children are found.
      return new ItemBannerCommentBinding((WPTShapeConstraintLayout) rootView, ivUserHead,
          tvCommentContent, tvUserName);
    }
    // This local String shares its name with the block label, but labels and variables live in
    // separate namespaces, so the two do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
