/*
 * Binds the dialog_sheets_import_tips layout: a LinearLayout root with a title TextView, a close
 * FancyImageView and a RecyclerView. bind resolves the three ids in that order, and a missing one
 * stops construction with a NullPointerException naming it.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.uikit.widget.FancyImageView;

public final class DialogSheetsImportTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countrySelectedTitle;

  @NonNull
  public final FancyImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so bind's null checks always run before these fields are set.
   */
  private DialogSheetsImportTipsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countrySelectedTitle, @NonNull FancyImageView ivClose,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.countrySelectedTitle = countrySelectedTitle;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSheetsImportTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSheetsImportTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the value returned is the layout root, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.dialog_sheets_import_tips, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSheetsImportTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks here with id naming it. If recyclerView is the only view missing,
    // the first two lookups succeed and id ends as R.id.recyclerView.
    missingId: {
      id = R.id.countrySelectedTitle;
      TextView countrySelectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (countrySelectedTitle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      FancyImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new DialogSheetsImportTipsBinding((LinearLayout) rootView, countrySelectedTitle,
          ivClose, recyclerView);
    }
    // Converts the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
