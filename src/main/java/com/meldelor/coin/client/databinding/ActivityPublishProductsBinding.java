/*
 * Binds the publish-products screen layout to typed, final fields so callers can reach each view
 * without repeated id lookups. A caller either uses inflate, which builds the view tree from
 * R.layout.activity_publish_products and passes the root to bind, or calls bind directly on a tree
 * it already has. bind looks up each required id under the root in a fixed order and then passes
 * the found views, with the root cast to LinearLayout, to the private constructor. If any id is
 * absent, bind stops at the first one missing and throws a NullPointerException naming that
 * resource, so no half-filled binding is ever returned.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.transaction.ProductsCoinAttrInfoView;
import com.meldelor.coin.client.widgets.transaction.ProductsNoteAttrInfoView;
import com.meldelor.coin.client.widgets.transaction.ProductsOtherAttrInfoView;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.meldelor.coin.lib.widgets.alt.AltTextView;
import com.meldelor.coin.lib.widgets.layout.CoinSwitchCompat;
import com.meldelor.coin.lib.widgets.layout.FlowLayout;

/**
 * Each field is final and set once by the constructor, so a binding always points at the views of
 * the one tree it was built from. To use another tree, build a new binding.
 */
public final class ActivityPublishProductsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same View object that bind received,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chooseCountry;

  @NonNull
  public final WPTShapeLinearLayout chooseCountryView;

  /**
   * This field and noteAttrView and otherAttrView are separate custom attribute views of distinct
   * classes. Each is looked up on its own, so all of them must be in the layout even if only one
   * is shown at a time.
   */
  @NonNull
  public final ProductsCoinAttrInfoView coinAttrView;

  @NonNull
  public final TextView confirmInfo;

  @NonNull
  public final ConstraintLayout countryContainer;

  @NonNull
  public final ImageView countryFlag;

  @NonNull
  public final TextView countryTip;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etName;

  /**
   * Typed as TextView, not EditText, so only the TextView API is reachable from this field without
   * a cast, whatever the prefix of its name suggests.
   */
  @NonNull
  public final TextView etSalePrice;

  @NonNull
  public final FrameLayout flAttributeInfo;

  @NonNull
  public final FlowLayout flowRadio;

  @NonNull
  public final ConstraintLayout globalContainer;

  @NonNull
  public final TextView globalFreight;

  @NonNull
  public final ConstraintLayout globalFreightContainer;

  @NonNull
  public final TextView globalFreightFlag;

  @NonNull
  public final TextView globalFreightSymbol;

  @NonNull
  public final TextView globalFreightTip;

  @NonNull
  public final WPTShapeLinearLayout globalFreightView;

  /**
   * CoinSwitchCompat comes from the project's widget library, so its switch API is whatever that
   * class defines.
   */
  @NonNull
  public final CoinSwitchCompat globalSwitch;

  @NonNull
  public final TextView globalTip;

  @NonNull
  public final ImageView ivAgreement;

  @NonNull
  public final ImageView ivClearEtName;

  @NonNull
  public final ImageView ivPullDownArrow;

  @NonNull
  public final ImageView ivShippingCity;

  @NonNull
  public final ImageView ivTradingTutorial;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final WPTShapeLinearLayout llAutoIdentifying;

  @NonNull
  public final LinearLayout llMoreDetails;

  @NonNull
  public final WPTShapeLinearLayout llSalePrice;

  @NonNull
  public final LinearLayout llShippingCity;

  @NonNull
  public final ProductsNoteAttrInfoView noteAttrView;

  @NonNull
  public final ProductsOtherAttrInfoView otherAttrView;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final TextView publishSecret;

  /**
   * rbCoin, rbNote and rbOther are three separate fields. Nothing in this class links them into a
   * group or enforces a single checked button.
   */
  @NonNull
  public final RadioButton rbCoin;

  @NonNull
  public final RadioButton rbNote;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final ScrollView scrollView;

  /**
   * AltTextView is a library widget class. bind only requires that the view with this id can be
   * assigned to it.
   */
  @NonNull
  public final AltTextView tvAgreement;

  @NonNull
  public final TextView tvCountryFlag;

  @NonNull
  public final WPTShapeTextView tvIdentifyResult;

  @NonNull
  public final TextView tvSalePriceFlag;

  @NonNull
  public final TextView tvSalePriceTitle;

  @NonNull
  public final TextView tvShippingCity;

  @NonNull
  public final TextView tvShippingMethod;

  @NonNull
  public final WPTShapeTextView tvSubmit;

  @NonNull
  public final TextView tvTitleAddImage;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvTitleType;

  /**
   * Private, so bind is the only way to create an instance. Adding a view to the binding takes
   * three matching edits: a field with a parameter here, a lookup in bind, and an argument in
   * bind's constructor call, all in the same order.
   */
  private ActivityPublishProductsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chooseCountry, @NonNull WPTShapeLinearLayout chooseCountryView,
      @NonNull ProductsCoinAttrInfoView coinAttrView, @NonNull TextView confirmInfo,
      @NonNull ConstraintLayout countryContainer, @NonNull ImageView countryFlag,
      @NonNull TextView countryTip, @NonNull EditText etDescription, @NonNull EditText etName,
      @NonNull TextView etSalePrice, @NonNull FrameLayout flAttributeInfo,
      @NonNull FlowLayout flowRadio, @NonNull ConstraintLayout globalContainer,
      @NonNull TextView globalFreight, @NonNull ConstraintLayout globalFreightContainer,
      @NonNull TextView globalFreightFlag, @NonNull TextView globalFreightSymbol,
      @NonNull TextView globalFreightTip, @NonNull WPTShapeLinearLayout globalFreightView,
      @NonNull CoinSwitchCompat globalSwitch, @NonNull TextView globalTip,
      @NonNull ImageView ivAgreement, @NonNull ImageView ivClearEtName,
      @NonNull ImageView ivPullDownArrow, @NonNull ImageView ivShippingCity,
      @NonNull ImageView ivTradingTutorial, @NonNull LinearLayout llAgreement,
      @NonNull WPTShapeLinearLayout llAutoIdentifying, @NonNull LinearLayout llMoreDetails,
      @NonNull WPTShapeLinearLayout llSalePrice, @NonNull LinearLayout llShippingCity,
      @NonNull ProductsNoteAttrInfoView noteAttrView,
      @NonNull ProductsOtherAttrInfoView otherAttrView, @NonNull ProgressBar progressBar2,
      @NonNull TextView publishSecret, @NonNull RadioButton rbCoin, @NonNull RadioButton rbNote,
      @NonNull RadioButton rbOther, @NonNull RecyclerView rvImage, @NonNull ScrollView scrollView,
      @NonNull AltTextView tvAgreement, @NonNull TextView tvCountryFlag,
      @NonNull WPTShapeTextView tvIdentifyResult, @NonNull TextView tvSalePriceFlag,
      @NonNull TextView tvSalePriceTitle, @NonNull TextView tvShippingCity,
      @NonNull TextView tvShippingMethod, @NonNull WPTShapeTextView tvSubmit,
      @NonNull TextView tvTitleAddImage, @NonNull TextView tvTitleName,
      @NonNull TextView tvTitleType) {
    // The root is stored separately from the child fields because getRoot must return it for the
    // ViewBinding contract.
    this.rootView = rootView;
    this.chooseCountry = chooseCountry;
    this.chooseCountryView = chooseCountryView;
    this.coinAttrView = coinAttrView;
    this.confirmInfo = confirmInfo;
    this.countryContainer = countryContainer;
    this.countryFlag = countryFlag;
    this.countryTip = countryTip;
    this.etDescription = etDescription;
    this.etName = etName;
    this.etSalePrice = etSalePrice;
    this.flAttributeInfo = flAttributeInfo;
    this.flowRadio = flowRadio;
    this.globalContainer = globalContainer;
    this.globalFreight = globalFreight;
    this.globalFreightContainer = globalFreightContainer;
    this.globalFreightFlag = globalFreightFlag;
    this.globalFreightSymbol = globalFreightSymbol;
    this.globalFreightTip = globalFreightTip;
    this.globalFreightView = globalFreightView;
    this.globalSwitch = globalSwitch;
    this.globalTip = globalTip;
    this.ivAgreement = ivAgreement;
    this.ivClearEtName = ivClearEtName;
    this.ivPullDownArrow = ivPullDownArrow;
    this.ivShippingCity = ivShippingCity;
    this.ivTradingTutorial = ivTradingTutorial;
    this.llAgreement = llAgreement;
    this.llAutoIdentifying = llAutoIdentifying;
    this.llMoreDetails = llMoreDetails;
    this.llSalePrice = llSalePrice;
    this.llShippingCity = llShippingCity;
    this.noteAttrView = noteAttrView;
    this.otherAttrView = otherAttrView;
    this.progressBar2 = progressBar2;
    this.publishSecret = publishSecret;
    this.rbCoin = rbCoin;
    this.rbNote = rbNote;
    this.rbOther = rbOther;
    this.rvImage = rvImage;
    this.scrollView = scrollView;
    this.tvAgreement = tvAgreement;
    this.tvCountryFlag = tvCountryFlag;
    this.tvIdentifyResult = tvIdentifyResult;
    this.tvSalePriceFlag = tvSalePriceFlag;
    this.tvSalePriceTitle = tvSalePriceTitle;
    this.tvShippingCity = tvShippingCity;
    this.tvShippingMethod = tvShippingMethod;
    this.tvSubmit = tvSubmit;
    this.tvTitleAddImage = tvTitleAddImage;
    this.tvTitleName = tvTitleName;
    this.tvTitleType = tvTitleType;
  }

  /**
   * Returns the LinearLayout stored at construction, so repeated calls give the same instance.
   * Callers typically pass it to setContentView or add it to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflater has no ViewGroup from which to build layout params, so the
   * root's own layout_ attributes are not applied until it is added to a parent later.
   */
  @NonNull
  public static ActivityPublishProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. Given a parent, the inflater can build
   * proper layout params even if the root is not attached.
   */
  @NonNull
  public static ActivityPublishProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false so that LayoutInflater returns the layout's own root
    // rather than the parent. bind needs that root, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_publish_products, parent, false);
    // With attachToParent true and a null parent, the addView call fails with a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required view makes bind throw here, so the inflated tree is not returned in
    // that case. If attachToParent was true, it has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree that contains these ids under rootView, not only one made by inflate.
   * This allows binding a layout that was inflated elsewhere. The search uses
   * ViewBindings.findChildViewById, which searches only below rootView.
   */
  @NonNull
  public static ActivityPublishProductsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed. On
    // success the block returns from inside, so the code after the block runs only on failure.
    missingId: {
      // The order of lookups decides which id is reported when several are absent. For example, if
      // both etName and tvSubmit are missing, the message names etName because it is checked
      // first.
      id = R.id.chooseCountry;
      // The generic return type is taken from the declared local, so a view that has the right id
      // but an incompatible class fails here with a ClassCastException, not in the null check.
      TextView chooseCountry = ViewBindings.findChildViewById(rootView, id);
      if (chooseCountry == null) {
        break missingId;
      }

      id = R.id.chooseCountryView;
      WPTShapeLinearLayout chooseCountryView = ViewBindings.findChildViewById(rootView, id);
      if (chooseCountryView == null) {
        break missingId;
      }

      id = R.id.coinAttrView;
      ProductsCoinAttrInfoView coinAttrView = ViewBindings.findChildViewById(rootView, id);
      if (coinAttrView == null) {
        break missingId;
      }

      id = R.id.confirmInfo;
      TextView confirmInfo = ViewBindings.findChildViewById(rootView, id);
      if (confirmInfo == null) {
        break missingId;
      }

      id = R.id.countryContainer;
      ConstraintLayout countryContainer = ViewBindings.findChildViewById(rootView, id);
      if (countryContainer == null) {
        break missingId;
      }

      id = R.id.countryFlag;
      ImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.countryTip;
      TextView countryTip = ViewBindings.findChildViewById(rootView, id);
      if (countryTip == null) {
        break missingId;
      }

      id = R.id.etDescription;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      // Declared as TextView, so any TextView subclass with this id, EditText included, passes the
      // lookup.
      id = R.id.etSalePrice;
      TextView etSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (etSalePrice == null) {
        break missingId;
      }

      id = R.id.flAttributeInfo;
      FrameLayout flAttributeInfo = ViewBindings.findChildViewById(rootView, id);
      if (flAttributeInfo == null) {
        break missingId;
      }

      id = R.id.flowRadio;
      FlowLayout flowRadio = ViewBindings.findChildViewById(rootView, id);
      if (flowRadio == null) {
        break missingId;
      }

      id = R.id.globalContainer;
      ConstraintLayout globalContainer = ViewBindings.findChildViewById(rootView, id);
      if (globalContainer == null) {
        break missingId;
      }

      id = R.id.globalFreight;
      TextView globalFreight = ViewBindings.findChildViewById(rootView, id);
      if (globalFreight == null) {
        break missingId;
      }

      id = R.id.globalFreightContainer;
      ConstraintLayout globalFreightContainer = ViewBindings.findChildViewById(rootView, id);
      if (globalFreightContainer == null) {
        break missingId;
      }

      id = R.id.globalFreightFlag;
      TextView globalFreightFlag = ViewBindings.findChildViewById(rootView, id);
      if (globalFreightFlag == null) {
        break missingId;
      }

      id = R.id.globalFreightSymbol;
      TextView globalFreightSymbol = ViewBindings.findChildViewById(rootView, id);
      if (globalFreightSymbol == null) {
        break missingId;
      }

      id = R.id.globalFreightTip;
      TextView globalFreightTip = ViewBindings.findChildViewById(rootView, id);
      if (globalFreightTip == null) {
        break missingId;
      }

      id = R.id.globalFreightView;
      WPTShapeLinearLayout globalFreightView = ViewBindings.findChildViewById(rootView, id);
      if (globalFreightView == null) {
        break missingId;
      }

      id = R.id.globalSwitch;
      // A view with this id that is not a CoinSwitchCompat or one of its subclasses fails at this
      // assignment.
      CoinSwitchCompat globalSwitch = ViewBindings.findChildViewById(rootView, id);
      if (globalSwitch == null) {
        break missingId;
      }

      id = R.id.globalTip;
      TextView globalTip = ViewBindings.findChildViewById(rootView, id);
      if (globalTip == null) {
        break missingId;
      }

      id = R.id.ivAgreement;
      ImageView ivAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreement == null) {
        break missingId;
      }

      id = R.id.ivClearEtName;
      ImageView ivClearEtName = ViewBindings.findChildViewById(rootView, id);
      if (ivClearEtName == null) {
        break missingId;
      }

      id = R.id.ivPullDownArrow;
      ImageView ivPullDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPullDownArrow == null) {
        break missingId;
      }

      id = R.id.ivShippingCity;
      ImageView ivShippingCity = ViewBindings.findChildViewById(rootView, id);
      if (ivShippingCity == null) {
        break missingId;
      }

      id = R.id.ivTradingTutorial;
      ImageView ivTradingTutorial = ViewBindings.findChildViewById(rootView, id);
      if (ivTradingTutorial == null) {
        break missingId;
      }

      id = R.id.llAgreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.llAutoIdentifying;
      WPTShapeLinearLayout llAutoIdentifying = ViewBindings.findChildViewById(rootView, id);
      if (llAutoIdentifying == null) {
        break missingId;
      }

      id = R.id.llMoreDetails;
      LinearLayout llMoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (llMoreDetails == null) {
        break missingId;
      }

      id = R.id.llSalePrice;
      WPTShapeLinearLayout llSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (llSalePrice == null) {
        break missingId;
      }

      id = R.id.llShippingCity;
      LinearLayout llShippingCity = ViewBindings.findChildViewById(rootView, id);
      if (llShippingCity == null) {
        break missingId;
      }

      id = R.id.noteAttrView;
      ProductsNoteAttrInfoView noteAttrView = ViewBindings.findChildViewById(rootView, id);
      if (noteAttrView == null) {
        break missingId;
      }

      id = R.id.otherAttrView;
      ProductsOtherAttrInfoView otherAttrView = ViewBindings.findChildViewById(rootView, id);
      if (otherAttrView == null) {
        break missingId;
      }

      // The lookup is by the exact id name progressBar2. Renaming the id in the layout without
      // changing this lookup makes bind throw.
      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.publishSecret;
      TextView publishSecret = ViewBindings.findChildViewById(rootView, id);
      if (publishSecret == null) {
        break missingId;
      }

      id = R.id.rbCoin;
      RadioButton rbCoin = ViewBindings.findChildViewById(rootView, id);
      if (rbCoin == null) {
        break missingId;
      }

      id = R.id.rbNote;
      RadioButton rbNote = ViewBindings.findChildViewById(rootView, id);
      if (rbNote == null) {
        break missingId;
      }

      id = R.id.rbOther;
      RadioButton rbOther = ViewBindings.findChildViewById(rootView, id);
      if (rbOther == null) {
        break missingId;
      }

      id = R.id.rvImage;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      // AltTextView is required like the rest. It is checked late in the sequence, so errors for
      // ids looked up earlier are reported first.
      AltTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvCountryFlag;
      TextView tvCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryFlag == null) {
        break missingId;
      }

      id = R.id.tvIdentifyResult;
      WPTShapeTextView tvIdentifyResult = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentifyResult == null) {
        break missingId;
      }

      id = R.id.tvSalePriceFlag;
      TextView tvSalePriceFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePriceFlag == null) {
        break missingId;
      }

      id = R.id.tvSalePriceTitle;
      TextView tvSalePriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePriceTitle == null) {
        break missingId;
      }

      id = R.id.tvShippingCity;
      TextView tvShippingCity = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingCity == null) {
        break missingId;
      }

      id = R.id.tvShippingMethod;
      TextView tvShippingMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingMethod == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      WPTShapeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitleAddImage;
      TextView tvTitleAddImage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAddImage == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // This is the last required lookup. Getting past it means every child field is non-null,
      // which makes the @NonNull promises on the fields hold.
      id = R.id.tvTitleType;
      TextView tvTitleType = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleType == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every child lookup has passed, so a wrong root
      // type surfaces as a ClassCastException, not as a missing-view error. Many parameters share
      // the TextView type, so swapping two of them in this call would still compile but would bind
      // the wrong views.
      return new ActivityPublishProductsBinding((LinearLayout) rootView, chooseCountry,
          chooseCountryView, coinAttrView, confirmInfo, countryContainer, countryFlag, countryTip,
          etDescription, etName, etSalePrice, flAttributeInfo, flowRadio, globalContainer,
          globalFreight, globalFreightContainer, globalFreightFlag, globalFreightSymbol,
          globalFreightTip, globalFreightView, globalSwitch, globalTip, ivAgreement, ivClearEtName,
          ivPullDownArrow, ivShippingCity, ivTradingTutorial, llAgreement, llAutoIdentifying,
          llMoreDetails, llSalePrice, llShippingCity, noteAttrView, otherAttrView, progressBar2,
          publishSecret, rbCoin, rbNote, rbOther, rvImage, scrollView, tvAgreement, tvCountryFlag,
          tvIdentifyResult, tvSalePriceFlag, tvSalePriceTitle, tvShippingCity, tvShippingMethod,
          tvSubmit, tvTitleAddImage, tvTitleName, tvTitleType);
    }
    // Turns the numeric id into its full resource name, which ends in something like id/tvSubmit,
    // so the message shows which layout id is absent instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing at bind time surfaces a mismatch between layout and binding as soon as the screen
    // is set up, rather than later when some field would be read as null. Callers get no partial
    // binding to recover from.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
