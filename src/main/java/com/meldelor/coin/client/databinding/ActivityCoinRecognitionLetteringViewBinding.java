/*
 * Binds two RecyclerViews and three TextViews to typed fields. inflate adds the layout's views
 * straight into the given parent and binds the parent itself, so getRoot returns that parent
 * rather than a new view. bind checks the five required children in a fixed order and throws for
 * the first one it cannot find.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class ActivityCoinRecognitionLetteringViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvObverse;

  @NonNull
  public final RecyclerView rvReverse;

  @NonNull
  public final TextView tvLetteringTitle;

  @NonNull
  public final TextView tvObverse;

  @NonNull
  public final TextView tvReverse;

  private ActivityCoinRecognitionLetteringViewBinding(@NonNull View rootView,
      @NonNull RecyclerView rvObverse, @NonNull RecyclerView rvReverse,
      @NonNull TextView tvLetteringTitle, @NonNull TextView tvObverse, @NonNull TextView tvReverse) {
    this.rootView = rootView;
    this.rvObverse = rvObverse;
    this.rvReverse = rvReverse;
    this.tvLetteringTitle = tvLetteringTitle;
    this.tvObverse = tvObverse;
    this.tvReverse = tvReverse;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinRecognitionLetteringViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent is required because the inflated views are added into it and it becomes the binding's
    // root, so this method has no unattached form.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent and returns that parent, so the
    // return value is dropped and parent is bound instead.
    inflater.inflate(R.layout.activity_coin_recognition_lettering_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ActivityCoinRecognitionLetteringViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and set id first. If rvObverse exists but rvReverse does not, the
    // break leaves id at R.id.rvReverse and the message names that view.
    missingId: {
      id = R.id.rvObverse;
      RecyclerView rvObverse = ViewBindings.findChildViewById(rootView, id);
      if (rvObverse == null) {
        break missingId;
      }

      id = R.id.rvReverse;
      RecyclerView rvReverse = ViewBindings.findChildViewById(rootView, id);
      if (rvReverse == null) {
        break missingId;
      }

      id = R.id.tvLetteringTitle;
      TextView tvLetteringTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLetteringTitle == null) {
        break missingId;
      }

      id = R.id.tvObverse;
      TextView tvObverse = ViewBindings.findChildViewById(rootView, id);
      if (tvObverse == null) {
        break missingId;
      }

      id = R.id.tvReverse;
      TextView tvReverse = ViewBindings.findChildViewById(rootView, id);
      if (tvReverse == null) {
        break missingId;
      }

      return new ActivityCoinRecognitionLetteringViewBinding(rootView, rvObverse, rvReverse,
          tvLetteringTitle, tvObverse, tvReverse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
