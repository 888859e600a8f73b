/*
 * A RecyclerView that installs a BookLayoutManager built with its own context. The constructors
 * chain to the three-argument one, so every way of creating it, XML inflation included, ends up
 * with that layout manager.
 */
package com.meldelor.coin.lib.bookview.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView laid out as a book: pages sit side by side one page width apart and snap to a
 * page when scrolling stops (see BookLayoutManager, reachable through getLayoutManager()).
 */
public class BookView extends RecyclerView {

    public BookView(@NonNull Context context) {
        this(context, null);
    }

    public BookView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BookView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A later setLayoutManager call replaces it.
        setLayoutManager(new BookLayoutManager(context));
    }
}
