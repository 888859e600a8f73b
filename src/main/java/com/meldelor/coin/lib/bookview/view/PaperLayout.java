/*
 * A FrameLayout subclass with no behaviour of its own. Its three constructors only forward to
 * FrameLayout's, so it lays out its children exactly as FrameLayout does.
 */
package com.meldelor.coin.lib.bookview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Root container of one book page.
 */
public class PaperLayout extends FrameLayout {

    public PaperLayout(@NonNull Context context) {
        super(context);
    }

    public PaperLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PaperLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
