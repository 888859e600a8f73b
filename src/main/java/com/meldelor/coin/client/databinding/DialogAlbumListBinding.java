/*
 * Inflates the dialog_album_list layout and binds its RelativeLayout root together with three
 * descendant views. bind looks up each id in order and throws, naming the first one absent. The
 * root is also exposed as the public rootView field, so getRoot and that field return the same
 * object.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.luck.picture.lib.widget.RoundCornerRelativeLayout;

public final class DialogAlbumListBinding implements ViewBinding {
  /**
   * Has a trailing underscore because the name rootView is taken by the public field below;
   * getRoot returns this one.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final RecyclerView folderList;

  /**
   * Holds the root view itself, not a looked-up child, so it is the same object as rootView_.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View rootViewBg;

  @NonNull
  public final RoundCornerRelativeLayout roundGroup;

  private DialogAlbumListBinding(@NonNull RelativeLayout rootView_,
      @NonNull RecyclerView folderList, @NonNull RelativeLayout rootView,
      @NonNull View rootViewBg, @NonNull RoundCornerRelativeLayout roundGroup) {
    this.rootView_ = rootView_;
    this.folderList = folderList;
    this.rootView = rootView;
    this.rootViewBg = rootViewBg;
    this.roundGroup = roundGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because it is used for addView
   * otherwise.
   */
  @NonNull
  public static DialogAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Stays unattached so that bind receives the layout root; attaching is done by hand
    // afterwards.
    View root = inflater.inflate(R.layout.dialog_album_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, since it is cast both for the rootView field and for the
   * root.
   */
  @NonNull
  public static DialogAlbumListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.folder_list;
      RecyclerView folderList = ViewBindings.findChildViewById(rootView, id);
      if (folderList == null) {
        break missingId;
      }

      // The root is cast directly instead of searched for, because findChildViewById skips the
      // view it starts from. A wrong root type throws ClassCastException here, before the
      // remaining lookups run.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.rootViewBg;
      View rootViewBg = ViewBindings.findChildViewById(rootView, id);
      if (rootViewBg == null) {
        break missingId;
      }

      id = R.id.round_group;
      RoundCornerRelativeLayout roundGroup = ViewBindings.findChildViewById(rootView, id);
      if (roundGroup == null) {
        break missingId;
      }

      // rootView and rootView2 are the same object, passed once as the root and once as the public
      // field.
      return new DialogAlbumListBinding((RelativeLayout) rootView, folderList, rootView2,
          rootViewBg, roundGroup);
    }
    // Reports the package:type/entry name of whichever lookup left id set when the block was
    // exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
