/*
 * Binds the activity_batch_task_main layout, whose root must be a ConstraintLayout, to thirty
 * required child views. Both inflate overloads end in bind. bind looks up each child by ID in one
 * fixed sequence, and each later lookup is nested inside the success of the one before it. The
 * included title bar is found as a plain View and wrapped in its own BaseTitlebarTranBinding. When
 * every lookup succeeds, the private constructor stores the references in public final fields; the
 * first failed lookup stops the chain, and bind throws a NullPointerException carrying that view's
 * resource name.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.base.databinding.BaseTitlebarTranBinding;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

/**
 * 批量任务主页面
 *
 * View Binding 类，对应 activity_batch_task_main.xml
 */
public final class ActivityBatchTaskMainBinding implements ViewBinding {

    /**
     * getRoot returns this field. bind casts the inflated root to ConstraintLayout, so a layout
     * with a different root element makes bind throw ClassCastException rather than the missing-ID
     * exception.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * First lookup in bind. Like every typed field here, it is filled from a local whose declared
     * type casts the generic result of findChildViewById. A view of an unrelated class under this
     * ID therefore throws ClassCastException in bind.
     */
    @NonNull
    public final WPTShapeLinearLayout clImportGoogleSheets;

    /**
     * Second in lookup order and looked up only after clImportGoogleSheets is found. If both IDs
     * are missing, the error names clImportGoogleSheets, never this one.
     */
    @NonNull
    public final WPTShapeLinearLayout clImportImage;

    /**
     * Shares the type WPTShapeLinearLayout with clImportGoogleSheets, clImportImage,
     * clImportSheets and llImportSheetsSelect. The compiler cannot catch two of these swapped in
     * the constructor call; only argument order keeps each field on its own view.
     */
    @NonNull
    public final WPTShapeLinearLayout clImportLocalExcel;

    /**
     * Fourth of the WPTShapeLinearLayout lookups. The check for clRecognitionProgress runs only
     * after this view is found.
     */
    @NonNull
    public final WPTShapeLinearLayout clImportSheets;

    /** 识别进度区域 */
    @NonNull
    public final WPTShapeConstraintLayout clRecognitionProgress;

    /** 顶部提示说明 */
    @NonNull
    public final WPTShapeConstraintLayout clTopTips;

    /**
     * The view under R.id.etSheetsImport must be an EditText or a subclass of it, or the typed
     * assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final EditText etSheetsImport;

    /**
     * Holds a nested binding, not a View. The included layout's widgets are reached through this
     * object's own fields, and its root is the view bind found under R.id.includeTitle.
     */
    @NonNull
    public final BaseTitlebarTranBinding includeTitle;

    /** 顶部提示图标 */
    @NonNull
    public final ImageView ivImportTopFlag;

    /** 识别状态图标 */
    @NonNull
    public final ImageView ivRecognitionIcon;

    /**
     * A plain ImageView, like ivImportTopFlag and ivRecognitionIcon. Swapping any two of these
     * three in the constructor call compiles and silently wires the wrong view.
     */
    @NonNull
    public final ImageView ivSubmitSheetsImport;

    /**
     * Looked up after ivSubmitSheetsImport and before progressBarRecognition. Moving a lookup
     * changes which ID is reported when several views are missing, but not whether binding
     * succeeds.
     */
    @NonNull
    public final WPTShapeLinearLayout llImportSheetsSelect;

    /** 识别进度条 */
    @NonNull
    public final ProgressBar progressBarRecognition;

    /** 副标题 */
    @NonNull
    public final TextView tvBatchSubTitle;

    /** 标题 */
    @NonNull
    public final TextView tvBatchTitle;

    /**
     * First of three error-hint TextViews looked up back to back. The remaining TextView fields
     * have the same type, so argument order in the constructor call is the only thing tying each
     * field to its view.
     */
    @NonNull
    public final TextView tvErrorImportGoogleSheetsHint;

    /**
     * Checked only after tvErrorImportGoogleSheetsHint is found. Its absence is reported only if
     * every view before it exists.
     */
    @NonNull
    public final TextView tvErrorImportLocalExcelHint;

    /**
     * Last of the three hint lookups. tvImportGoogleSheets is checked only once this view is
     * found.
     */
    @NonNull
    public final TextView tvErrorImportSheetsHint;

    /**
     * A WPTShapeTextView, like tvImportLocalExcel and tvRecognitionBtn. The layout must declare
     * that class or a subclass under this ID, or bind throws ClassCastException.
     */
    @NonNull
    public final WPTShapeTextView tvImportGoogleSheets;

    /**
     * Its lookup sits between tvImportGoogleSheets and tvPartialFailedTitle in the chain.
     */
    @NonNull
    public final WPTShapeTextView tvImportLocalExcel;

