/*
 * Maps the views of the settlement screen layout onto typed final fields, so callers reach each
 * view without their own findViewById calls. Either inflate overload creates the tree from
 * R.layout.activity_settlement and hands its root to bind. bind looks up each required id in a
 * fixed order and throws with the name of the first id it cannot find; when all are found it
 * builds the instance once. getRoot returns the top ConstraintLayout, which is also exposed as the
 * public rootView field, and the title bar is exposed as its own nested binding.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.base.databinding.BaseTitlebarTranBinding;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.meldelor.coin.lib.widgets.alt.AltTextView;
import com.meldelor.coin.lib.widgets.imageview.RoundImageView;
import com.lihang.ShadowLayout;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Every field is final and set once by the private constructor, so an instance stays tied to the
 * one view tree it was bound to. Binding a different tree needs a new instance from bind or
 * inflate.
 */
public final class ActivitySettlementBinding implements ViewBinding {
    /**
     * Backs getRoot. It refers to the same ConstraintLayout as the public rootView field, because
     * bind passes the cast root view for both constructor arguments.
     */
    @NonNull
    private final ConstraintLayout rootView_;

    @NonNull
    public final WPTShapeTextView buttonPromotionTv;

    @NonNull
    public final ImageView ivAgreement;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final LinearLayout llAgreement;

    /**
     * This is the same object as rootView_. bind casts the passed root once into root and passes
     * that as this argument, so this field and getRoot() return one instance.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Only the RecyclerView itself is bound. Nothing here sets an adapter or layout manager, so
     * the owning screen must attach them before the list shows anything.
     */
    @NonNull
    public final RecyclerView rvPayMethod;

    @NonNull
    public final TextView settleAddress;

    @NonNull
    public final ImageView settleAddressChoose;

    @NonNull
    public final ImageView settleAddressIcon;

    @NonNull
    public final ConstraintLayout settleGoodsContainer;

    @NonNull
    public final TextView settleGoodsDesc;

    /**
     * Typed only as View, so bind applies no cast and the layout may use any view class under
     * settle_goods_div; only its absence makes bind fail.
     */
    @NonNull
    public final View settleGoodsDiv;

    @NonNull
    public final TextView settleGoodsFreight;

    @NonNull
    public final TextView settleGoodsFreightTip;

    @NonNull
    public final RoundImageView settleGoodsPic;

    @NonNull
    public final TextView settleGoodsPrice;

    @NonNull
    public final TextView settleGoodsPriceOut;

    @NonNull
    public final TextView settleGoodsPriceTip;

    @NonNull
    public final TextView settleGoodsPriceTv;

    @NonNull
    public final TextView settleGoodsTitle;

    @NonNull
    public final TextView settleGoodsTotal;

    @NonNull
    public final ShadowLayout settleGoodsTotalContainer;

    @NonNull
    public final TextView settleGoodsTotalTip;

    @NonNull
    public final ConstraintLayout settleInfoContainer;

    @NonNull
    public final View settleInfoDiv;

    @NonNull
    public final TextView settleLocationContent;

    @NonNull
    public final TextView settleLocationTip;

    @NonNull
    public final TextView settleName;

    @NonNull
    public final ConstraintLayout settleNoteContainer;

    @NonNull
    public final TextView settleNoteOne;

    @NonNull
    public final TextView settleNoteTip;

    @NonNull
    public final ConstraintLayout settlePayContainer;

    @NonNull
    public final View settlePayDiv;

    @NonNull
    public final TextView settlePayTitle;

    @NonNull
    public final TextView settleProvince;

    @NonNull
    public final ConstraintLayout settleReminderContainer;

    @NonNull
    public final TextView settleReminderContent;

    @NonNull
    public final View settleReminderDiv;

    @NonNull
    public final TextView settleReminderTip;

    @NonNull
    public final WPTShapeTextView settleSubmit;

    @NonNull
    public final NestedScrollView settleSv;

    /**
     * Unlike the other fields, this is a binding and not a view. bind finds the title bar as a
     * plain View and wraps it with BaseTitlebarTranBinding.bind, so its inner views are reached
     * through this object.
     */
    @NonNull
    public final BaseTitlebarTranBinding settleTitle;

    @NonNull
    public final ConstraintLayout settleUserContainer;

    /**
     * settleGoodsDiv, settleInfoDiv, settlePayDiv and settleReminderDiv are plain View, but this
     * field is an ImageView. bind therefore needs an ImageView or a subclass under
     * settle_user_div, or it throws ClassCastException.
     */
    @NonNull
    public final ImageView settleUserDiv;

