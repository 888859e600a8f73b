/*
 * Wraps the inflated view_official_cover layout in a typed holder whose public fields point at its
 * guidelines, coin card, images and gradient title. Control always ends in bind: either inflate
 * overload builds the view tree, optionally attaches it, and hands the root to bind. bind resolves
 * each child by id and calls the private constructor only once all twelve are found. A layout
 * missing any of these ids fails fast with a NullPointerException naming that id, instead of
 * yielding a binding with null fields.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.layout.GradientTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ViewOfficialCoverBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the given view to ConstraintLayout, so a layout with
   * another root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and the other public view fields are set once in the constructor and never reassigned;
   * because bind constructs only after every lookup succeeds, none of them is null on a returned
   * binding.
   */
  @NonNull
  public final Guideline guideCoinBottom;

  @NonNull
  public final Guideline guideCoinEnd;

  @NonNull
  public final Guideline guideCoinTop;

  @NonNull
  public final Guideline guideTitleEnd;

  @NonNull
  public final Guideline guideTitleStart;

  @NonNull
  public final Guideline guideTitleTop;

  @NonNull
  public final CardView officialCoinContainer;

  @NonNull
  public final ImageView officialCoverBg;

  @NonNull
  public final RoundedImageView officialCoverCoin;

  @NonNull
  public final ImageView officialCoverCoinCamera;

  @NonNull
  public final ImageView officialCoverNote;

  @NonNull
  public final GradientTextView officialCoverTitle;

  /**
   * Private, so bind is the only way to create a binding; it stores the references without
   * checking them and relies on bind having rejected nulls.
   */
  private ViewOfficialCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideCoinBottom, @NonNull Guideline guideCoinEnd,
      @NonNull Guideline guideCoinTop, @NonNull Guideline guideTitleEnd,
      @NonNull Guideline guideTitleStart, @NonNull Guideline guideTitleTop,
      @NonNull CardView officialCoinContainer, @NonNull ImageView officialCoverBg,
      @NonNull RoundedImageView officialCoverCoin, @NonNull ImageView officialCoverCoinCamera,
      @NonNull ImageView officialCoverNote, @NonNull GradientTextView officialCoverTitle) {
    this.rootView = rootView;
    this.guideCoinBottom = guideCoinBottom;
    this.guideCoinEnd = guideCoinEnd;
    this.guideCoinTop = guideCoinTop;
    this.guideTitleEnd = guideTitleEnd;
    this.guideTitleStart = guideTitleStart;
    this.guideTitleTop = guideTitleTop;
    this.officialCoinContainer = officialCoinContainer;
    this.officialCoverBg = officialCoverBg;
    this.officialCoverCoin = officialCoverCoin;
    this.officialCoverCoinCamera = officialCoverCoinCamera;
    this.officialCoverNote = officialCoverNote;
    this.officialCoverTitle = officialCoverTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOfficialCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOfficialCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent build LayoutParams from the
    // root's layout_ attributes without adding it, so bind always receives the new root rather
    // than the parent.
    View root = inflater.inflate(R.layout.view_official_cover, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOfficialCoverBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break from this labeled block skips the constructor and lands on the error path with id
    // still holding the lookup that returned null; e.g. if officialCoverCoin is absent, the six
    // guidelines, the container and the background pass, id becomes R.id.officialCoverCoin, and
    // the message names that resource.
    missingId: {
      id = R.id.guideCoinBottom;
      Guideline guideCoinBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideCoinBottom == null) {
        break missingId;
      }

      id = R.id.guideCoinEnd;
      Guideline guideCoinEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideCoinEnd == null) {
        break missingId;
      }

      id = R.id.guideCoinTop;
      Guideline guideCoinTop = ViewBindings.findChildViewById(rootView, id);
      if (guideCoinTop == null) {
        break missingId;
      }

      id = R.id.guideTitleEnd;
      Guideline guideTitleEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideTitleEnd == null) {
        break missingId;
      }

      id = R.id.guideTitleStart;
      Guideline guideTitleStart = ViewBindings.findChildViewById(rootView, id);
      if (guideTitleStart == null) {
        break missingId;
      }

      id = R.id.guideTitleTop;
      Guideline guideTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTitleTop == null) {
        break missingId;
      }

      id = R.id.officialCoinContainer;
      CardView officialCoinContainer = ViewBindings.findChildViewById(rootView, id);
      if (officialCoinContainer == null) {
        break missingId;
      }

      id = R.id.officialCoverBg;
      ImageView officialCoverBg = ViewBindings.findChildViewById(rootView, id);
      if (officialCoverBg == null) {
        break missingId;
      }

      id = R.id.officialCoverCoin;
      RoundedImageView officialCoverCoin = ViewBindings.findChildViewById(rootView, id);
      if (officialCoverCoin == null) {
        break missingId;
      }

      id = R.id.officialCoverCoinCamera;
      ImageView officialCoverCoinCamera = ViewBindings.findChildViewById(rootView, id);
      if (officialCoverCoinCamera == null) {
        break missingId;
      }

      id = R.id.officialCoverNote;
      ImageView officialCoverNote = ViewBindings.findChildViewById(rootView, id);
      if (officialCoverNote == null) {
        break missingId;
      }

      id = R.id.officialCoverTitle;
      GradientTextView officialCoverTitle = ViewBindings.findChildViewById(rootView, id);
      if (officialCoverTitle == null) {
        break missingId;
      }

      return new ViewOfficialCoverBinding((ConstraintLayout) rootView, guideCoinBottom, guideCoinEnd,
          guideCoinTop, guideTitleEnd, guideTitleStart, guideTitleTop, officialCoinContainer,
          officialCoverBg, officialCoverCoin, officialCoverCoinCamera, officialCoverNote,
          officialCoverTitle);
    }
    // getResourceName turns the numeric id back into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
