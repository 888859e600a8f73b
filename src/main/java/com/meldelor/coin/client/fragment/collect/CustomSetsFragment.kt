/*
 * Shows a paged, pull-to-refresh list of custom collection sets, filtered by a coin type read from
 * the fragment arguments. The recycler view gets an empty-state header, a header with sort and
 * create controls, and one row type for set items. Every trigger funnels into loadData, which asks
 * CustomSetsViewModel for a page: refresh, sort change, set creation, and delete or collect
 * results. Results return on two LiveData streams: the primary one replaces the list and hides the
 * loading skeleton, and the secondary one appends. The page token and sort code are fragment
 * fields shared by the request and response paths.
 */
package com.meldelor.coin.client.fragment.collect

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.app.core.httpx.Response
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.collect.SetDetailListActivity
import com.meldelor.coin.client.bean.coin.CollectSetItemBean
import com.meldelor.coin.client.bean.coin.CollectSetListBean
import com.meldelor.coin.client.bean.coin.NewCollectSetListBean
import com.meldelor.coin.client.bean.collect.CreateSetSuccessBean
import com.meldelor.coin.client.databinding.FragmentCollectionBinding
import com.meldelor.coin.client.dialog.collect.CreateCollectSetDialog
import com.meldelor.coin.client.dialog.collect.DateSelectWindow
import com.meldelor.coin.client.util.extensions.showLoadEndPosts
import com.meldelor.coin.client.util.extensions.showLoadingPosts
import com.meldelor.coin.client.viewmodel.collect.CustomSetsViewModel
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.setTopMargin
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.base.fragment.BasePage2Fragment
import com.meldelor.coin.lib.httpx.jianhao.ServerMessage
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout
import com.meldelor.coin.recyclerviewx.DataSource
import com.meldelor.coin.recyclerviewx.Header
import com.meldelor.coin.recyclerviewx.Status
import com.meldelor.coin.recyclerviewx.ViewHolderX
import com.meldelor.coin.recyclerviewx.addHeaderType
import com.meldelor.coin.recyclerviewx.bindDataSource
import com.meldelor.coin.recyclerviewx.refreshAdapter
import com.meldelor.coin.recyclerviewx.registerLayoutType
import com.meldelor.coin.recyclerviewx.registerItemType
import com.meldelor.coin.recyclerviewx.setFooterVisible
import com.meldelor.coin.recyclerviewx.setLinearLayoutManagerWithOrientation
import com.meldelor.coin.recyclerviewx.setLoadingState
import com.meldelor.coin.recyclerviewx.setOnPageLoadCallback
import com.meldelor.coin.recyclerviewx.setRefreshEnabled
import com.meldelor.coin.skeletonlayout.Skeleton
import com.meldelor.coin.skeletonlayout.create
import com.scwang.smart.refresh.layout.api.RefreshLayout

class CustomSetsFragment : BasePage2Fragment<CustomSetsViewModel, FragmentCollectionBinding>(){

    private val dataSource = DataSource()
    /**
     * Server sort code; selectSort writes it and bindHeader reads it, so both must keep the same
     * mapping.
     */
    private var sortType = "1"//1按更新时间，2按创建时间，3按币数量排序
    private var coinType:String?=null
    /**
     * Page token sent with each request. It is reset to "1" on refresh and otherwise overwritten
     * with the page value from the last successful response, so a load-more sends back whatever
     * the server returned. It is nullable because that response value may be null.
     */
    private var page: String? = "1"
    private var skeleton: Skeleton? = null

    /**
     * Position of the chosen option in the sort popup, passed back so the popup opens with it
     * selected. Indices 0, 1 and 2 map to sortType "1", "2" and "3".
     */
    private var filterIndex = 0

    companion object {
        /**
         * coinType is stored in the arguments bundle so initView can read it back; a null value is
         * stored and later passed to the view model as null.
         */
        fun newInstance(coinType: String?): CustomSetsFragment {
            return CustomSetsFragment().apply {
                arguments = android.os.Bundle().apply { putString("coinType", coinType) }
            }
        }
    }

    /**
     * Nothing happens here; the first request is issued from initView.
     */
    override fun lazyLoad() {
    }


