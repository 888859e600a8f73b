/*
 * Each getter returns the ID of the child view in item_rv_load_more_view that the adapter shows
 * for one load state.
 */
package com.meldelor.coin.client.adapter.base

import com.chad.library.adapter.base.loadmore.LoadMoreView
import com.meldelor.coin.client.R

/**
 * Load-more footer of the app's lists (layout item_rv_load_more_view): a loading view, a
 * load-failed view and a no-more-data view, shown one at a time by the adapter's load state.
 */
class CustomLoadMoreView : LoadMoreView() {

    override fun getLayoutId(): Int = R.layout.item_rv_load_more_view

    override fun getLoadingViewId(): Int = R.id.load_more_loading_view

    override fun getLoadFailViewId(): Int = R.id.load_more_load_fail_view

    override fun getLoadEndViewId(): Int = R.id.load_more_load_end_view
}
