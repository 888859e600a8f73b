/*
 * Exposes nineteen views of one layout as public final fields of a single object: five
 * ConstraintLayout groups, three ImageViews and eleven WPTShapeTextViews. inflate adds the
 * layout's content directly to a caller's parent and hands that parent to bind. bind resolves
 * every ID in a fixed sequence and constructs the binding only when none is missing. A missing ID
 * ends the sequence at that point with a NullPointerException naming it, so a partly filled
 * binding is never returned. Nothing in the object changes after construction; callers keep it and
 * read its fields.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

/**
 * The class is final, every field is final and the only constructor is private, so every instance
 * comes from bind.
 */
public final class ActivityCoinRecognitionBottomViewBinding implements ViewBinding {
    /**
     * The view bind was called with; when built through inflate this is the caller's parent,
     * because the layout content is added into it rather than returned as a separate root.
     */
    @NonNull
    private final View rootView;
    /**
     * The five ConstraintLayout fields are looked up first, in the order declared here, so a
     * layout missing several views reports the earliest missing one from this group.
     */
    @NonNull
    public final ConstraintLayout clByCollectCorrectBottom;
    @NonNull
    public final ConstraintLayout clByTrackingBottom;
    @NonNull
    public final ConstraintLayout clCatalogBottom;
    @NonNull
    public final ConstraintLayout clErrorBottom;
    @NonNull
    public final ConstraintLayout clUnableBottom;
    /**
     * Typed as plain ImageView; a view found under this ID but of an unrelated class fails with a
     * ClassCastException when the generic result of findChildViewById is assigned, not with the
     * missing-view error.
     */
    @NonNull
    public final ImageView ivByCollectBottomScan;
    @NonNull
    public final ImageView ivCatalogBottomScan;
    @NonNull
    public final ImageView ivUnableBottomScan;
    /**
     * Eleven fields share the WPTShapeTextView type, so the compiler cannot catch two of them
     * being mixed up; only the ID used in bind decides which view lands in which field.
     */
    @NonNull
    public final WPTShapeTextView tvByCollectBottomCollect;
    @NonNull
    public final WPTShapeTextView tvByCollectCoinService;
    @NonNull
    public final WPTShapeTextView tvByCollectServiceHint;
    @NonNull
    public final WPTShapeTextView tvByTrackingBottomCoinService;
    @NonNull
    public final WPTShapeTextView tvByTrackingBottomIden;
    @NonNull
    public final WPTShapeTextView tvByTrackingBottomServiceHint;
    @NonNull
    public final WPTShapeTextView tvCatalogBottomCollection;
    @NonNull
    public final WPTShapeTextView tvCatalogBottomWish;
    @NonNull
    public final WPTShapeTextView tvErrorBottomRetake;
    @NonNull
    public final WPTShapeTextView tvUnableBottomCoinService;
    @NonNull
    public final WPTShapeTextView tvUnableBottomServiceHint;
    /**
     * Parameters follow the same order as the fields and the lookups in bind; because many share a
     * type, reordering a parameter without reordering the call in bind would still compile but
     * wire the wrong views.
     */
    private ActivityCoinRecognitionBottomViewBinding(@NonNull View rootView,
            @NonNull ConstraintLayout clByCollectCorrectBottom,
            @NonNull ConstraintLayout clByTrackingBottom,
            @NonNull ConstraintLayout clCatalogBottom,
            @NonNull ConstraintLayout clErrorBottom,
            @NonNull ConstraintLayout clUnableBottom,
            @NonNull ImageView ivByCollectBottomScan,
            @NonNull ImageView ivCatalogBottomScan,
            @NonNull ImageView ivUnableBottomScan,
            @NonNull WPTShapeTextView tvByCollectBottomCollect,
            @NonNull WPTShapeTextView tvByCollectCoinService,
            @NonNull WPTShapeTextView tvByCollectServiceHint,
            @NonNull WPTShapeTextView tvByTrackingBottomCoinService,
            @NonNull WPTShapeTextView tvByTrackingBottomIden,
            @NonNull WPTShapeTextView tvByTrackingBottomServiceHint,
            @NonNull WPTShapeTextView tvCatalogBottomCollection,
            @NonNull WPTShapeTextView tvCatalogBottomWish,
            @NonNull WPTShapeTextView tvErrorBottomRetake,
            @NonNull WPTShapeTextView tvUnableBottomCoinService,
            @NonNull WPTShapeTextView tvUnableBottomServiceHint) {
        this.rootView = rootView;
        this.clByCollectCorrectBottom = clByCollectCorrectBottom;
        this.clByTrackingBottom = clByTrackingBottom;
        this.clCatalogBottom = clCatalogBottom;
        this.clErrorBottom = clErrorBottom;
        this.clUnableBottom = clUnableBottom;
        this.ivByCollectBottomScan = ivByCollectBottomScan;
        this.ivCatalogBottomScan = ivCatalogBottomScan;
        this.ivUnableBottomScan = ivUnableBottomScan;
        this.tvByCollectBottomCollect = tvByCollectBottomCollect;
        this.tvByCollectCoinService = tvByCollectCoinService;
        this.tvByCollectServiceHint = tvByCollectServiceHint;
        this.tvByTrackingBottomCoinService = tvByTrackingBottomCoinService;
        this.tvByTrackingBottomIden = tvByTrackingBottomIden;
        this.tvByTrackingBottomServiceHint = tvByTrackingBottomServiceHint;
        this.tvCatalogBottomCollection = tvCatalogBottomCollection;
        this.tvCatalogBottomWish = tvCatalogBottomWish;
        this.tvErrorBottomRetake = tvErrorBottomRetake;
        this.tvUnableBottomCoinService = tvUnableBottomCoinService;
        this.tvUnableBottomServiceHint = tvUnableBottomServiceHint;
    }

