/*
 * Gives typed access to the views of R.layout.activity_book_view: a BookView and five buttons
 * under a FrameLayout root. inflate builds the tree and hands it to bind, which looks each view up
 * by id and throws with the resource name if any is missing. Only after all six are found does the
 * private constructor store them in final fields, and getRoot returns the FrameLayout.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.bookview.view.BookView;

public final class ActivityBookViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BookView bookView;

  @NonNull
  public final Button btnCover;

  @NonNull
  public final Button btnCurl;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnNormal;

  @NonNull
  public final Button btnPrevious;

  private ActivityBookViewBinding(@NonNull FrameLayout rootView, @NonNull BookView bookView,
      @NonNull Button btnCover, @NonNull Button btnCurl, @NonNull Button btnNext,
      @NonNull Button btnNormal, @NonNull Button btnPrevious) {
    this.rootView = rootView;
    this.bookView = bookView;
    this.btnCover = btnCover;
    this.btnCurl = btnCurl;
    this.btnNext = btnNext;
    this.btnNormal = btnNormal;
    this.btnPrevious = btnPrevious;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done below so the returned root is
    // always the layout's own FrameLayout.
    View root = inflater.inflate(R.layout.activity_book_view, parent, false);
    // true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to the error.
    int id;
    missingId: {
      // Lookups run in field order, so with btn_curl and btn_next both absent the message names
      // btn_curl.
      id = R.id.bookView;
      BookView bookView = ViewBindings.findChildViewById(rootView, id);
      if (bookView == null) {
        break missingId;
      }

      id = R.id.btn_cover;
      Button btnCover = ViewBindings.findChildViewById(rootView, id);
      if (btnCover == null) {
        break missingId;
      }

      id = R.id.btn_curl;
      Button btnCurl = ViewBindings.findChildViewById(rootView, id);
      if (btnCurl == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_normal;
      Button btnNormal = ViewBindings.findChildViewById(rootView, id);
      if (btnNormal == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      Button btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      // rootView must be a FrameLayout or this cast throws ClassCastException.
      return new ActivityBookViewBinding((FrameLayout) rootView, bookView, btnCover, btnCurl,
          btnNext, btnNormal, btnPrevious);
    }
    // id still holds the failed lookup's id; getResourceName turns it into a readable name and
    // throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
