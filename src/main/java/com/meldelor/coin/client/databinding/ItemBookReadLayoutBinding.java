/*
 * Wraps the item_book_read_layout view tree so callers can reach its views without repeated
 * lookups. inflate builds the tree from the layout resource and hands the root to bind, which
 * finds each required child by id and keeps it in a public final field. The root is a PaperLayout
 * and is exposed both by getRoot and as ir2dRoot. A missing child stops binding with an exception
 * that names its id.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.bookview.view.PaperLayout;

public final class ItemBookReadLayoutBinding implements ViewBinding {
  @NonNull
  private final PaperLayout rootView;

  @NonNull
  public final LinearLayout flContent;

  @NonNull
  public final Button ir2dBtn1;

  @NonNull
  public final Button ir2dBtn2;

  @NonNull
  public final ImageView ir2dIv;

  /**
   * Same object as rootView; bind gets it by casting the root, not by searching for a child.
   */
  @NonNull
  public final PaperLayout ir2dRoot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvPosition;

  private ItemBookReadLayoutBinding(@NonNull PaperLayout rootView, @NonNull LinearLayout flContent,
      @NonNull Button ir2dBtn1, @NonNull Button ir2dBtn2, @NonNull ImageView ir2dIv,
      @NonNull PaperLayout ir2dRoot, @NonNull TextView tvContent, @NonNull TextView tvContent2,
      @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ir2dBtn1 = ir2dBtn1;
    this.ir2dBtn2 = ir2dBtn2;
    this.ir2dIv = ir2dIv;
    this.ir2dRoot = ir2dRoot;
    this.tvContent = tvContent;
    this.tvContent2 = tvContent2;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public PaperLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookReadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookReadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attachToRoot false so the inflater can build layout params from it;
    // attaching is done by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_book_read_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookReadLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, and a null result breaks out of this labelled block past the
    // return, so the exception reports the first absent view in this order. For example, if
    // flContent and ir2d_btn1 are found but ir2d_btn2 is not, the message names ir2d_btn2 and
    // later ids are never checked.
    missingId: {
      id = R.id.flContent;
      LinearLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ir2d_btn1;
      Button ir2dBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (ir2dBtn1 == null) {
        break missingId;
      }

      id = R.id.ir2d_btn2;
      Button ir2dBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (ir2dBtn2 == null) {
        break missingId;
      }

      id = R.id.ir2d_iv;
      ImageView ir2dIv = ViewBindings.findChildViewById(rootView, id);
      if (ir2dIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a PaperLayout.
      PaperLayout ir2dRoot = (PaperLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContent2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      return new ItemBookReadLayoutBinding((PaperLayout) rootView, flContent, ir2dBtn1, ir2dBtn2,
          ir2dIv, ir2dRoot, tvContent, tvContent2, tvPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
