/*
 * A side dialog that collects a region, a sort order and an optional minimum and maximum price,
 * and reports them through two callbacks. Region and sort options sit in two lists that are shared
 * with their adapters, and each adapter marks its chosen item by setting an isSelected flag.
 * notifyFilterChanged reads those flags together with the two price fields and sends the current
 * filter to filterConfirmListener. It runs after each region or sort tap, on reset, on the
 * keyboard Go action and on apply. Apply also dismisses the dialog and sends filterCountListener a
 * count of active filter groups.
 */
package com.meldelor.coin.client.dialog.transaction

import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.databinding.DialogFilterRegionsBinding
import com.meldelor.coin.extensions.dpToPx
import com.meldelor.coin.extensions.parseDoubleOrZero
import com.meldelor.coin.extensions.runDelayedUntilDestroy
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.KeyboardUtil
import com.meldelor.coin.lib.util.StatusBarUtil
import com.meldelor.coin.lib.util.filter.DecimalDigitsInputFilter
import com.meldelor.coin.lib.widgets.recyclerview.FlowLayoutManager
import com.meldelor.coin.lib.widgets.dialog.BaseDialog
import kotlinx.parcelize.Parcelize

class FilterRegionsDialog(
    private val activity: AppCompatActivity
) : BaseDialog(activity, R.style.dialog_no_floating_theme) {

    /**
     * Inflated from the dialog context on first access, which is the setContentView call in init.
     */
    private val binding by lazy {
        DialogFilterRegionsBinding.inflate(LayoutInflater.from(context))
    }

    // 区域相关
    private val regionItems = mutableListOf<RegionsBean>()
    /**
     * The adapter holds the same regionItems list instance, so selection flags set through the
     * adapter change the objects in regionItems.
     */
    private val regionsAdapter by lazy { RegionsAdapter(activity, regionItems) }

    // 排序相关
    private val sortItems = mutableListOf<SortBean>()
    private val sortAdapter by lazy { SortAdapter(activity, sortItems) }

    /**
     * Recomputed from the trimmed text of both fields on every read; no value is cached between
     * reads.
     */
    private val priceRange: Pair<Double, Double>
        get() {
            val minPrice = binding.etMinPrice.text.toString().trim().parseDoubleOrZero()
            val maxPrice = binding.etMaxPrice.text.toString().trim().parseDoubleOrZero()
            return Pair(minPrice, maxPrice)
        }

    init {
        setContentView(binding.root)
        setGravityAndSize(Gravity.END, 0.765f, 1.0f)

        window?.setWindowAnimations(R.style.Fancy_Animation_Side_Dialog)
        setCanceledOnTouchOutside(true)
        // initData must run before initListeners, because initListeners selects index 0 and that
        // needs the lists already filled.
        initData()
        initRecyclerView()
        initListeners()
    }

    private fun initData() {
        // 初始化区域数据
        regionItems.clear()
        // Index 0 uses an empty code and is the default; choosing it counts as no active region
        // filter.
        regionItems.add(RegionsBean("", context.getString(R.string.All_)))
        regionItems.add(RegionsBean("US", context.getString(R.string.US_Only)))
        regionItems.add(RegionsBean("NA", context.getString(R.string.North_America)))
        regionItems.add(RegionsBean("AS", context.getString(R.string.Asia)))
        regionItems.add(RegionsBean("EU", context.getString(R.string.Europe)))

        // 初始化排序数据
        sortItems.clear()
        // Index 0 is the default sort, with an empty code, and does not count as an active filter.
        sortItems.add(SortBean("", context.getString(R.string.Default)))
        sortItems.add(SortBean("newGoods", context.getString(R.string.New_Arrivals)))
        sortItems.add(SortBean("priceDesc", context.getString(R.string.Price_High_to_Low)))
        sortItems.add(SortBean("priceAsc", context.getString(R.string.Price_Low_to_High)))
    }

    private fun initListeners() {
        // Each price field gets its own filter instance.
        binding.etMinPrice.filters = arrayOf(DecimalDigitsInputFilter())
        binding.etMaxPrice.filters = arrayOf(DecimalDigitsInputFilter())

        // 区域点击事件
        regionsAdapter.selectRegion(0)
        regionsAdapter.setOnItemClickListener { _, view, position ->
            regionsAdapter.selectRegion(position)
            // The callback runs 200 ms later, not at once. Two quick taps schedule two
            // notifications, and each reads the selection at the moment it runs.
            activity.runDelayedUntilDestroy(200) {
                notifyFilterChanged()
            }
            // Only a non-default choice sets the flag to 1. The flag is added into the total only
            // when apply is pressed.
            regionFilterActive = if (position != 0) 1 else 0
        }

        // 排序点击事件
        sortAdapter.selectSort(0)
        sortAdapter.setOnItemClickListener { _, view, position ->
            sortAdapter.selectSort(position)
            activity.runDelayedUntilDestroy(200) {
                notifyFilterChanged()
            }
            sortFilterActive = if (position != 0) 1 else 0
        }

        // 重置按钮
        binding.tvReset.setOnSafeClick {
            // 重置输入框
            binding.etMinPrice.setText("")
            // With both fields empty, notifyFilterChanged below sends empty strings for both
            // prices.
            binding.etMaxPrice.setText("")
            // 重置区域选择
            regionsAdapter.selectRegion(0)
            // 重置排序选择
            sortAdapter.selectSort(0)
            // 通知数据变化
            notifyFilterChanged()
            // 重置计数
            resetFilterCount()
            // The zeroed total is not sent to filterCountListener here; callers get a new count
            // only on apply.
            regionFilterActive = 0
            sortFilterActive = 0
        }

        // 应用按钮
        binding.tvShowGoods.setOnSafeClick {
            // 通知数据变化
            notifyFilterChanged()
            // The dialog is dismissed first, but the count below is still worked out and sent
            // afterwards.
            this.dismiss()
            // Example: region US (1), default sort (0) and min "10" give 1 + 0 + 1 = 2. The price
            // adds at most 1, even when both fields are filled.
            activeFilterCount = regionFilterActive + sortFilterActive
            if (ObjectUtils.isNotEmpty(binding.etMinPrice.text)
                || ObjectUtils.isNotEmpty(binding.etMaxPrice.text)
            ) {
                activeFilterCount += 1
            }
            filterCountListener?.invoke(activeFilterCount)
        }

        binding.etMinPrice.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the Go action is handled. Returning false for other actions leaves them to
                // the default handling.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    // Normalizing first means the callback receives the swapped values.
                    normalizePriceRange()
                    notifyFilterChanged()
                    KeyboardUtil.hideSoftInputFromView(binding.etMinPrice)
                    return true
                }
                return false
            }
        })

        binding.etMaxPrice.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    normalizePriceRange()
                    notifyFilterChanged()
                    KeyboardUtil.hideSoftInputFromView(binding.etMaxPrice)
                    return true
                }
                return false
            }
        })
    }

    private fun initRecyclerView() {
        // 设置区域RecyclerView
        binding.recyclerView.apply {
            // Both lists use the same flow layout and 8 dp top and right item gaps.
            layoutManager = FlowLayoutManager()
            adapter = regionsAdapter
            setHasFixedSize(true)
            addItemDecoration(
                object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect, view: View,
                        parent: RecyclerView, state: RecyclerView.State,
                    ) {
                        // The offsets apply to every item, including the first row and the last
                        // item in each row.
                        outRect.top = 8.dpToPx()
                        outRect.right = 8.dpToPx()
                    }
                })
        }

        // 设置排序RecyclerView
        binding.sortRecyclerView.apply {
            layoutManager = FlowLayoutManager()
            setHasFixedSize(true)
            adapter = sortAdapter
            addItemDecoration(
                object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect, view: View,
                        parent: RecyclerView, state: RecyclerView.State,
                    ) {
                        outRect.top = 8.dpToPx()
                        outRect.right = 8.dpToPx()
                    }
                })
        }
    }

    private fun notifyFilterChanged() {
        val (min, max) = priceRange
        // Empty text with a 0.0 value sends "". Otherwise Double.toString is sent, so "5" is sent
        // as "5.0", and non-empty text that reads as 0.0 is sent as "0.0".
        val minStr = if (ObjectUtils.isEmpty(binding.etMinPrice.text) && min == 0.0) {
            ""
        } else {
            min.toString()
        }
        val maxStr = if (ObjectUtils.isEmpty(binding.etMaxPrice.text) && max == 0.0) {
            ""
        } else {
            max.toString()
        }

        // The codes are "" for the All and Default options, and null only when no item is flagged.
        val selectedRegion = regionsAdapter.getSelectedRegion()?.regionCode
        val selectedSort = sortAdapter.getSelectedSort()?.sortCode

        // The arguments go in this order: region code, min price, max price, sort code.
        filterConfirmListener?.invoke(selectedRegion, minStr, maxStr, selectedSort)
    }

    /**
     * Acts only when both fields have text. Example: min 50 and max 20 are rewritten as "20.0" and
     * "50.0". Unswapped values are still rewritten, so "5" becomes "5.0".
     */
    private fun normalizePriceRange() {
        if (ObjectUtils.isEmpty(binding.etMinPrice.text).not()
            && ObjectUtils.isEmpty(binding.etMaxPrice.text).not()
        ) {
            var (min, max) = priceRange
            if (min > max) {
                val temp = min
                min = max
                max = temp
            }
            binding.etMinPrice.setText(min.toString())
            // After setText the cursor is moved to the end, so the user can keep typing after the
            // number.
            binding.etMinPrice.setSelection(binding.etMinPrice.length()) // 光标移到末尾
            binding.etMaxPrice.setText(max.toString())
            binding.etMaxPrice.setSelection(binding.etMaxPrice.length()) // 光标移到末尾
        }
    }

    /**
     * Holds a single listener, and a later call to the setter replaces it.
     */
    private var filterConfirmListener: ((String?, String, String, String?) -> Unit)? = null

    fun setOnFilterConfirmListener(listener: (String?, String, String, String?) -> Unit) {
        filterConfirmListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setLightStatusBar(window, true)
        EdgeToEdgeUtil.setLightStatusBarAppearance(window)
        EdgeToEdgeUtil.applyEdgeToEdge(binding.clFilterRoot, false, false)
    }

    /**
     * Clears only the stored total; the two per-group flags are left unchanged.
     */
    fun resetFilterCount() {
        activeFilterCount = 0
    }

    // 如果用户选择了非“不限地区”或非默认排序，则认为“active”
    private var regionFilterActive = 0
    private var sortFilterActive = 0

    // 初始化时设置为 0
    private var activeFilterCount = 0

    // 筛选数量回调
    private var filterCountListener: ((Int) -> Unit)? = null

    // 设置筛选数量回调
    fun setOnCountListener(listener: (Int) -> Unit) {
        filterCountListener = listener
    }

    // 区域数据类
    @Parcelize
    data class RegionsBean(
        var regionCode: String? = null,
        var regionName: String? = null,
        var isSelected: Boolean = false
    ) : Parcelable

    // 排序数据类
    @Parcelize
    data class SortBean(
        var sortCode: String? = null,
        var sortName: String? = null,
        var isSelected: Boolean = false
    ) : Parcelable

    // 区域适配器
    private class RegionsAdapter(
        activity: AppCompatActivity,
        dataList: MutableList<RegionsBean>
    ) : BaseSimpleAdapter<RegionsBean, BaseViewHolder>(
        activity,
        R.layout.item_regions_list,
        dataList
    ) {

        /**
         * The selected flag drives both the view's selected state and a bold typeface. Rows are
         * rebound after each selection change.
         */
        override fun convertItem(helper: BaseViewHolder, item: RegionsBean) {
            // 设置文本并应用样式
            helper.getView<TextView>(R.id.tvItemRegions).apply {
                text = item.regionName
                isSelected = item.isSelected
                typeface = if (item.isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }
        }

        // 获取当前选中的区域
        fun getSelectedRegion(): RegionsBean? = data.find { it.isSelected }

        // 设置选中项
        fun selectRegion(position: Int) {
            // Every flag is cleared before one is set. An out-of-range position leaves nothing
            // selected, and notifyDataSetChanged then rebinds all rows.
            data.forEach { it.isSelected = false }
            data.getOrNull(position)?.isSelected = true
            notifyDataSetChanged()
        }
    }

    // 排序适配器
    private class SortAdapter(
        activity: AppCompatActivity,
        dataList: MutableList<SortBean>
    ) : BaseSimpleAdapter<SortBean, BaseViewHolder>(
        activity,
        R.layout.item_regions_list,
        dataList
    ) {

        /**
         * Reuses the region row layout and its tvItemRegions text view, styled the same way.
         */
        override fun convertItem(helper: BaseViewHolder, item: SortBean) {
            // 设置文本并应用样式
            helper.getView<TextView>(R.id.tvItemRegions).apply {
                text = item.sortName
                isSelected = item.isSelected
                typeface = if (item.isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }
        }

        // 获取当前选中的排序
        fun getSelectedSort(): SortBean? = data.find { it.isSelected }

        // 设置选中项
        fun selectSort(position: Int) {
            // Same rule as selectRegion: clear every flag, set at most one, then rebind all rows.
            data.forEach { it.isSelected = false }
            data.getOrNull(position)?.isSelected = true
            notifyDataSetChanged()
        }
    }

}