    @NonNull
    public final RoundedImageView settleUserIcon;

    @NonNull
    public final TextView settleUserName;

    @NonNull
    public final AltTextView tvAgreement;

    @NonNull
    public final View viewTopSpan;

    /**
     * Private, so instances come only from bind, which checks each argument for null first. The
     * argument order must match the call at the end of bind: many neighbouring parameters share a
     * type such as TextView, and a swap would still compile while wiring the wrong views.
     */
    private ActivitySettlementBinding(@NonNull ConstraintLayout rootView_,
            @NonNull WPTShapeTextView buttonPromotionTv, @NonNull ImageView ivAgreement,
            @NonNull ImageView ivCancel, @NonNull LinearLayout llAgreement,
            @NonNull ConstraintLayout rootView, @NonNull RecyclerView rvPayMethod,
            @NonNull TextView settleAddress, @NonNull ImageView settleAddressChoose,
            @NonNull ImageView settleAddressIcon, @NonNull ConstraintLayout settleGoodsContainer,
            @NonNull TextView settleGoodsDesc, @NonNull View settleGoodsDiv,
            @NonNull TextView settleGoodsFreight, @NonNull TextView settleGoodsFreightTip,
            @NonNull RoundImageView settleGoodsPic, @NonNull TextView settleGoodsPrice,
            @NonNull TextView settleGoodsPriceOut, @NonNull TextView settleGoodsPriceTip,
            @NonNull TextView settleGoodsPriceTv, @NonNull TextView settleGoodsTitle,
            @NonNull TextView settleGoodsTotal, @NonNull ShadowLayout settleGoodsTotalContainer,
            @NonNull TextView settleGoodsTotalTip, @NonNull ConstraintLayout settleInfoContainer,
            @NonNull View settleInfoDiv, @NonNull TextView settleLocationContent,
            @NonNull TextView settleLocationTip, @NonNull TextView settleName,
            @NonNull ConstraintLayout settleNoteContainer, @NonNull TextView settleNoteOne,
            @NonNull TextView settleNoteTip, @NonNull ConstraintLayout settlePayContainer,
            @NonNull View settlePayDiv, @NonNull TextView settlePayTitle,
            @NonNull TextView settleProvince, @NonNull ConstraintLayout settleReminderContainer,
            @NonNull TextView settleReminderContent, @NonNull View settleReminderDiv,
            @NonNull TextView settleReminderTip, @NonNull WPTShapeTextView settleSubmit,
            @NonNull NestedScrollView settleSv, @NonNull BaseTitlebarTranBinding settleTitle,
            @NonNull ConstraintLayout settleUserContainer, @NonNull ImageView settleUserDiv,
            @NonNull RoundedImageView settleUserIcon, @NonNull TextView settleUserName,
            @NonNull AltTextView tvAgreement, @NonNull View viewTopSpan) {
        // Plain assignments only; no view is read or changed, so construction has no effect on the
        // layout itself.
        this.rootView_ = rootView_;
        this.buttonPromotionTv = buttonPromotionTv;
        this.ivAgreement = ivAgreement;
        this.ivCancel = ivCancel;
        this.llAgreement = llAgreement;
        this.rootView = rootView;
        this.rvPayMethod = rvPayMethod;
        this.settleAddress = settleAddress;
        this.settleAddressChoose = settleAddressChoose;
        this.settleAddressIcon = settleAddressIcon;
        this.settleGoodsContainer = settleGoodsContainer;
        this.settleGoodsDesc = settleGoodsDesc;
        this.settleGoodsDiv = settleGoodsDiv;
        this.settleGoodsFreight = settleGoodsFreight;
        this.settleGoodsFreightTip = settleGoodsFreightTip;
        this.settleGoodsPic = settleGoodsPic;
        this.settleGoodsPrice = settleGoodsPrice;
        this.settleGoodsPriceOut = settleGoodsPriceOut;
        this.settleGoodsPriceTip = settleGoodsPriceTip;
        this.settleGoodsPriceTv = settleGoodsPriceTv;
        this.settleGoodsTitle = settleGoodsTitle;
        this.settleGoodsTotal = settleGoodsTotal;
        this.settleGoodsTotalContainer = settleGoodsTotalContainer;
        this.settleGoodsTotalTip = settleGoodsTotalTip;
        this.settleInfoContainer = settleInfoContainer;
        this.settleInfoDiv = settleInfoDiv;
        this.settleLocationContent = settleLocationContent;
        this.settleLocationTip = settleLocationTip;
        this.settleName = settleName;
        this.settleNoteContainer = settleNoteContainer;
        this.settleNoteOne = settleNoteOne;
        this.settleNoteTip = settleNoteTip;
        this.settlePayContainer = settlePayContainer;
        this.settlePayDiv = settlePayDiv;
        this.settlePayTitle = settlePayTitle;
        this.settleProvince = settleProvince;
        this.settleReminderContainer = settleReminderContainer;
        this.settleReminderContent = settleReminderContent;
        this.settleReminderDiv = settleReminderDiv;
        this.settleReminderTip = settleReminderTip;
        this.settleSubmit = settleSubmit;
        this.settleSv = settleSv;
        this.settleTitle = settleTitle;
        this.settleUserContainer = settleUserContainer;
        this.settleUserDiv = settleUserDiv;
        this.settleUserIcon = settleUserIcon;
        this.settleUserName = settleUserName;
        this.tvAgreement = tvAgreement;
        this.viewTopSpan = viewTopSpan;
    }

