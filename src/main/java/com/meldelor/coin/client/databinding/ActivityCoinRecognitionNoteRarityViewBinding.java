/*
 * Binds four Guidelines, a ProgressBar and a result TextView to typed fields. inflate adds the
 * layout's views directly into the given parent and binds that parent, so getRoot is the parent
 * and not a new view. bind looks up the six children in declared order and throws on the first
 * missing one.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class ActivityCoinRecognitionNoteRarityViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * pb1 to pb4 are Guidelines, not progress views, and all four must exist for bind to succeed.
   */
  @NonNull
  public final Guideline pb1;

  @NonNull
  public final Guideline pb2;

  @NonNull
  public final Guideline pb3;

  @NonNull
  public final Guideline pb4;

  @NonNull
  public final ProgressBar progressBarRarity;

  @NonNull
  public final TextView tvRarityResult;

  private ActivityCoinRecognitionNoteRarityViewBinding(@NonNull View rootView,
      @NonNull Guideline pb1, @NonNull Guideline pb2, @NonNull Guideline pb3,
      @NonNull Guideline pb4, @NonNull ProgressBar progressBarRarity,
      @NonNull TextView tvRarityResult) {
    this.rootView = rootView;
    this.pb1 = pb1;
    this.pb2 = pb2;
    this.pb3 = pb3;
    this.pb4 = pb4;
    this.progressBarRarity = progressBarRarity;
    this.tvRarityResult = tvRarityResult;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinRecognitionNoteRarityViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent cannot be null because the views are inflated into it and it is the root that bind
    // receives.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.activity_coin_recognition_note_rarity_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ActivityCoinRecognitionNoteRarityViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id and then breaks on null. With pb1 and pb2 present but pb3 absent, id
    // stays R.id.pb3 and the thrown message names it.
    missingId: {
      id = R.id.pb1;
      Guideline pb1 = ViewBindings.findChildViewById(rootView, id);
      if (pb1 == null) {
        break missingId;
      }

      id = R.id.pb2;
      Guideline pb2 = ViewBindings.findChildViewById(rootView, id);
      if (pb2 == null) {
        break missingId;
      }

      id = R.id.pb3;
      Guideline pb3 = ViewBindings.findChildViewById(rootView, id);
      if (pb3 == null) {
        break missingId;
      }

      id = R.id.pb4;
      Guideline pb4 = ViewBindings.findChildViewById(rootView, id);
      if (pb4 == null) {
        break missingId;
      }

      id = R.id.progressBarRarity;
      ProgressBar progressBarRarity = ViewBindings.findChildViewById(rootView, id);
      if (progressBarRarity == null) {
        break missingId;
      }

      id = R.id.tvRarityResult;
      TextView tvRarityResult = ViewBindings.findChildViewById(rootView, id);
      if (tvRarityResult == null) {
        break missingId;
      }

      // No cast is applied to the root here, so the binding accepts whatever view holds the six
      // ids.
      return new ActivityCoinRecognitionNoteRarityViewBinding(rootView, pb1, pb2, pb3, pb4,
          progressBarRarity, tvRarityResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
