/*
 * Lays children out left to right and wraps them onto a new line when the next child would cross
 * the right padding edge, like words in a paragraph. onMeasure measures each visible child, runs
 * the wrapping pass to find the widest line and the total height, and reports that size. onLayout
 * repeats the same pass with the measured sizes and places each child. Both passes share the wrap
 * test, the spacing fields and maxLines, so they must stay in step. After layout, measureItemCount
 * holds the index of the last placed child, which getMeasureItemCount returns and cutLastTextView
 * edits.
 */
package com.meldelor.coin.lib.widgets.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelor.coin.lib.util.DpUtil;
import com.meldelor.coin.lib.widgets.R;

public class FlowLayout extends ViewGroup {
    /**
     * Stored in pixels, either read as a dimension from XML or converted from dp by the setter; it
     * is added as a float and then truncated into the int y position.
     */
    private float verticalSpacing; // 行间距
    private float horizontalSpacing;  // 列间距

    /**
     * Line cap shared by both passes; the default Integer.MAX_VALUE means no child is ever cut off
     * by line count.
     */
    private int maxLines = Integer.MAX_VALUE;
    /**
     * Holds the index of the last visible child placed by onLayout, not a count; it stays -1 until
     * a layout pass places a child.
     */
    private int measureItemCount = -1;
    /**
     * Only setCutLastTextStr turns this on, and nothing here turns it off again.
     */
    private boolean cutLastText = false;
    private String cutLastTextStr = "";

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // Spacing attributes are read only when attrs are given; the single-argument
            // constructor leaves both spacings at 0 until the setters run.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FlowLayout);
            verticalSpacing = a.getDimensionPixelOffset(R.styleable.FlowLayout_verticalSpace, 0);
            horizontalSpacing = a.getDimensionPixelOffset(R.styleable.FlowLayout_horizontalSpace, 0);
            a.recycle();
        }

    }

    // 将最后一个可见文本末尾的指定字符替换为全角空格
    private void cutLastTextView(){
        // Acts on the last child onLayout placed; with nothing placed the index is -1, getChildAt
        // returns null, and the instanceof check skips the rest.
        View view = getChildAt(measureItemCount);
        if(view instanceof TextView){
            TextView textView = (TextView)view;
            int textWidth = textView.getMeasuredWidth();
            String text = textView.getText().toString();
            if(text.endsWith(cutLastTextStr)){
                // Drops exactly one trailing character and appends a full-width space; for example
                // "A,B," with cutLastTextStr "," becomes "A,B" followed by the full-width space.
                textView.setText(text.substring(0, text.length() - 1) + "　");
                textWidth = textView.getMeasuredWidth();
            }
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
    }

    public int getMeasureItemCount() {
        return measureItemCount;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the layout's own width from its bounds, together with paddingRight, for the same
        // wrap test that onMeasure applies.
        int width = r - l;
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight(); // 右侧内边距

        // 当前子控件布局位置
        int layoutX = paddingLeft;
        int layoutY = paddingTop;

        int currentLineHeight = 0;  // 计算当前行最大的高度
        int childCount = getChildCount();
        int currentLineCount = 1; // 当前行号
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                int childMeasuredWidth = child.getMeasuredWidth();  // 第child个子控件的最终宽度（包括padding,margin（margin未使用））
                int childMeasuredHeight = child.getMeasuredHeight(); // 第child个子控件的最终高度（包括padding,margin（margin未使用））

                // 如果一个控件横向放不下，需要换行
                if (layoutX + childMeasuredWidth + paddingRight > width) {
                    // 放不下，需要换行
                    currentLineCount++;
                    // Children after the cut-off line are given empty bounds before the loop
                    // stops here.
                    if(currentLineCount > maxLines){
                        for (int j = i; j < childCount; j++) {
                            getChildAt(j).layout(0, 0, 0, 0);
                        }
                        // Breaking leaves measureItemCount on the last child of the final allowed
                        // line, and cutLastTextView then edits that child.
                        break;
                    }
                    // Example: width 300, padding 10 on each side, horizontalSpacing 8, three
                    // children 100 wide. The first goes at x 10 and layoutX becomes 118. The
                    // second fits because 118+100+10=228, so layoutX becomes 226. The third needs
                    // 336 > 300, so it wraps back to x 10.
                    layoutX = paddingLeft;
                    layoutY += currentLineHeight + verticalSpacing;
                    // The wrapped child starts the new line, so its height seeds that line's
                    // maximum; the else branch only grows it.
                    currentLineHeight = childMeasuredHeight;
                } else {
                    // 能放得下，不需要换行
                    currentLineHeight = Math.max(childMeasuredHeight, currentLineHeight);
                }

                // 确定当前子控件的位置
                child.layout(layoutX, layoutY, layoutX + childMeasuredWidth, layoutY + childMeasuredHeight);
                // layoutX新的位置，是上次停止的X坐标+当前子控件宽度+水平间距
                layoutX += childMeasuredWidth + horizontalSpacing;

                // Overwritten for each placed child, so after the loop it is the last placed
                // child's index; GONE children are skipped and never recorded.
                measureItemCount = i;
            }

        }
        // Runs only after the placement loop, so measureItemCount already points at the final
        // placed child.
        if(cutLastText){
            cutLastTextView();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        // 测量后的宽度和高度
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measureMode = MeasureSpec.getMode(widthMeasureSpec);
        // Under UNSPECIFIED the width used for wrapping is unbounded, so all children share one
        // line; under AT_MOST the given size bounds each line.
        measureWidth = measureMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : measureWidth; // 如果是unspecified 就不限制换行宽度
        // Serves as the wrap limit in the loop below, and is replaced by the resolved width at the
        // end.
        width = measureWidth;

        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight(); // 右侧内边距
        int paddingBottom = getPaddingBottom();
        // Starts at the padding alone, so with no visible children the content width is
        // paddingLeft plus paddingRight.
        int maxLineWidth = paddingLeft + paddingRight;

        // 当前子控件布局位置
        int layoutX = paddingLeft;
        int layoutY = paddingTop;

        int currentLineHeight = 0;  // 计算当前行最大的高度
        int childCount = getChildCount();
        int currentLineCount = 1; // 当前行号
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                ViewGroup.LayoutParams childLayoutParams = child.getLayoutParams();
                // getChildMeasureSpec combines the parent spec minus padding with the child's
                // layout params to choose exact, bounded or unbounded sizing; margins are never
                // added.
                int childWidthSpec = ViewGroup.getChildMeasureSpec(widthMeasureSpec, paddingLeft + paddingRight, childLayoutParams.width);   // 参数1：当前父控件的尺寸规格
                int childHeightSpec = ViewGroup.getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottom, childLayoutParams.height);
                child.measure(childWidthSpec, childHeightSpec);

                int childMeasuredWidth = child.getMeasuredWidth();  // 第child个子控件的最终宽度（包括padding,margin（margin未使用））
                int childMeasuredHeight = child.getMeasuredHeight(); // 第child个子控件的最终高度（包括padding,margin（margin未使用））

                // 如果一个控件横向放不下，需要换行
                if (layoutX + childMeasuredWidth + paddingRight > width) {
                    // 放不下，需要换行
                    currentLineCount++;
                    if(currentLineCount > maxLines){
                        // The child that would open the extra line is counted in neither height
                        // nor width; onLayout breaks at the same child and gives it and all later
                        // children empty bounds.
                        break;
                    }
                    layoutX = paddingLeft;
                    layoutY += currentLineHeight + verticalSpacing;
                    currentLineHeight = childMeasuredHeight;
                } else {
                    // 能放得下，不需要换行
                    currentLineHeight = Math.max(childMeasuredHeight, currentLineHeight);
                }

                // layoutX新的位置，是上次停止的X坐标+当前子控件宽度+水平间距
                maxLineWidth = Math.max(maxLineWidth, layoutX + childMeasuredWidth + paddingRight);
                layoutX += childMeasuredWidth + horizontalSpacing;
            }

        }
        // Height ends at the top of the last line, plus that line's tallest child and the bottom
        // padding. resolveSize then clamps it to the spec, so content of 500 under AT_MOST 400
        // gives 400.
        int measuredHeight = View.resolveSize(layoutY + currentLineHeight + paddingBottom, heightMeasureSpec);
        // EXACTLY keeps the given width; any other mode uses the widest line, which under
        // UNSPECIFIED is the single line holding all children.
        width = View.resolveSize(measureMode == MeasureSpec.EXACTLY ? width : maxLineWidth, widthMeasureSpec);
        setMeasuredDimension(width, measuredHeight);
    }

    public void setCutLastTextStr(String cutLastTextStr) {
        // Setting a string also enables the edit, which is then applied at the end of every
        // onLayout.
        this.cutLastText = true;
        this.cutLastTextStr = cutLastTextStr;
    }

    public void setHorizontalSpacing(float horizontalSpacing) {
        // Converts dp to pixels at call time; the new value takes effect on the next measure and
        // layout pass.
        this.horizontalSpacing = DpUtil.dp2px(getContext(), horizontalSpacing);
    }

    public void setMaxLines(int maxLines) {
        // The cap is checked only when a wrap happens, so even a value below 1 lets the first line
        // through.
        this.maxLines = maxLines;
    }

    public void setVerticalSpacing(float verticalSpacing) {
        this.verticalSpacing = DpUtil.dp2px(getContext(), verticalSpacing);
    }
}
