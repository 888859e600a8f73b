/*
 * Shows a two-pane goods category browser. The left list shows level-1 groups, each with a nested
 * list of level-2 categories. The right grid shows the whole level-1 → level-2 → level-3 tree
 * flattened into rows. initData refills both backing lists in place from the view model response
 * and records, on each level-2 bean, the row index of its title in the grid. Tapping a level-2
 * entry scrolls the grid to that row, and scrolling the grid highlights the level-2 entry whose
 * title sits at or above the first visible row. Both adapters keep references to the same two
 * lists, so the lists are cleared and refilled rather than replaced.
 */
package com.meldelor.coin.client.activity.transaction.category

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.transation.category.CategoryItemGrayFootBean
import com.meldelor.coin.client.bean.transation.category.CategoryItemLayerFootBean
import com.meldelor.coin.client.bean.transation.category.CategoryItemLayerHeadBean
import com.meldelor.coin.client.bean.transation.category.CategoryItemTitleBean
import com.meldelor.coin.client.bean.transation.category.GoodsCategoryLevel1Bean
import com.meldelor.coin.client.bean.transation.category.GoodsCategoryLevel2Bean
import com.meldelor.coin.client.bean.transation.category.GoodsCategoryLevel3Bean
import com.meldelor.coin.client.databinding.ActivityCategoryBinding
import com.meldelor.coin.client.viewmodel.category.GoodsCategoryViewModel
import com.meldelor.coin.extensions.dip
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.imageloader.loadUrlWithPlaceholder
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.recyclerviewx.setGridLayoutManager
import com.meldelor.coin.recyclerviewx.setLinearLayoutManager

