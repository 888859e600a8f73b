/*
 * Binds four views of the view_expert_appraisal layout after it has been inflated straight into a
 * caller's ViewGroup. inflate attaches the layout's views to the given parent and passes that same
 * parent to bind, so the binding's root is the caller's container, not a new view. bind fetches
 * each view by id in a fixed order. It either returns a binding holding all four or throws, naming
 * the first id it failed to find.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class ViewExpertAppraisalBinding implements ViewBinding {
  /**
   * Whatever view bind received; when reached through inflate, this is the parent ViewGroup
   * itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline endLine;

  @NonNull
  public final ImageView ivExpertAppraisalBg;

  @NonNull
  public final TextView tvExpertAppraisalContent;

  @NonNull
  public final TextView tvExpertAppraisalDescription;

  private ViewExpertAppraisalBinding(@NonNull View rootView, @NonNull Guideline endLine,
      @NonNull ImageView ivExpertAppraisalBg, @NonNull TextView tvExpertAppraisalContent,
      @NonNull TextView tvExpertAppraisalDescription) {
    this.rootView = rootView;
    this.endLine = endLine;
    this.ivExpertAppraisalBg = ivExpertAppraisalBg;
    this.tvExpertAppraisalContent = tvExpertAppraisalContent;
    this.tvExpertAppraisalDescription = tvExpertAppraisalDescription;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExpertAppraisalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the bare message "parent", before any inflation is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate adds the inflated views to parent, which is why the
    // return value is ignored and parent is what gets bound.
    inflater.inflate(R.layout.view_expert_appraisal, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewExpertAppraisalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.endLine;
      Guideline endLine = ViewBindings.findChildViewById(rootView, id);
      if (endLine == null) {
        break missingId;
      }

      id = R.id.ivExpertAppraisalBg;
      ImageView ivExpertAppraisalBg = ViewBindings.findChildViewById(rootView, id);
      if (ivExpertAppraisalBg == null) {
        break missingId;
      }

      id = R.id.tvExpertAppraisalContent;
      TextView tvExpertAppraisalContent = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertAppraisalContent == null) {
        break missingId;
      }

      id = R.id.tvExpertAppraisalDescription;
      TextView tvExpertAppraisalDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertAppraisalDescription == null) {
        break missingId;
      }

      return new ViewExpertAppraisalBinding(rootView, endLine, ivExpertAppraisalBg,
          tvExpertAppraisalContent, tvExpertAppraisalDescription);
    }
    // id still holds the lookup that broke out, so the message names the first missing view by its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
