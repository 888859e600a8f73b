/*
 * Gives typed, non-null access to the six child views of the item_balance_list_view layout: one
 * rounded icon and five text views. The inflate overloads produce the view tree and pass its root
 * to bind. bind resolves each child by id and returns the binding only when all six are present;
 * otherwise it throws with the missing id.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemBalanceListViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemBalanceDes;

  @NonNull
  public final RoundedImageView itemBalanceIcon;

  @NonNull
  public final TextView itemBalanceMoney;

  @NonNull
  public final TextView itemBalanceTime;

  @NonNull
  public final TextView itemBalanceTip;

  @NonNull
  public final TextView itemBalanceTitle;

  /**
   * Private, so instances come only from bind, which passes every view after checking it for null.
   */
  private ItemBalanceListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemBalanceDes, @NonNull RoundedImageView itemBalanceIcon,
      @NonNull TextView itemBalanceMoney, @NonNull TextView itemBalanceTime,
      @NonNull TextView itemBalanceTip, @NonNull TextView itemBalanceTitle) {
    this.rootView = rootView;
    this.itemBalanceDes = itemBalanceDes;
    this.itemBalanceIcon = itemBalanceIcon;
    this.itemBalanceMoney = itemBalanceMoney;
    this.itemBalanceTime = itemBalanceTime;
    this.itemBalanceTip = itemBalanceTip;
    this.itemBalanceTitle = itemBalanceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBalanceListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBalanceListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater size the root for that parent without
    // adding it. The addView below adds it only when asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_balance_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBalanceListViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every field here comes from a child lookup; the root appears only in the final constructor
    // call.
    missingId: {
      id = R.id.item_balance_des;
      // findChildViewById is generic, so this assignment casts the result. A view with this id but
      // another class throws ClassCastException instead of breaking out.
      TextView itemBalanceDes = ViewBindings.findChildViewById(rootView, id);
      if (itemBalanceDes == null) {
        break missingId;
      }

      id = R.id.item_balance_icon;
      RoundedImageView itemBalanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemBalanceIcon == null) {
        break missingId;
      }

      id = R.id.item_balance_money;
      TextView itemBalanceMoney = ViewBindings.findChildViewById(rootView, id);
      if (itemBalanceMoney == null) {
        break missingId;
      }

      id = R.id.item_balance_time;
      TextView itemBalanceTime = ViewBindings.findChildViewById(rootView, id);
      if (itemBalanceTime == null) {
        break missingId;
      }

      id = R.id.item_balance_tip;
      TextView itemBalanceTip = ViewBindings.findChildViewById(rootView, id);
      if (itemBalanceTip == null) {
        break missingId;
      }

      id = R.id.item_balance_title;
      TextView itemBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemBalanceTitle == null) {
        break missingId;
      }

      // The root is cast only after all six lookups pass, so a root of the wrong class is reported
      // only once every child has been found.
      return new ItemBalanceListViewBinding((ConstraintLayout) rootView, itemBalanceDes,
          itemBalanceIcon, itemBalanceMoney, itemBalanceTime, itemBalanceTip, itemBalanceTitle);
    }
    // This line is reached only through a break, so id holds the first lookup that failed. For
    // example, a missing item_balance_tip, with the four views before it present, reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