    override fun initData() {
        // The two change notifications at the end ignore their payload and always reload from page
        // 1.
        viewModel.setListPrimary.observe(this, ::onSetListLoadedWithSkeleton)
        viewModel.setListSecondary.observe(this, ::onSetListLoaded)
        viewModel.deleteSetResult.observe(this,::onSetChangedMessage)
        viewModel.simpleSetList.observe(this,::onCollectChangedMessage)
    }

    override fun initView() {
        coinType = arguments?.getString("coinType")
        // hostActivity!! throws if the fragment has no host when initView runs.
        binding.recyclerView.setLinearLayoutManagerWithOrientation(hostActivity!!, RecyclerView.VERTICAL)
        binding.recyclerView.bindDataSource(dataSource)
        //设置启用下拉刷新
        binding.recyclerView.setRefreshEnabled(true)
        //空数据视图
        binding.recyclerView.addHeaderType(
            -2,
            EmptyViewHolder::class.java,
            R.layout.empty_collect
        ) { viewHolder ->
            viewHolder.apply {
                // The empty layout's create button opens the same create dialog as the header, and
                // success reloads from page 1.
                bindEmptyHolder(this)
            }
        }
        //加载完成
        binding.recyclerView.showLoadEndPosts()
        binding.recyclerView.showLoadingPosts()
        //启用底部加载视图
        binding.recyclerView.setFooterVisible(true)

        binding.recyclerView.registerLayoutType(
            ItemHeader::class.java,
            R.layout.item_header_custom_sets
        ) { viewHolder ->
            viewHolder.apply {
                bindHeader(this@apply)
            }
        }

        binding.recyclerView.registerItemType(
            CollectSetItemBean::class.java,
            CustomSetItemViewHolder::class.java,
            R.layout.item_collect_custom_set_folder
        ) { viewHolder ->
            viewHolder.apply {
                bindCustomSetItem(this@apply)
            }
        }

        // The request is issued before the skeleton below exists; only onSetListLoadedWithSkeleton
        // hides it.
        loadData(true)

        binding.refreshView.setOnRefreshListener { onRefresh(it) }
        binding.recyclerView.setOnPageLoadCallback { loadMoreSets(it) }

        // Ten placeholder rows built from the item layout cover the list until a primary response
        // arrives.
        skeleton = binding.recyclerView.create(
            R.layout.item_collect_custom_set_folder,
            10
        )
        skeleton?.show()
    }

    private fun loadMoreSets(pageIndex: Int){
        // The next page is requested with the stored page field, carried over from the last
        // response.
        loadData(false)
    }

    private fun bindEmptyHolder(viewHolder: EmptyViewHolder) {
        viewHolder.apply {
            llCreateSet.setOnSafeClick {
                CreateCollectSetDialog(hostActivity!!) { onEmptyCreateSuccess(it) }.show()
            }
        }
    }

    private fun onEmptyCreateSuccess(data: Any?){
        loadData(true)
    }

    private fun bindHeader(header: ItemHeader) {
        header.clHeaderContent.setTopMargin(8.dp)
        // The label follows sortType; any unknown code falls back to the updated-date label,
        // matching the default "1".
        header.tvFilterName.text = when(sortType){
            "1"-> getString(R.string.Date_updated)
            "2"-> getString(R.string.Date_created)
            "3"-> getString(R.string.Date_count)
            else -> getString(R.string.Date_updated)
        }
        header.llFilter.setOnSafeClick { showSortWindow(header.llFilter) }
        header.tvCreateNew.setOnSafeClick {
            CreateCollectSetDialog(hostActivity!!) { onCreateNewSuccess(it) }.show()
        }
    }

    private fun onCreateNewSuccess(data: Any?){
        loadData(true)
    }

    private fun bindCustomSetItem(viewHolder: CustomSetItemViewHolder) {
        // The second argument is the data source's total item count, not this row's index.
        viewHolder.bindData(viewHolder.data, dataSource.getItemCount())
        viewHolder.apply {
            itemView.setOnSafeClick { onCustomSetItemClick(this, it) }
        }
    }
    private fun onCustomSetItemClick(holder: CustomSetItemViewHolder, view: View) {
        val bean = holder.data
        // Only isCoin == 1 counts as a coin set; any other value, or a null bean, gives false. A
        // null bean still launches the detail screen, with a null uri and name.
        val isCoin = bean?.isCoin == 1
        SetDetailListActivity.launch(hostActivity,isCoin,bean?.setUri,bean?.setName)
    }

