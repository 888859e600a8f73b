// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (com.github.CymChad), which is not served here.
package com.chad.library.adapter.base.util;

import android.util.SparseIntArray;

import java.util.List;

/**
 * Maps each item of an adapter to a view type (through {@link #getItemType}) and each view type to
 * the layout registered for it.
 */
public abstract class MultiTypeDelegate<T> {

    static final int DEFAULT_VIEW_TYPE = -0xff;
    public static final int TYPE_NOT_FOUND = -404;

    private final SparseIntArray layouts = new SparseIntArray();

    public MultiTypeDelegate() {
    }

    /** The view type of the item at {@code position}; a null item gets the default type. */
    public final int getDefItemViewType(List<T> data, int position) {
        T item = data.get(position);
        return item != null ? getItemType(item) : DEFAULT_VIEW_TYPE;
    }

    /** The view type of one item. */
    protected abstract int getItemType(T t);

    /** The layout registered for {@code viewType}, or {@link #TYPE_NOT_FOUND}. */
    public final int getLayoutId(int viewType) {
        return layouts.get(viewType, TYPE_NOT_FOUND);
    }

    /** Registers the layout inflated for items of {@code type}. */
    public MultiTypeDelegate<T> registerItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }
}