    /**
     * Returns rootView unchanged: for a binding made by inflate, the parent group passed in, not a
     * separately inflated view.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no variant without parent, because the content is always attached during inflation
     * and the caller must already hold the container.
     */
    @NonNull
    public static ActivityCoinRecognitionBottomViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // @NonNull is only an annotation, so this run-time check rejects a null parent before the
        // inflater is touched.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, this two-argument inflate attaches the content to parent; its
        // returned view is ignored because bind searches parent instead.
        inflater.inflate(R.layout.activity_coin_recognition_bottom_view, parent);
        // Exceptions from bind propagate after the content has already been added to parent,
        // leaving those views attached.
        return bind(parent);
    }

    /**
     * Accepts any view, whether produced by inflate or elsewhere; each lookup searches beneath
     * rootView and is null-checked before the next one starts.
     */
    @NonNull
    public static ActivityCoinRecognitionBottomViewBinding bind(@NonNull View rootView) {
        // Lives outside the labeled block so it survives the break and still names the lookup that
        // failed.
        int id;
        // The block's last statement returns, so leaving it normally happens only through a break
        // on a missing view.
        missingId: {
            id = R.id.clByCollectCorrectBottom;
            ConstraintLayout clByCollectCorrectBottom = ViewBindings.findChildViewById(rootView, id);
            if (clByCollectCorrectBottom == null) {
                break missingId;
            }

            id = R.id.clByTrackingBottom;
            ConstraintLayout clByTrackingBottom = ViewBindings.findChildViewById(rootView, id);
            if (clByTrackingBottom == null) {
                break missingId;
            }

            id = R.id.clCatalogBottom;
            ConstraintLayout clCatalogBottom = ViewBindings.findChildViewById(rootView, id);
            if (clCatalogBottom == null) {
                break missingId;
            }

            id = R.id.clErrorBottom;
            ConstraintLayout clErrorBottom = ViewBindings.findChildViewById(rootView, id);
            // Example: with the first three groups present and clErrorBottom absent, control
            // breaks here with id equal to R.id.clErrorBottom; clUnableBottom and the fourteen
            // lookups after it are never attempted.
            if (clErrorBottom == null) {
                break missingId;
            }

            id = R.id.clUnableBottom;
            ConstraintLayout clUnableBottom = ViewBindings.findChildViewById(rootView, id);
            if (clUnableBottom == null) {
                break missingId;
            }

            id = R.id.ivByCollectBottomScan;
            ImageView ivByCollectBottomScan = ViewBindings.findChildViewById(rootView, id);
            if (ivByCollectBottomScan == null) {
                break missingId;
            }

            id = R.id.ivCatalogBottomScan;
            ImageView ivCatalogBottomScan = ViewBindings.findChildViewById(rootView, id);
            if (ivCatalogBottomScan == null) {
                break missingId;
            }

            id = R.id.ivUnableBottomScan;
            ImageView ivUnableBottomScan = ViewBindings.findChildViewById(rootView, id);
            if (ivUnableBottomScan == null) {
                break missingId;
            }

            id = R.id.tvByCollectBottomCollect;
            WPTShapeTextView tvByCollectBottomCollect = ViewBindings.findChildViewById(rootView, id);
            if (tvByCollectBottomCollect == null) {
                break missingId;
            }

            id = R.id.tvByCollectCoinService;
            WPTShapeTextView tvByCollectCoinService = ViewBindings.findChildViewById(rootView, id);
            if (tvByCollectCoinService == null) {
                break missingId;
            }

            id = R.id.tvByCollectServiceHint;
            WPTShapeTextView tvByCollectServiceHint = ViewBindings.findChildViewById(rootView, id);
            if (tvByCollectServiceHint == null) {
                break missingId;
            }

            id = R.id.tvByTrackingBottomCoinService;
            WPTShapeTextView tvByTrackingBottomCoinService = ViewBindings.findChildViewById(rootView, id);
            if (tvByTrackingBottomCoinService == null) {
                break missingId;
            }

            id = R.id.tvByTrackingBottomIden;
            WPTShapeTextView tvByTrackingBottomIden = ViewBindings.findChildViewById(rootView, id);
            if (tvByTrackingBottomIden == null) {
                break missingId;
            }

            id = R.id.tvByTrackingBottomServiceHint;
            WPTShapeTextView tvByTrackingBottomServiceHint = ViewBindings.findChildViewById(rootView, id);
            if (tvByTrackingBottomServiceHint == null) {
                break missingId;
            }

            id = R.id.tvCatalogBottomCollection;
            WPTShapeTextView tvCatalogBottomCollection = ViewBindings.findChildViewById(rootView, id);
            if (tvCatalogBottomCollection == null) {
                break missingId;
            }

            id = R.id.tvCatalogBottomWish;
            WPTShapeTextView tvCatalogBottomWish = ViewBindings.findChildViewById(rootView, id);
            if (tvCatalogBottomWish == null) {
                break missingId;
            }

            id = R.id.tvErrorBottomRetake;
            WPTShapeTextView tvErrorBottomRetake = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorBottomRetake == null) {
                break missingId;
            }

            id = R.id.tvUnableBottomCoinService;
            WPTShapeTextView tvUnableBottomCoinService = ViewBindings.findChildViewById(rootView, id);
            if (tvUnableBottomCoinService == null) {
                break missingId;
            }

            id = R.id.tvUnableBottomServiceHint;
            WPTShapeTextView tvUnableBottomServiceHint = ViewBindings.findChildViewById(rootView, id);
            if (tvUnableBottomServiceHint == null) {
                break missingId;
            }

            // All nineteen checks passed, so every constructor argument is non-null and the
            // binding is complete.
            return new ActivityCoinRecognitionBottomViewBinding(rootView, clByCollectCorrectBottom, clByTrackingBottom, clCatalogBottom, clErrorBottom, clUnableBottom, ivByCollectBottomScan, ivCatalogBottomScan, ivUnableBottomScan, tvByCollectBottomCollect, tvByCollectCoinService, tvByCollectServiceHint, tvByTrackingBottomCoinService, tvByTrackingBottomIden, tvByTrackingBottomServiceHint, tvCatalogBottomCollection, tvCatalogBottomWish, tvErrorBottomRetake, tvUnableBottomCoinService, tvUnableBottomServiceHint);
        }
        // Converts the failing integer ID into its package:type/entry name; in the example above,
        // the name would end in id/clErrorBottom.
        String missingId = rootView.getResources().getResourceName(id);
        // Raised as a NullPointerException, matching the null the failed lookup returned, with the
        // readable name appended through concat.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