    private fun onRefresh(refreshLayout: RefreshLayout?) {
        loadData(true)
    }

    private fun loadData(isRefresh:Boolean) {
        // A refresh resets page to "1" before the request; a load-more sends the stored token as
        // is.
        if (isRefresh){
            page = "1"
        }
        viewModel.loadSetList(isRefresh,coinType,sortType,page)
    }

    class EmptyViewHolder(itemView: View) : ViewHolderX<Status>(itemView){
        val llCreateSet: View = itemView.findViewById(R.id.llCreateSet)
    }

    class ItemHeader(itemView: View) : ViewHolderX<Header>(itemView) {
        val clHeaderContent: ConstraintLayout = itemView.findViewById(R.id.clHeaderContent)
        val llFilter = itemView.findViewById<View>(R.id.llFilter)
        val tvFilterName = itemView.findViewById<TextView>(R.id.tvFilterName)
        val tvCreateNew = itemView.findViewById<View>(R.id.tvCreateNew)
    }

    class CustomSetItemViewHolder(itemView: View) : ViewHolderX<CollectSetItemBean>(itemView) {
        private val rootView: WPTShapeConstraintLayout = itemView.findViewById(R.id.rootView)
        private val tvName = itemView.findViewById<TextView>(R.id.tvName)
        private val ivCover = itemView.findViewById<ImageView>(R.id.ivCover)
        private val vLine = itemView.findViewById<View>(R.id.vLine)

        fun bindData(data: CollectSetItemBean?, position: Int) {
            tvName.text = "${data?.setName} (${data?.coinNum})"
            ivCover.loadUrl(data?.imageUrl)
            vLine.visibility = if (position == layoutPosition - 1) View.GONE else View.VISIBLE
        }
    }

    private fun showSortWindow(anchor: View){
        val activity = hostActivity ?: return
        val list = arrayListOf<String>(getString(R.string.Date_updated), getString(R.string.Date_created), getString(R.string.Date_count))
        val window = DateSelectWindow(activity)
        // The popup reports the selection as a number, and toInt narrows it for selectSort.
        window.show(filterIndex, list).setOnSelectListener { index ->
            selectSort(index.toInt())
        }.showAsDropDown( anchor,-15.dp, -12.dp)
    }

    private fun selectSort(index: Int){
        filterIndex = index
        // An index outside 0..2 still updates filterIndex but leaves sortType unchanged.
        when(filterIndex){
            0->sortType = "1"
            1->sortType = "2"
            2->sortType = "3"
        }
        // Rebinding the adapter redraws the header so its label shows the new sort before the
        // reloaded data arrives.
        binding.recyclerView.refreshAdapter()
        loadData(true)
    }

    private fun onSetChangedMessage(message: ServerMessage?){
        loadData(true)
    }

    private fun onCollectChangedMessage(message: NewCollectSetListBean?){
        loadData(true)
    }

    /**
     * On success this clears the data source before adding the new list, so a null or empty list
     * leaves the source empty, and the empty header can take over. A null isEnd counts as not
     * finished. On failure the old items stay and the end flag is passed as true.
     */
    private fun onSetListLoadedWithSkeleton(response: Response<CollectSetListBean>) {
        skeleton?.hide()
        binding.refreshView.finishRefresh()
        if (response.isSuccess) {
            val data = response.data
            page = data?.page
            dataSource.clearItems()
            val list = data?.list
            if (ObjectUtils.isNotEmpty(list)) {
                dataSource.addItems(list!!)
            }
            binding.recyclerView.setLoadingState(data?.isEnd?:false, true)
        } else {
            binding.recyclerView.setLoadingState(true, true)
        }
    }

    /**
     * This mirrors the primary handler but appends without clearing and leaves the skeleton alone.
     * For example, a page of 10 items followed by another page of 10 leaves 20 rows.
     */
    private fun onSetListLoaded(response: Response<CollectSetListBean>) {
        binding.refreshView.finishRefresh()
        if (response.isSuccess) {
            val data = response.data
            page = data?.page
            val list = data?.list
            if (ObjectUtils.isNotEmpty(list)) {
                dataSource.addItems(list!!)
            }
            binding.recyclerView.setLoadingState(data?.isEnd?:false, true)
        } else {
            binding.recyclerView.setLoadingState(true, true)
        }
    }
}
