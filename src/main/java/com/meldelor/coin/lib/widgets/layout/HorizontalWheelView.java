/*
 * Horizontal picker that shows a row of text items in a scroll view and highlights the chosen one.
 * setItems builds one TextView per entry in a single horizontal LinearLayout and pads the row with
 * half the screen width at both ends, so the first and last items can reach the centre. A choice
 * comes from tapping an item, or from lifting a finger after a drag, which picks the item whose
 * centre is nearest the view's centre. Both paths go through selectPosition, which restyles every
 * item, notifies the listener and smooth-scrolls the choice to the centre. While the listener's
 * isLocked returns true, taps and touches are ignored.
 */
package com.meldelor.coin.lib.widgets.layout;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.meldelor.coin.lib.util.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向滚轮选择器，继承自 HorizontalScrollView 实现文本选项的滚动与选择
 */
public class HorizontalWheelView extends HorizontalScrollView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG | Paint.LINEAR_TEXT_FLAG);
    private LinearLayout container;
    /**
     * Mirrors the container's children in order, so an index here equals the entry's position in
     * the list passed to setItems.
     */
    private List<TextView> items;
    private OnItemSelectedListener itemSelectedListener;

    /**
     * 条目选择监听器接口，定义选择逻辑与锁控制
     */
    public interface OnItemSelectedListener {
        /**
         * 条目被选择后的回调
         * @param position 被选中的索引
         */
        void onItemSelected(int position);

        /**
         * 是否锁定滚轮，不允许交互
         */
        boolean isLocked();
    }

    public HorizontalWheelView(Context context) {
        super(context);
        initContainer();
    }

    public HorizontalWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContainer();
    }

    public HorizontalWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContainer();
    }

    /**
     * 初始化子容器并添加到滚动视图中
     */
    private void initContainer() {
        // Every constructor runs this, so items and container are never null afterwards.
        items = new ArrayList<>();
        container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.HORIZONTAL);
        // container becomes the scroll view's only child, since HorizontalScrollView accepts a
        // single direct child.
        addView(container);
    }

    /**
     * 选中指定索引的文本，改变颜色和字体，并滚动到该位置
     * @param position 被选中的索引
     */
    private void selectPosition(int position) {
        // An out-of-range index returns without restyling, calling back or scrolling; this
        // includes the -1 that getClosestItemPosition gives for an empty list.
        if (position < 0 || position >= items.size()) return;

        // 遍历所有文本视图，设置选中与未选中样式
        for (int j = 0; j < items.size(); j++) {
            TextView tv = items.get(j);
            if (j == position) {
                // 选中项样式
                tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_fdc54c));
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                // 未选中项样式
                tv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }

        // 回调选择事件
        if (itemSelectedListener != null) {
            // Fires on every selection, including a repeat of the current item and calls made
            // through setSelectedPosition.
            itemSelectedListener.onItemSelected(position);
        }
        // 居中滚动
        scrollToItem(position);
    }

    /**
     * 获取当前视图中最接近中心位置的条目索引
     * @return 最接近中心的索引，若未找到则返回 -1
     */
    private int getClosestItemPosition() {
        // Centre of the visible area in content coordinates. Example: scrollX 200 and width 400
        // give 400, and an item at left 350 with width 80 has centre 390, a distance of 10.
        int scrollX = getScrollX() + getWidth() / 2;
        int closestPosition = -1;
        int minDistance = Integer.MAX_VALUE;

        // 计算每个条目中心到当前滚动中心的距离
        for (int i = 0; i < items.size(); i++) {
            View child = items.get(i);
            int childCenter = child.getLeft() + child.getWidth() / 2;
            int distance = Math.abs(childCenter - scrollX);
            // The strict comparison keeps the earlier item when two distances are equal.
            if (distance < minDistance) {
                minDistance = distance;
                closestPosition = i;
            }
        }

        return closestPosition;
    }

    /**
     * 获取索引位置的文本
     * @param index 条目索引
     * @return 对应的文本内容
     */
    public String getItemText(int index) {
        // Has no bounds check, so an index outside the list throws IndexOutOfBoundsException.
        return items.get(index).getText().toString();
    }

    /**
     * 设置滚轮条目及默认选中索引
     * @param itemList 文本列表
     * @param position 默认选中索引
     */
    public void setItems(List<? extends CharSequence> itemList, int position) {
        // A null list keeps the current items, while an empty list clears them all.
        if (itemList == null) return;
        items.clear();
        container.removeAllViews();

        // 计算两侧空白边距以对齐中心
        int space = ScreenUtils.getAppScreenWidth() / 2;
        for (int i = 0; i < itemList.size(); i++) {
            final TextView tv = new TextView(getContext());
            tv.setText(itemList.get(i));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            // 首尾添加空白边距
            if (itemList.size() == 1) {
                params.setMargins(space, 0, space, 0);
            } else if (i == 0) {
                params.setMargins(space, 0, 0, 0);
            } else if (i == itemList.size() - 1) {
                params.setMargins(0, 0, space, 0);
            }

            tv.setGravity(Gravity.CENTER);
            tv.setLayoutParams(params);
            tv.setPadding(ConvertUtils.dp2px(16), 0, ConvertUtils.dp2px(16), 0);

            // 根据默认位置设置初始样式
            if (i == position) {
                tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_fdc54c));
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            tv.setTextSize(16f);

            container.addView(tv);
            items.add(tv);

            // 点击监听：若未锁定则触发选择
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemSelectedListener != null && !itemSelectedListener.isLocked()) {
                        // The index is looked up in items at click time, so it reflects this
                        // TextView's current place in the list.
                        int idx = items.indexOf(v);
                        selectPosition(idx);
                    }
                }
            });
        }
    }

    /**
     * 滚动到指定索引并居中显示
     * @param position 目标索引
     */
    public void scrollToItem(int position) {
        if (position < 0 || position >= items.size()) return;

        TextView targetView = items.get(position);
        // Left edge of the item minus half the spare width. Example: view width 400 and item width
        // 80 at left 500 give 500 - 160 = 340. Before layout the widths are still 0.
        int left = targetView.getLeft() - (getWidth() - targetView.getWidth()) / 2;
        smoothScrollTo(left, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // 若处于锁定状态，则不处理触摸事件
        if (itemSelectedListener != null && itemSelectedListener.isLocked()) {
            // Returning false refuses the gesture, so while locked the view neither scrolls nor
            // flings.
            return false;
        }

        boolean result = super.onTouchEvent(ev);
        // Only ACTION_UP triggers a choice, not ACTION_CANCEL, and the chosen item is the one
        // nearest the centre when the finger lifts.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // 手指抬起后选中最接近中心的条目
            if (itemSelectedListener != null && !itemSelectedListener.isLocked()) {
                selectPosition(getClosestItemPosition());
            }
        }
        return result;
    }

    /**
     * 设置条目选择监听器
     * @param listener 回调接口
     */
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        // With a null listener, taps and drag selection do nothing, but scrolling still works.
        this.itemSelectedListener = listener;
    }

    /**
     * 手动设置选中索引（公开方法）
     * @param position 目标索引
     */
    public void setSelectedPosition(int position) {
        // Takes the same path as a tap, so it fires onItemSelected, but it does not check
        // isLocked.
        selectPosition(position);
    }
}
