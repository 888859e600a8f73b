/*
 * Wraps the inflated activity_batch_task_img_preview layout and keeps direct references to five of
 * its child views. Both inflate overloads hand the inflated root to bind. bind looks up each
 * required view by ID in a fixed order and then either builds the binding through the private
 * constructor or throws with the name of the first missing ID.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

/**
 * 批量识别 - 任务图片预览集合页面
 * View Binding 类，对应 activity_batch_task_img_preview.xml
 */
public final class ActivityBatchTaskImgPreviewBinding implements ViewBinding {

    /**
     * bind casts the inflated root to LinearLayout, so the layout's top element must be one;
     * otherwise bind throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /** 标题栏容器 */
    @NonNull
    public final ConstraintLayout clTitle;

    /** 返回按钮 */
    @NonNull
    public final AppCompatImageView ivBack;

    /** 图片列表 */
    @NonNull
    public final RecyclerView rvImages;

    /** 批量任务标题 */
    @NonNull
    public final TextView tvActivityTitle;

    /** 识别数量 */
    @NonNull
    public final WPTShapeTextView tvRecognitionNum;

    @NonNull
    public static ActivityBatchTaskImgPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attachment, so the root gets no layout params from
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBatchTaskImgPreviewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot forced to false lets the parent supply layout params
        // while inflate still returns the layout root, which bind needs.
        final View root = inflater.inflate(
                R.layout.activity_batch_task_img_preview, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this call throws before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBatchTaskImgPreviewBinding bind(@NonNull View rootView) {
        // Each step assigns id before its lookup, so when a lookup returns null, id still names
        // the view that was missing.
        int id;
        missingId: {
            id = R.id.cl_title;
            ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
            if (clTitle != null) {
                id = R.id.ivBack;
                AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
                if (ivBack != null) {
                    id = R.id.rvImages;
                    RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
                    if (rvImages != null) {
                        id = R.id.tvActivityTitle;
                        TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
                        if (tvActivityTitle != null) {
                            id = R.id.tvRecognitionNum;
                            WPTShapeTextView tvRecognitionNum = ViewBindings.findChildViewById(rootView, id);
                            if (tvRecognitionNum != null) {
                                return new ActivityBatchTaskImgPreviewBinding(
                                        (LinearLayout) rootView,
                                        clTitle,
                                        ivBack,
                                        rvImages,
                                        tvActivityTitle,
                                        tvRecognitionNum);
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null, and id still holds that lookup's ID.
            break missingId;
        }
        // Only the first missing view in lookup order is reported. For example, if ivBack and
        // rvImages are both absent, the message names ivBack, ending in id/ivBack.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }

    /**
     * Private, so instances exist only through bind, after every view has been found.
     */
    private ActivityBatchTaskImgPreviewBinding(
            @NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clTitle,
            @NonNull AppCompatImageView ivBack,
            @NonNull RecyclerView rvImages,
            @NonNull TextView tvActivityTitle,
            @NonNull WPTShapeTextView tvRecognitionNum) {
        this.rootView = rootView;
        this.clTitle = clTitle;
        this.ivBack = ivBack;
        this.rvImages = rvImages;
        this.tvActivityTitle = tvActivityTitle;
        this.tvRecognitionNum = tvRecognitionNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