    /**
     * Satisfies ViewBinding by returning the top of the bound tree, the same object that was
     * passed to bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes get no container to produce layout
     * params from, and the root is not attached anywhere; the caller must add it.
     */
    @NonNull
    public static ActivitySettlementBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the attach branch of the three-argument
        // overload is never taken from here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettlementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so the inflater returns the inflated root itself rather than the
        // parent. A non-null parent still lets the inflater build layout params for the root from
        // its layout_ attributes.
        View root = inflater.inflate(R.layout.activity_settlement, parent, false);
        // Attaching is done here instead. A true attachToParent with a null parent fails with a
        // NullPointerException at addView, so callers must pair true with a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so if a required view is missing, the exception is thrown
        // while the root is already a child of parent.
        return bind(root);
    }

    /**
     * Accepts any view tree whose root is a ConstraintLayout and that contains every id below, not
     * only one made by inflate, so callers that inflated the layout themselves can use it too.
     */
    @NonNull
    public static ActivitySettlementBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The labeled block stands in for a chain of nested ifs. Each break skips the final return
        // and goes straight to the throw, and only a run where every lookup succeeds reaches the
        // constructor call.
        missingId: {
            // id is assigned before each lookup, so at a break it still holds the view that
            // failed. For example, if buttonPromotionTv and ivAgreement are found but ivCancel is
            // not, the throw reports R.id.ivCancel.
            id = R.id.buttonPromotionTv;
            // findChildViewById is generic, so assigning its result to a WPTShapeTextView inserts
            // a cast. A view of another class under this id throws ClassCastException here rather
            // than taking the missing-id path.
            WPTShapeTextView buttonPromotionTv = ViewBindings.findChildViewById(rootView, id);
            if (buttonPromotionTv == null) {
                break missingId;
            }

            id = R.id.ivAgreement;
            ImageView ivAgreement = ViewBindings.findChildViewById(rootView, id);
            if (ivAgreement == null) {
                break missingId;
            }

            id = R.id.ivCancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.llAgreement;
            LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
            if (llAgreement == null) {
                break missingId;
            }

            // An unchecked cast. A root that is not a ConstraintLayout throws ClassCastException
            // here, after the first four lookups have passed, rather than the missing-view
            // exception.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.rvPayMethod;
            RecyclerView rvPayMethod = ViewBindings.findChildViewById(rootView, id);
            if (rvPayMethod == null) {
                break missingId;
            }

            // From here the ids mix snake_case and camelCase, and each R.id constant must match
            // the android:id in the layout. Renaming an id there stops this line compiling until
            // it is renamed here too.
            id = R.id.settle_address;
            TextView settleAddress = ViewBindings.findChildViewById(rootView, id);
            if (settleAddress == null) {
                break missingId;
            }

            id = R.id.settle_address_choose;
            ImageView settleAddressChoose = ViewBindings.findChildViewById(rootView, id);
            if (settleAddressChoose == null) {
                break missingId;
            }

            id = R.id.settle_address_icon;
            ImageView settleAddressIcon = ViewBindings.findChildViewById(rootView, id);
            if (settleAddressIcon == null) {
                break missingId;
            }

            id = R.id.settle_goods_container;
            ConstraintLayout settleGoodsContainer = ViewBindings.findChildViewById(rootView, id);
            if (settleGoodsContainer == null) {
                break missingId;
            }

            id = R.id.settle_goods_desc;
            TextView settleGoodsDesc = ViewBindings.findChildViewById(rootView, id);
            if (settleGoodsDesc == null) {
                break missingId;
            }

            id = R.id.settle_goods_div;
            // Declared as plain View, so no cast is inserted and any view class under
            // settle_goods_div passes; only a null result breaks out.
            View settleGoodsDiv = ViewBindings.findChildViewById(rootView, id);
            if (settleGoodsDiv == null) {
                break missingId;
            }

            id = R.id.settle_goods_freight;
            TextView settleGoodsFreight = ViewBindings.findChildViewById(rootView, id);
            if (settleGoodsFreight == null) {
                break missingId;
            }

            id = R.id.settle_goods_freight_tip;
            TextView settleGoodsFreightTip = ViewBindings.findChildViewById(rootView, id);
            if (settleGoodsFreightTip == null) {
                break missingId;
            }

            id = R.id.settle_goods_pic;
            RoundImageView settleGoodsPic = ViewBindings.findChildViewById(rootView, id);
            if (settleGoodsPic == null) {
                break missingId;
            }

            id = R.id.settle_goods_price;
            TextView settleGoodsPrice = ViewBindings.findChildViewById(rootView, id);
            if (settleGoodsPrice == null) {
                break missingId;
            }

            id = R.id.settle_goods_price_out;
            TextView settleGoodsPriceOut = ViewBindings.findChildViewById(rootView, id);
            if (settleGoodsPriceOut == null) {
                break missingId;
            }

            id = R.id.settle_goods_price_tip;
            TextView settleGoodsPriceTip = ViewBindings.findChildViewById(rootView, id);
            if (settleGoodsPriceTip == null) {
                break missingId;
            }

            id = R.id.settle_goods_price_tv;
            TextView settleGoodsPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (settleGoodsPriceTv == null) {
                break missingId;
            }

            id = R.id.settle_goods_title;
            TextView settleGoodsTitle = ViewBindings.findChildViewById(rootView, id);
            if (settleGoodsTitle == null) {
                break missingId;
            }

            id = R.id.settle_goods_total;
            TextView settleGoodsTotal = ViewBindings.findChildViewById(rootView, id);
            if (settleGoodsTotal == null) {
                break missingId;
            }

            id = R.id.settle_goods_total_container;
            ShadowLayout settleGoodsTotalContainer = ViewBindings.findChildViewById(rootView, id);
            if (settleGoodsTotalContainer == null) {
                break missingId;
            }

            id = R.id.settle_goods_total_tip;
            TextView settleGoodsTotalTip = ViewBindings.findChildViewById(rootView, id);
            if (settleGoodsTotalTip == null) {
                break missingId;
            }

            id = R.id.settle_info_container;
            ConstraintLayout settleInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (settleInfoContainer == null) {
                break missingId;
            }

            id = R.id.settle_info_div;
            View settleInfoDiv = ViewBindings.findChildViewById(rootView, id);
            if (settleInfoDiv == null) {
                break missingId;
            }

            id = R.id.settleLocationContent;
            TextView settleLocationContent = ViewBindings.findChildViewById(rootView, id);
            if (settleLocationContent == null) {
                break missingId;
            }

            id = R.id.settleLocationTip;
            TextView settleLocationTip = ViewBindings.findChildViewById(rootView, id);
            if (settleLocationTip == null) {
                break missingId;
            }

            id = R.id.settle_name;
            TextView settleName = ViewBindings.findChildViewById(rootView, id);
            if (settleName == null) {
                break missingId;
            }

            id = R.id.settle_note_container;
            ConstraintLayout settleNoteContainer = ViewBindings.findChildViewById(rootView, id);
            if (settleNoteContainer == null) {
                break missingId;
            }

            id = R.id.settle_note_one;
            TextView settleNoteOne = ViewBindings.findChildViewById(rootView, id);
            if (settleNoteOne == null) {
                break missingId;
            }

            id = R.id.settle_note_tip;
            TextView settleNoteTip = ViewBindings.findChildViewById(rootView, id);
            if (settleNoteTip == null) {
                break missingId;
            }

            id = R.id.settle_pay_container;
            ConstraintLayout settlePayContainer = ViewBindings.findChildViewById(rootView, id);
            if (settlePayContainer == null) {
                break missingId;
            }

            id = R.id.settle_pay_div;
            View settlePayDiv = ViewBindings.findChildViewById(rootView, id);
            if (settlePayDiv == null) {
                break missingId;
            }

            id = R.id.settle_pay_title;
            TextView settlePayTitle = ViewBindings.findChildViewById(rootView, id);
            if (settlePayTitle == null) {
                break missingId;
            }

            id = R.id.settle_province;
            TextView settleProvince = ViewBindings.findChildViewById(rootView, id);
            if (settleProvince == null) {
                break missingId;
            }

            id = R.id.settleReminderContainer;
            ConstraintLayout settleReminderContainer = ViewBindings.findChildViewById(rootView, id);
            if (settleReminderContainer == null) {
                break missingId;
            }

            id = R.id.settleReminderContent;
            TextView settleReminderContent = ViewBindings.findChildViewById(rootView, id);
            if (settleReminderContent == null) {
                break missingId;
            }

            id = R.id.settleReminderDiv;
            View settleReminderDiv = ViewBindings.findChildViewById(rootView, id);
            if (settleReminderDiv == null) {
                break missingId;
            }

            id = R.id.settleReminderTip;
            TextView settleReminderTip = ViewBindings.findChildViewById(rootView, id);
            if (settleReminderTip == null) {
                break missingId;
            }

            id = R.id.settleSubmit;
            WPTShapeTextView settleSubmit = ViewBindings.findChildViewById(rootView, id);
            if (settleSubmit == null) {
                break missingId;
            }

            id = R.id.settle_sv;
            NestedScrollView settleSv = ViewBindings.findChildViewById(rootView, id);
            if (settleSv == null) {
                break missingId;
            }

            id = R.id.settle_title;
            // Found as a plain View and wrapped only afterwards, so the null check here covers
            // only the title bar's own root.
            View settleTitle = ViewBindings.findChildViewById(rootView, id);
            if (settleTitle == null) {
                break missingId;
            }
            // Wrapping happens before the remaining lookups. If the nested bind throws, it does so
            // before settle_user_container and the later ids are checked, so a later missing id is
            // not reported.
            BaseTitlebarTranBinding binding_settleTitle = BaseTitlebarTranBinding.bind(settleTitle);

            id = R.id.settle_user_container;
            ConstraintLayout settleUserContainer = ViewBindings.findChildViewById(rootView, id);
            if (settleUserContainer == null) {
                break missingId;
            }

            id = R.id.settle_user_div;
            ImageView settleUserDiv = ViewBindings.findChildViewById(rootView, id);
            if (settleUserDiv == null) {
                break missingId;
            }

            id = R.id.settle_user_icon;
            RoundedImageView settleUserIcon = ViewBindings.findChildViewById(rootView, id);
            if (settleUserIcon == null) {
                break missingId;
            }

            id = R.id.settle_user_name;
            TextView settleUserName = ViewBindings.findChildViewById(rootView, id);
            if (settleUserName == null) {
                break missingId;
            }

            id = R.id.tvAgreement;
            AltTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.viewTopSpan;
            View viewTopSpan = ViewBindings.findChildViewById(rootView, id);
            if (viewTopSpan == null) {
                break missingId;
            }

            // Reached only when no lookup broke out, so every argument is non-null, as the
            // @NonNull fields require. The first argument is a second cast of rootView, and root
            // is passed for the rootView field, so both root fields get the same object.
            return new ActivitySettlementBinding((ConstraintLayout) rootView, buttonPromotionTv,
                    ivAgreement, ivCancel, llAgreement, root, rvPayMethod, settleAddress,
                    settleAddressChoose, settleAddressIcon, settleGoodsContainer, settleGoodsDesc,
                    settleGoodsDiv, settleGoodsFreight, settleGoodsFreightTip, settleGoodsPic,
                    settleGoodsPrice, settleGoodsPriceOut, settleGoodsPriceTip, settleGoodsPriceTv,
                    settleGoodsTitle, settleGoodsTotal, settleGoodsTotalContainer,
                    settleGoodsTotalTip, settleInfoContainer, settleInfoDiv, settleLocationContent,
                    settleLocationTip, settleName, settleNoteContainer, settleNoteOne,
                    settleNoteTip, settlePayContainer, settlePayDiv, settlePayTitle,
                    settleProvince, settleReminderContainer, settleReminderContent,
                    settleReminderDiv, settleReminderTip, settleSubmit, settleSv,
                    binding_settleTitle, settleUserContainer, settleUserDiv, settleUserIcon,
                    settleUserName, tvAgreement, viewTopSpan);
        }
        // Runs only after a break. getResourceName turns the stored int into a full name of the
        // form package:type/entry, so the message names the view rather than a raw number; a
        // missing settle_sv gives a message ending in id/settle_sv.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked NullPointerException, so callers of bind and inflate need no throws clause.
        // No partly built binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
