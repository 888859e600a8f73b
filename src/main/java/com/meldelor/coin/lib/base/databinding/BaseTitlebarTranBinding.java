/*
 * Holds typed references to the base_titlebar_tran title bar: a back icon, a right-side operation
 * icon, a title text and a right-side operation text, all under a ConstraintLayout root. clTitle
 * is the root itself rather than a child, so clTitle and getRoot refer to one object. The inflate
 * methods funnel into bind, which resolves the four children in a fixed order and stops at the
 * first absent one.
 */
package com.meldelor.coin.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.lib.base.R;

public final class BaseTitlebarTranBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivOperationRight;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvOperationRight;

  private BaseTitlebarTranBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull AppCompatImageView ivBack,
      @NonNull ImageView ivOperationRight, @NonNull TextView tvActivityTitle,
      @NonNull TextView tvOperationRight) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivOperationRight = ivOperationRight;
    this.tvActivityTitle = tvActivityTitle;
    this.tvOperationRight = tvOperationRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTitlebarTranBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTitlebarTranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView after inflation, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.base_titlebar_tran, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTitlebarTranBinding bind(@NonNull View rootView) {
    // id always carries the most recent lookup; with ivBack and ivOperationRight present but
    // tvActivityTitle absent, the exception names tvActivityTitle and tvOperationRight is never
    // checked.
    int id;
    missingId: {
      // The root doubles as clTitle, so a root that is not a ConstraintLayout throws here.
      ConstraintLayout clTitle = (ConstraintLayout) rootView;

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivOperationRight;
      ImageView ivOperationRight = ViewBindings.findChildViewById(rootView, id);
      if (ivOperationRight == null) {
        break missingId;
      }

      id = R.id.tvActivityTitle;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tvOperationRight;
      TextView tvOperationRight = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationRight == null) {
        break missingId;
      }

      return new BaseTitlebarTranBinding((ConstraintLayout) rootView, clTitle, ivBack,
          ivOperationRight, tvActivityTitle, tvOperationRight);
    }
    // Reached only through a break; the resource name makes the message identify the layout's
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
