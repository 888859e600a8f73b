/*
 * Wraps the dialog_select_google_sheets_file layout, a ConstraintLayout root with nine required
 * children, among them a search field, a RecyclerView inside a SmartRefreshLayout and two
 * WPTShapeTextView buttons. The inflate overloads create the view tree and hand it to bind. bind
 * resolves each id in turn and either builds the binding through the private constructor or
 * throws, naming the first missing id. Each field is final and set once, so a binding always
 * reflects the view tree it was built from.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeFrameLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogSelectGoogleSheetsFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAuthRootView;

  @NonNull
  public final ImageView dialogAppraisalClose;

  @NonNull
  public final ConstraintLayout dialogTitle;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final WPTShapeFrameLayout flSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final WPTShapeTextView tvAuthContinue;

  @NonNull
  public final WPTShapeTextView tvSubmit;

  /**
   * Only bind calls this, after confirming that each of the nine views exists.
   */
  private DialogSelectGoogleSheetsFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAuthRootView, @NonNull ImageView dialogAppraisalClose,
      @NonNull ConstraintLayout dialogTitle, @NonNull EditText editTextSearch,
      @NonNull WPTShapeFrameLayout flSearch, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshView, @NonNull WPTShapeTextView tvAuthContinue,
      @NonNull WPTShapeTextView tvSubmit) {
    this.rootView = rootView;
    this.clAuthRootView = clAuthRootView;
    this.dialogAppraisalClose = dialogAppraisalClose;
    this.dialogTitle = dialogTitle;
    this.editTextSearch = editTextSearch;
    this.flSearch = flSearch;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.tvAuthContinue = tvAuthContinue;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view that bind received, already narrowed to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static DialogSelectGoogleSheetsFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, so the caller must place getRoot() into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectGoogleSheetsFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is hard-coded false so the returned view is the layout root rather than the
    // parent; the optional attach below then adds that same root.
    View root = inflater.inflate(R.layout.dialog_select_google_sheets_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectGoogleSheetsFileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first gap. For example, with dialogTitle absent,
    // editTextSearch and the later ids are never searched, and the exception names dialogTitle.
    missingId: {
      id = R.id.clAuthRootView;
      ConstraintLayout clAuthRootView = ViewBindings.findChildViewById(rootView, id);
      if (clAuthRootView == null) {
        break missingId;
      }

      id = R.id.dialogAppraisalClose;
      ImageView dialogAppraisalClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogAppraisalClose == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      ConstraintLayout dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.editTextSearch;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.flSearch;
      WPTShapeFrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.tvAuthContinue;
      WPTShapeTextView tvAuthContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthContinue == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      WPTShapeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Casting to ConstraintLayout relies on the layout file's root element being that class.
      return new DialogSelectGoogleSheetsFileBinding((ConstraintLayout) rootView, clAuthRootView,
          dialogAppraisalClose, dialogTitle, editTextSearch, flSearch, recyclerView, refreshView,
          tvAuthContinue, tvSubmit);
    }
    // The numeric id is only turned into a readable resource name on this failure path, so
    // successful binds never pay for the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