    /** 部分识别失败时的提示 */
    @NonNull
    public final TextView tvPartialFailedTitle;

    /** 识别按钮 */
    @NonNull
    public final WPTShapeTextView tvRecognitionBtn;

    /** 识别副标题 */
    @NonNull
    public final TextView tvRecognitionSubtitle;

    /** 识别底部副标题 */
    @NonNull
    public final TextView tvRecognitionSubtitleBottom;

    /** 识别标题 */
    @NonNull
    public final TextView tvRecognitionTitle;

    /**
     * Looked up after tvRecognitionTitle and before tvViewMore. A layout missing only this view
     * yields a message ending in id/tvTopTips.
     */
    @NonNull
    public final TextView tvTopTips;

    /** 查看更多 */
    @NonNull
    public final TextView tvViewMore;

    /** 查看未匹配的图片 */
    @NonNull
    public final TextView tvViewUnmatchedImg;

    /**
     * Typed as plain View, so any widget carrying R.id.viewSpanTask satisfies bind, and no class
     * cast can fail for it.
     */
    @NonNull
    public final View viewSpanTask;

    /**
     * Last lookup in bind, so the constructor runs only after this view is found too. Also a plain
     * View with no class requirement.
     */
    @NonNull
    public final View viewStatusBar;

    @NonNull
    public static ActivityBatchTaskMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attachment, so the root is inflated without layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBatchTaskMainBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is forced to false so inflate returns the layout root itself, which bind
        // expects; parent is still passed so it can supply layout params.
        final View root = inflater.inflate(R.layout.activity_batch_task_main, parent, false);
        // With attachToParent true and a null parent, parent.addView throws before any binding is
        // attempted.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root is added. If a required view is missing, the exception escapes
        // with the view already attached to parent.
        return bind(root);
    }

    /**
     * Also usable on a root inflated elsewhere from this layout, but rootView must be the layout's
     * ConstraintLayout root, not a parent or child of it.
     */
    @NonNull
    public static ActivityBatchTaskMainBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. It is read only after leaving the labeled block,
        // to name the view that was not found.
        int id;
        // Every failing if falls through to the break at the end of this block. The return inside
        // the innermost if is the only other way out.
        missingId: {
            // For example, if clImportGoogleSheets is found but clImportImage is not, id is
            // R.id.clImportImage when control leaves the block.
            id = R.id.clImportGoogleSheets;
            WPTShapeLinearLayout clImportGoogleSheets = ViewBindings.findChildViewById(rootView, id);
            if (clImportGoogleSheets != null) {
                id = R.id.clImportImage;
                WPTShapeLinearLayout clImportImage = ViewBindings.findChildViewById(rootView, id);
                if (clImportImage != null) {
                    id = R.id.clImportLocalExcel;
                    WPTShapeLinearLayout clImportLocalExcel = ViewBindings.findChildViewById(rootView, id);
                    if (clImportLocalExcel != null) {
                        id = R.id.clImportSheets;
                        WPTShapeLinearLayout clImportSheets = ViewBindings.findChildViewById(rootView, id);
                        if (clImportSheets != null) {
                            id = R.id.clRecognitionProgress;
                            WPTShapeConstraintLayout clRecognitionProgress = ViewBindings.findChildViewById(rootView, id);
                            if (clRecognitionProgress != null) {
                                id = R.id.clTopTips;
                                WPTShapeConstraintLayout clTopTips = ViewBindings.findChildViewById(rootView, id);
                                if (clTopTips != null) {
                                    id = R.id.etSheetsImport;
                                    EditText etSheetsImport = ViewBindings.findChildViewById(rootView, id);
                                    if (etSheetsImport != null) {
                                        id = R.id.includeTitle;
                                        // The include's root is fetched as a plain View, because
                                        // the field stores a binding built from it rather than the
                                        // view itself.
                                        View includeTitleView = ViewBindings.findChildViewById(rootView, id);
                                        if (includeTitleView != null) {
                                            // Wrapping happens before id moves on. Any exception
                                            // thrown by BaseTitlebarTranBinding.bind propagates
                                            // unchanged and is not turned into this method's
                                            // missing-ID message.
                                            BaseTitlebarTranBinding includeTitle = BaseTitlebarTranBinding.bind(includeTitleView);
                                            id = R.id.ivImportTopFlag;
                                            ImageView ivImportTopFlag = ViewBindings.findChildViewById(rootView, id);
                                            if (ivImportTopFlag != null) {
                                                id = R.id.ivRecognitionIcon;
                                                ImageView ivRecognitionIcon = ViewBindings.findChildViewById(rootView, id);
                                                if (ivRecognitionIcon != null) {
                                                    id = R.id.ivSubmitSheetsImport;
                                                    ImageView ivSubmitSheetsImport = ViewBindings.findChildViewById(rootView, id);
                                                    if (ivSubmitSheetsImport != null) {
                                                        id = R.id.llImportSheetsSelect;
                                                        WPTShapeLinearLayout llImportSheetsSelect = ViewBindings.findChildViewById(rootView, id);
                                                        if (llImportSheetsSelect != null) {
                                                            id = R.id.progressBarRecognition;
                                                            ProgressBar progressBarRecognition = ViewBindings.findChildViewById(rootView, id);
                                                            if (progressBarRecognition != null) {
                                                                id = R.id.tvBatchSubTitle;
                                                                TextView tvBatchSubTitle = ViewBindings.findChildViewById(rootView, id);
                                                                if (tvBatchSubTitle != null) {
                                                                    id = R.id.tvBatchTitle;
                                                                    TextView tvBatchTitle = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvBatchTitle != null) {
                                                                        id = R.id.tvErrorImportGoogleSheetsHint;
                                                                        TextView tvErrorImportGoogleSheetsHint = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvErrorImportGoogleSheetsHint != null) {
                                                                            id = R.id.tvErrorImportLocalExcelHint;
                                                                            TextView tvErrorImportLocalExcelHint = ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvErrorImportLocalExcelHint != null) {
                                                                                id = R.id.tvErrorImportSheetsHint;
                                                                                TextView tvErrorImportSheetsHint = ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvErrorImportSheetsHint != null) {
                                                                                    id = R.id.tvImportGoogleSheets;
                                                                                    WPTShapeTextView tvImportGoogleSheets = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvImportGoogleSheets != null) {
                                                                                        id = R.id.tvImportLocalExcel;
                                                                                        WPTShapeTextView tvImportLocalExcel = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvImportLocalExcel != null) {
                                                                                            id = R.id.tvPartialFailedTitle;
                                                                                            TextView tvPartialFailedTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvPartialFailedTitle != null) {
                                                                                                id = R.id.tvRecognitionBtn;
                                                                                                WPTShapeTextView tvRecognitionBtn = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvRecognitionBtn != null) {
                                                                                                    id = R.id.tvRecognitionSubtitle;
                                                                                                    TextView tvRecognitionSubtitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tvRecognitionSubtitle != null) {
                                                                                                        id = R.id.tvRecognitionSubtitleBottom;
                                                                                                        TextView tvRecognitionSubtitleBottom = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (tvRecognitionSubtitleBottom != null) {
                                                                                                            id = R.id.tvRecognitionTitle;
                                                                                                            TextView tvRecognitionTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvRecognitionTitle != null) {
                                                                                                                id = R.id.tvTopTips;
                                                                                                                TextView tvTopTips = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (tvTopTips != null) {
                                                                                                                    id = R.id.tvViewMore;
                                                                                                                    TextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (tvViewMore != null) {
                                                                                                                        id = R.id.tvViewUnmatchedImg;
                                                                                                                        TextView tvViewUnmatchedImg = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (tvViewUnmatchedImg != null) {
                                                                                                                            id = R.id.viewSpanTask;
                                                                                                                            View viewSpanTask = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (viewSpanTask != null) {
                                                                                                                                id = R.id.viewStatusBar;
                                                                                                                                View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (viewStatusBar != null) {
                                                                                                                                    // Arguments must follow the constructor's parameter
                                                                                                                                    // order exactly. Twelve parameters are plain
                                                                                                                                    // TextView and several others share a type, so a
                                                                                                                                    // reordering here compiles yet puts views in the
                                                                                                                                    // wrong fields.
                                                                                                                                    return new ActivityBatchTaskMainBinding(
                                                                                                                                            (ConstraintLayout) rootView,
                                                                                                                                            clImportGoogleSheets,
                                                                                                                                            clImportImage,
                                                                                                                                            clImportLocalExcel,
                                                                                                                                            clImportSheets,
                                                                                                                                            clRecognitionProgress,
                                                                                                                                            clTopTips,
                                                                                                                                            etSheetsImport,
                                                                                                                                            includeTitle,
                                                                                                                                            ivImportTopFlag,
                                                                                                                                            ivRecognitionIcon,
                                                                                                                                            ivSubmitSheetsImport,
                                                                                                                                            llImportSheetsSelect,
                                                                                                                                            progressBarRecognition,
                                                                                                                                            tvBatchSubTitle,
                                                                                                                                            tvBatchTitle,
                                                                                                                                            tvErrorImportGoogleSheetsHint,
                                                                                                                                            tvErrorImportLocalExcelHint,
                                                                                                                                            tvErrorImportSheetsHint,
                                                                                                                                            tvImportGoogleSheets,
                                                                                                                                            tvImportLocalExcel,
                                                                                                                                            tvPartialFailedTitle,
                                                                                                                                            tvRecognitionBtn,
                                                                                                                                            tvRecognitionSubtitle,
                                                                                                                                            tvRecognitionSubtitleBottom,
                                                                                                                                            tvRecognitionTitle,
                                                                                                                                            tvTopTips,
                                                                                                                                            tvViewMore,
                                                                                                                                            tvViewUnmatchedImg,
                                                                                                                                            viewSpanTask,
                                                                                                                                            viewStatusBar);
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only after some lookup returned null, with id left at that lookup's ID.
            break missingId;
        }
        // getResourceName gives the full package:type/entry name. A layout missing tvViewMore,
        // with every earlier view present, produces a message ending in id/tvViewMore.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }

    /**
     * Private, so a binding exists only after bind has found all thirty views. Parameters follow
     * the field declaration order.
     */
    private ActivityBatchTaskMainBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull WPTShapeLinearLayout clImportGoogleSheets,
            @NonNull WPTShapeLinearLayout clImportImage,
            @NonNull WPTShapeLinearLayout clImportLocalExcel,
            @NonNull WPTShapeLinearLayout clImportSheets,
            @NonNull WPTShapeConstraintLayout clRecognitionProgress,
            @NonNull WPTShapeConstraintLayout clTopTips,
            @NonNull EditText etSheetsImport,
            @NonNull BaseTitlebarTranBinding includeTitle,
            @NonNull ImageView ivImportTopFlag,
            @NonNull ImageView ivRecognitionIcon,
            @NonNull ImageView ivSubmitSheetsImport,
            @NonNull WPTShapeLinearLayout llImportSheetsSelect,
            @NonNull ProgressBar progressBarRecognition,
            @NonNull TextView tvBatchSubTitle,
            @NonNull TextView tvBatchTitle,
            @NonNull TextView tvErrorImportGoogleSheetsHint,
            @NonNull TextView tvErrorImportLocalExcelHint,
            @NonNull TextView tvErrorImportSheetsHint,
            @NonNull WPTShapeTextView tvImportGoogleSheets,
            @NonNull WPTShapeTextView tvImportLocalExcel,
            @NonNull TextView tvPartialFailedTitle,
            @NonNull WPTShapeTextView tvRecognitionBtn,
            @NonNull TextView tvRecognitionSubtitle,
            @NonNull TextView tvRecognitionSubtitleBottom,
            @NonNull TextView tvRecognitionTitle,
            @NonNull TextView tvTopTips,
            @NonNull TextView tvViewMore,
            @NonNull TextView tvViewUnmatchedImg,
            @NonNull View viewSpanTask,
            @NonNull View viewStatusBar) {
        // No null checks are made here; the non-null guarantee on every field rests on bind having
        // verified each lookup.
        this.rootView = rootView;
        this.clImportGoogleSheets = clImportGoogleSheets;
        this.clImportImage = clImportImage;
        this.clImportLocalExcel = clImportLocalExcel;
        this.clImportSheets = clImportSheets;
        this.clRecognitionProgress = clRecognitionProgress;
        this.clTopTips = clTopTips;
        this.etSheetsImport = etSheetsImport;
        // Stores the nested binding object, so callers go through includeTitle's fields to reach
        // the title bar's views.
        this.includeTitle = includeTitle;
        this.ivImportTopFlag = ivImportTopFlag;
        this.ivRecognitionIcon = ivRecognitionIcon;
        this.ivSubmitSheetsImport = ivSubmitSheetsImport;
        this.llImportSheetsSelect = llImportSheetsSelect;
        this.progressBarRecognition = progressBarRecognition;
        this.tvBatchSubTitle = tvBatchSubTitle;
        this.tvBatchTitle = tvBatchTitle;
        this.tvErrorImportGoogleSheetsHint = tvErrorImportGoogleSheetsHint;
        this.tvErrorImportLocalExcelHint = tvErrorImportLocalExcelHint;
        this.tvErrorImportSheetsHint = tvErrorImportSheetsHint;
        this.tvImportGoogleSheets = tvImportGoogleSheets;
        this.tvImportLocalExcel = tvImportLocalExcel;
        this.tvPartialFailedTitle = tvPartialFailedTitle;
        this.tvRecognitionBtn = tvRecognitionBtn;
        this.tvRecognitionSubtitle = tvRecognitionSubtitle;
        this.tvRecognitionSubtitleBottom = tvRecognitionSubtitleBottom;
        this.tvRecognitionTitle = tvRecognitionTitle;
        this.tvTopTips = tvTopTips;
        this.tvViewMore = tvViewMore;
        this.tvViewUnmatchedImg = tvViewUnmatchedImg;
        this.viewSpanTask = viewSpanTask;
        this.viewStatusBar = viewStatusBar;
    }

    /**
     * Narrows the return type of ViewBinding.getRoot to ConstraintLayout, so callers get the root
     * without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
