// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (com.github.CymChad), which is not served here.
package com.chad.library.adapter.base.entity;

/** A list item that tells a multi-type adapter which layout type it is. */
public interface MultiItemEntity {
    int getItemType();
}
