/*
 * Binds the dialog_collect_export_submit layout, with a ConstraintLayout root, to seven required
 * child views: an EditText, a FancyImageView, a WPTShapeTextView and four TextViews. inflate
 * creates the view tree and passes its root to bind, or callers pass an existing root to bind
 * themselves. bind checks each ID in declaration order and returns a binding only when all seven
 * resolve. A missing view ends in an exception naming its ID.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.uikit.widget.FancyImageView;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class DialogCollectExportSubmitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final FancyImageView ivClose;

  @NonNull
  public final TextView tvEmailTips;

  @NonNull
  public final WPTShapeTextView tvExport;

  @NonNull
  public final TextView tvExportCount;

  @NonNull
  public final TextView tvHintFlag;

  @NonNull
  public final TextView tvTitle;

  private DialogCollectExportSubmitBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editText, @NonNull FancyImageView ivClose, @NonNull TextView tvEmailTips,
      @NonNull WPTShapeTextView tvExport, @NonNull TextView tvExportCount,
      @NonNull TextView tvHintFlag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.editText = editText;
    this.ivClose = ivClose;
    this.tvEmailTips = tvEmailTips;
    this.tvExport = tvExport;
    this.tvExportCount = tvExportCount;
    this.tvHintFlag = tvHintFlag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCollectExportSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout width and height from the XML are not converted
    // to container LayoutParams at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCollectExportSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the root itself, which bind needs. When attachToParent
    // is true, the addView below does the attaching, and a null parent there throws.
    View root = inflater.inflate(R.layout.dialog_collect_export_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCollectExportSubmitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups stop at the first absent view. Example: if tvExport is missing, editText, ivClose
    // and tvEmailTips resolve, id is left as R.id.tvExport, and tvExportCount, tvHintFlag and
    // tvTitle are never searched for.
    missingId: {
      id = R.id.editText;
      // Only the children of rootView are searched, so rootView's own ID cannot satisfy this
      // lookup.
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.ivClose;
      FancyImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvEmailTips;
      TextView tvEmailTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTips == null) {
        break missingId;
      }

      id = R.id.tvExport;
      WPTShapeTextView tvExport = ViewBindings.findChildViewById(rootView, id);
      if (tvExport == null) {
        break missingId;
      }

      id = R.id.tvExportCount;
      TextView tvExportCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExportCount == null) {
        break missingId;
      }

      id = R.id.tvHintFlag;
      TextView tvHintFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvHintFlag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven references are known to be non-null here. The root cast to ConstraintLayout
      // throws ClassCastException for a root of another class.
      return new DialogCollectExportSubmitBinding((ConstraintLayout) rootView, editText, ivClose,
          tvEmailTips, tvExport, tvExportCount, tvHintFlag, tvTitle);
    }
    // Converts the int ID kept from the failed step into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
