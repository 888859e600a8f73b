/*
 * Binds the views of the activity_more_coin_test layout: a camera PreviewView, an ImageView, a
 * TestCanvasView, a seek bar with a text view, and three more text views. inflate builds the
 * layout and hands its root to bind. bind resolves the eight required views in order and returns a
 * binding holding them, or throws an exception naming the first one not found. All fields are
 * final and set once by the private constructor.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.test.TestCanvasView;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class ActivityMoreCoinTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgOver;

  @NonNull
  public final PreviewView cameraPreviewView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView seekBarTv;

  @NonNull
  public final TestCanvasView tcv;

  @NonNull
  public final TextView tvAidentify;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final WPTShapeTextView tvZoomRatio;

  /**
   * Argument order matches the lookup order in bind.
   */
  private ActivityMoreCoinTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgOver, @NonNull PreviewView cameraPreviewView,
      @NonNull SeekBar seekBar, @NonNull TextView seekBarTv, @NonNull TestCanvasView tcv,
      @NonNull TextView tvAidentify, @NonNull TextView tvAlbum,
      @NonNull WPTShapeTextView tvZoomRatio) {
    this.rootView = rootView;
    this.bgOver = bgOver;
    this.cameraPreviewView = cameraPreviewView;
    this.seekBar = seekBar;
    this.seekBarTv = seekBarTv;
    this.tcv = tcv;
    this.tvAidentify = tvAidentify;
    this.tvAlbum = tvAlbum;
    this.tvZoomRatio = tvZoomRatio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreCoinTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreCoinTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout params here. Attaching happens only through the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_more_coin_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreCoinTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null, so the exception names only one
      // missing view even if several are absent.
      id = R.id.bgOver;
      ImageView bgOver = ViewBindings.findChildViewById(rootView, id);
      if (bgOver == null) {
        break missingId;
      }

      id = R.id.cameraPreviewView;
      PreviewView cameraPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekBarTv;
      TextView seekBarTv = ViewBindings.findChildViewById(rootView, id);
      if (seekBarTv == null) {
        break missingId;
      }

      id = R.id.tcv;
      TestCanvasView tcv = ViewBindings.findChildViewById(rootView, id);
      if (tcv == null) {
        break missingId;
      }

      id = R.id.tvAidentify;
      TextView tvAidentify = ViewBindings.findChildViewById(rootView, id);
      if (tvAidentify == null) {
        break missingId;
      }

      id = R.id.tvAlbum;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tvZoomRatio;
      // Typed as WPTShapeTextView, so the view with this id in the layout must be that class or a
      // subclass for the assignment to succeed.
      WPTShapeTextView tvZoomRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvZoomRatio == null) {
        break missingId;
      }

      // Requires rootView to be a ConstraintLayout.
      return new ActivityMoreCoinTestBinding((ConstraintLayout) rootView, bgOver, cameraPreviewView,
          seekBar, seekBarTv, tcv, tvAidentify, tvAlbum, tvZoomRatio);
    }
    // Converts the numeric id of the missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