class GoodsCategoryActivity : BaseActivity<GoodsCategoryViewModel,
        ActivityCategoryBinding>() {

    /**
     * Backs the left adapter; selectCategory reads it to find level-2 beans, and the coin click
     * handler uses it to resolve the title row's level1Index and level2Index.
     */
    private val level1Items = mutableListOf<GoodsCategoryLevel1Bean>()
    /**
     * Flattened grid rows. Each level-1 group adds a head, then a title row plus its level-3 items
     * for each level-2 entry, then a foot; a single gray foot ends the list.
     */
    private val displayItems = mutableListOf<MultiItemEntity>()

    companion object {
        // A null context starts nothing.
        fun start(context: Context?) {
            context?.startActivity(Intent(context, GoodsCategoryActivity::class.java))
        }
    }

    override fun initView() {

        setActivityTitle("")

        initLeftRecyclerView()
        initRightRecyclerView()

        binding.searchView.setOnSafeClick {
            ProductsSearchHistoryActivity.start(this)
        }


    }

    override fun initStatusBar() {
        super.initStatusBar()
        EdgeToEdgeUtil.applyToActivity(this, false)
    }

    override fun initData() {
        viewModel.goodsCategoryLiveData.observe(this) { response ->
            if (response == null) return@observe
            // A failed response leaves both lists and the screen unchanged.
            if (response.isSuccess) {
                val result = response.data

                val level1List = result?.list
                level1Items.clear()
                displayItems.clear()

                // Index in displayItems of the next row to be added, so each rightIndex equals its
                // title row's index. Example: one group with level-2 A (3 items) and B (2 items)
                // gives head 0, A title 1, items 2–4, B title 5, items 6–7, foot 8, so
                // A.rightIndex is 1 and B.rightIndex is 5.
                var layerPosition = 0
                level1List?.forEachIndexed { level1Index, level1Item ->

                    level1Items.add(level1Item)
                    displayItems.add(CategoryItemLayerHeadBean())
                    layerPosition += 1


                    level1Item.list?.forEachIndexed { level2Index, level2Item ->

                        level2Item.rightIndex = layerPosition
                        val categoryItemTitleBean = CategoryItemTitleBean(
                            level1Index = level1Index,
                            level2Index = level2Index,
                            level2Name = level2Item.name,
                            level2Category = level2Item.category
                        )
                        displayItems.add(categoryItemTitleBean)
                        layerPosition += 1


                        if (ObjectUtils.isNotEmpty(level2Item.list)) {
                            displayItems.addAll(level2Item.list!!)
                        }
                        // A null or empty level-3 list adds no rows and adds 0 here, which keeps
                        // the counter in step with the rows actually added.
                        layerPosition += level2Item.list?.size ?: 0
                    }

                    displayItems.add(CategoryItemLayerFootBean())
                    layerPosition += 1
                }

                // The gray foot is added last without moving the counter, because no rightIndex
                // comes after it.
                displayItems.add(CategoryItemGrayFootBean())

                // Highlights the first level-2 entry of the first group after a load; nothing
                // happens if either list is empty.
                level1Items.getOrNull(0)?.list?.getOrNull(0)?.isSelect = true

                binding.rvLeft.adapter?.notifyDataSetChanged()
                binding.rvRight.adapter?.notifyDataSetChanged()
            }
        }

        // Requested after the observer is attached, so the response reaches the handler above.
        viewModel.getGoodsCategoryList()
    }

    /**
     * Selects every level-2 entry whose name and category both match and clears all others.
     * handledList turns true only when a matching entry was not already selected, so repeated
     * scroll events on the same title do not redraw the left list.
     */
    private fun selectCategory(level2Name: String?, level2Category: String?) {

        if (level2Name == null) return
        if (level2Category == null) return

        var handledList = false
        level1Items.forEach { level1Item ->

            val list = level1Item.list
            list?.forEach { level2Item ->
                if (level2Item.name == level2Name && level2Item.category == level2Category) {
                    if (level2Item.isSelect != true) {
                        handledList = true
                        level2Item.isSelect = true
                    }
                } else {
                    level2Item.isSelect = false
                }
            }

        }

        if (handledList) {
            binding.rvLeft.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Walks backward from the given row, clamped to the last index, to the nearest title row.
     * Example: row 3 returns A's title at row 1. A head row at index 0, an empty list or a
     * negative position returns null.
     */
    private fun getCurrentTitle(firstVisiblePosition: Int): CategoryItemTitleBean? {

        if (displayItems.isEmpty()) return null

        for (index in firstVisiblePosition.coerceAtMost(displayItems.lastIndex) downTo 0) {

            val item = displayItems[index]

            if (item is CategoryItemTitleBean) {
                WPTLogger.error("tag", "右边当前类型 = ${item.level2Name} ${item.level2Category}")
                return item
            }
        }
        return null
    }

    private fun initLeftRecyclerView() {

        binding.rvLeft.setLinearLayoutManager(this)

        // Each level-1 row builds a fresh nested adapter over its own level-2 list on every bind.
        // notifyDataSetChanged on the left list therefore also redraws the selection marks.
        binding.rvLeft.adapter = object :
            BaseSimpleAdapter<GoodsCategoryLevel1Bean, BaseViewHolder>(
                context2,
                R.layout.item_category_level1,
                level1Items
            ) {

            override fun convertItem(helper: BaseViewHolder, item: GoodsCategoryLevel1Bean) {

                val ivCategoryCountry = helper.getView<ImageView>(R.id.ivCategoryCountry)
                ivCategoryCountry?.loadUrl(
                    item.flagIcon,
                )

                val rvCategoryLevel2 = helper.getView<RecyclerView>(R.id.rvCategoryLevel2)
                rvCategoryLevel2?.setLinearLayoutManager(mContext)
                rvCategoryLevel2?.adapter = object : BaseSimpleAdapter<GoodsCategoryLevel2Bean, BaseViewHolder>(
                    context2,
                    R.layout.item_category_level2,
                    item.list
                ) {

                    override fun convertItem(
                        helper: BaseViewHolder,
                        itemLevel2: GoodsCategoryLevel2Bean
                    ) {

                        val tvCategoryTitleLevel2 = helper.getView<TextView>(R.id.tvCategoryTitleLevel2)
                        tvCategoryTitleLevel2.text = itemLevel2.name

                        // A selected entry shows the flag view with bold, colored text; an
                        // unselected entry hides the flag and uses the default style.
                        val selectFlagShow = itemLevel2.isSelect == true
                        helper.setVisible(R.id.vSelectFlag, selectFlagShow)
                        if (itemLevel2.isSelect == true) {
                            tvCategoryTitleLevel2.typeface = Typeface.DEFAULT_BOLD
                            tvCategoryTitleLevel2.setTextColor(Color.parseColor("#032E96"))
                        } else {
                            tvCategoryTitleLevel2.typeface = Typeface.DEFAULT
                            tvCategoryTitleLevel2.setTextColor(Color.parseColor("#656979"))
                        }

                        // 点击滚动右边
                        helper.itemView.setOnSafeClick {
                            // A missing rightIndex becomes -1, so the tap does nothing. The offset
                            // of 12 dip leaves space above the title row. selectCategory then
                            // highlights the entry straight away instead of waiting for the scroll
                            // listener.
                            val rightIndex = itemLevel2.rightIndex ?: -1
                            if (rightIndex >= 0) {
                                (binding.rvRight.layoutManager as? GridLayoutManager)
                                    ?.scrollToPositionWithOffset(rightIndex, 12.dip)

                                selectCategory(
                                    itemLevel2.name,
                                    itemLevel2.category
                                )

                            }
                        }
                    }
                }
            }
        }
    }

    private fun initRightRecyclerView() {

        binding.rvRight.setGridLayoutManager(context2, 2)

        // The layout id is 0 because the multi-type delegate below supplies a layout for each item
        // type.
        val adapter = object : BaseSimpleAdapter<MultiItemEntity, BaseViewHolder>(
            context2,
            0,
            displayItems
        ) {

            init {
                multiTypeDelegate = object : MultiTypeDelegate<MultiItemEntity>() {
                    override fun getItemType(entity: MultiItemEntity?): Int {
                        // A null entity falls back to type 1, the title layout.
                        return entity?.itemType ?: 1
                    }
                }
                multiTypeDelegate.registerItemType(
                    1,
                    R.layout.item_category_level3_title
                )
                multiTypeDelegate.registerItemType(
                    2,
                    R.layout.item_category_level3_item
                )
                multiTypeDelegate.registerItemType(
                    3,
                    R.layout.item_category_level3_layer_head
                )
                multiTypeDelegate.registerItemType(
                    4,
                    R.layout.item_category_level3_layer_foot
                )
                multiTypeDelegate.registerItemType(
                    5,
                    R.layout.item_category_level3_gray_foot
                )
            }

            override fun convertItem(helper: BaseViewHolder, item: MultiItemEntity) {

                if (item is CategoryItemTitleBean) {

                    helper.getView<TextView>(R.id.tvCategoryTitleLevel3)?.text =
                        item.level2Name

                } else if (item is GoodsCategoryLevel3Bean) {

                    helper.getView<ImageView>(R.id.ivCoinHead)?.loadUrlWithPlaceholder(
                        item.imgUrl,
                        R.drawable.ic_placeholder_img
                    )

                    helper.getView<TextView>(R.id.tvCoinName)?.text = item.name

                    // Finds the coin's level-2 category by walking back from its position to the
                    // nearest title row. It then looks up that bean through the title's
                    // level1Index and level2Index and passes it, with the coin's secCategory, to
                    // the next screen. No navigation happens if no title is found.
                    helper.itemView.setOnSafeClick {
                        val curCategory = getCurrentTitle(helper.layoutPosition)
                        if (curCategory != null) {

                            val selectLevel2Bean =
                                level1Items.getOrNull(curCategory.level1Index)?.list?.getOrNull(
                                    curCategory.level2Index
                                )

                            LevelClassificationActivity.start(
                                context2,
                                selectLevel2Bean,
                                item.secCategory
                            )

                        }
                    }
                }
            }
        }

        // Coin items take one column, all other rows span the full width
        adapter.setSpanSizeLookup { _, position ->
            if (adapter.getItem(position)?.itemType == 2) {
                // Takes one of the grid's two columns.
                1
            } else {
                // Spans both columns.
                2
            }
        }

        binding.rvRight.adapter = adapter


        binding.rvRight.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager =
                    binding.rvRight.layoutManager as? GridLayoutManager ?: return
                // NO_POSITION (-1) is returned when no row is fully visible, for example when a
                // single tall row fills the viewport. In that case the first partly visible row is
                // used instead.
                var firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()

                if (firstVisible <= -1) {
                    firstVisible = layoutManager.findFirstVisibleItemPosition()
                }

                // Highlights the level-2 entry for the current section on every scroll step. If no
                // title is found, null arguments make selectCategory return without changes.
                if (firstVisible >= 0 && ObjectUtils.isNotEmpty(displayItems)) {

                    val itemTitleBean = getCurrentTitle(firstVisible)

                    selectCategory(
                        itemTitleBean?.level2Name,
                        itemTitleBean?.level2Category
                    )
                }
            }
        })

    }

}
