/*
 * Quick-sell screen with two tabs, each a CollectToSellFragment created for its position, and a
 * shared search box. Each text edit writes the text into a StateFlow. A coroutine debounces that
 * flow and sends a value that has stayed unchanged for 300 ms to the fragment of the tab selected
 * at that moment. Switching tabs skips the flow and searches the newly selected fragment at once
 * with the box's current text. Fragments are found by position through the pager adapter, so a
 * search is sent only to a fragment that already exists.
 */
package com.meldelor.coin.client.activity.collect

import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.BaseVp2PagerStateActivityAdapter
import com.meldelor.coin.client.databinding.ActivityCollectToSellBinding
import com.meldelor.coin.client.fragment.collect.CollectToSellFragment
import com.meldelor.coin.client.viewmodel.collect.CollectToSellViewModel
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.uikit.base.FancyTabWidget
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.StatusBarUtil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

/**
 * 变卖（快速卖出）页面
 * 展示 Collection 和 History 两个 Tab，支持搜索筛选
 * 使用 ViewPager2 + Fragment 分别展示两个列表
 */
class CollectToSellActivity : BaseActivity<CollectToSellViewModel, ActivityCollectToSellBinding>() {

    /** ViewPager2 的适配器 */
    private var adapter: BaseVp2PagerStateActivityAdapter? = null

    /** 搜索关键词流，用于防抖处理 */
    private val searchFlow: MutableStateFlow<String?> = MutableStateFlow(null)

    /** 是否跳过搜索 TextWatcher 回调，防止程序设置文本时触发搜索 */
    private var skipSearch = false

    override fun isBindEnglish(): Boolean {
        // 绑定英文语言
        return true
    }

    override fun initView() {
        // 设置页面标题
        setActivityTitle(getString(R.string.Quick_Sell))
        // 初始化 Tab 切换
        initTabs()
        // 初始化搜索框
        initSearch()
    }

    override fun initStatusBar() {
        // 设置为黑色状态栏图标
        StatusBarUtil.makeStatusBarLight(this)
        EdgeToEdgeUtil.applyToActivity(this, false)
    }

    override fun initData() {
    }


    /**
     * 初始化搜索框
     * 1. 监听文本变化，控制清除按钮显示/隐藏
     * 2. 使用 StateFlow + debounce 实现 300ms 防抖搜索
     */
    private fun initSearch() {
        // 点击清除按钮清空搜索文本
        binding.ivDel.setOnSafeClick { this@CollectToSellActivity.clearSearchText(it) }

        // 监听文本变化，驱动搜索 + 控制清除按钮可见性
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // 通过 StateFlow 触发防抖搜索
                if (!this@CollectToSellActivity.skipSearch) {
                    // Null text becomes an empty string, so clearing the box still reaches the
                    // fragment as a query; StateFlow emits nothing when the new value equals the
                    // current one.
                    this@CollectToSellActivity.searchFlow.value = s?.toString() ?: ""
                }
                // Reset after every change, so the flag suppresses at most one callback.
                this@CollectToSellActivity.skipSearch = false
                // ObjectUtils.isNotEmpty treats null and the empty string alike, so the delete
                // button shows only when there is text.
                if (ObjectUtils.isNotEmpty(s?.toString())) {
                    binding.ivDel.visibility = View.VISIBLE
                } else {
                    binding.ivDel.visibility = View.GONE
                }
            }
        })

        // 使用协程 + debounce 实现 300ms 防抖，避免每次输入都立即发起搜索请求
        lifecycleScope.launch {
            // The initial null passes through debounce but is filtered out below; collection runs
            // in lifecycleScope and is cancelled with the activity.
            searchFlow.debounce(300).collect {
                if (it != null) {
                    // The tab is read when the debounced value arrives, not when the text was
                    // typed.
                    this@CollectToSellActivity.updateSearchResult(it, binding.fancyTabBar.getSelectedPosition())
                }
            }
        }
    }

    /**
     * 清除搜索文本框内容
     */
    private fun clearSearchText(view: View) {
        // 清空编辑框文本
        binding.editText.setText("")
        // 隐藏清除按钮
        binding.ivDel.visibility = View.GONE
    }

    /**
     * 初始化 Tab 切换
     * 包含两个 Tab：Collection 和 History
     * 使用 FancyTabWidget + ViewPager2 + Fragment 实现
     */
    private fun initTabs() {
        // Tab 标题列表
        val titles = listOf(
            getString(R.string.Collection),
            getString(R.string.History)
        )

        // 创建 ViewPager2 适配器
        adapter = object : BaseVp2PagerStateActivityAdapter(this) {

            // Two pages, matching the two titles.
            override fun getItemCount() = titles.size

            // Each fragment gets its position, the same index that is used for its title and for
            // the later search calls.
            override fun createFragment(position: Int) =
                CollectToSellFragment.newInstance(position)
        }

        // 设置 ViewPager2
        binding.viewPager.apply {
            // 保留所有 Fragment 不销毁，切换时无需重新创建
            offscreenPageLimit = titles.size
            // Qualified with the activity because inside apply a bare adapter would refer to
            // ViewPager2's own property.
            adapter = this@CollectToSellActivity.adapter
        }

        // 配置 FancyTabWidget
        binding.fancyTabBar.apply {
            setUpWithViewPager2(binding.viewPager, object : FancyTabWidget.ViewPager2PageTitleGenerator {
                // Titles are indexed directly by position, so only positions 0 and 1 are valid.
                override fun getPageTitle(position: Int): String? = titles[position]
            })
            setTextColors(Color.parseColor("#656979"), Color.parseColor("#040a23"))
            setTabMode(1)
            setTextTypefaces(Typeface.NORMAL, Typeface.BOLD, true)

            // Tab 切换监听：切换时用当前搜索词刷新对应 Fragment
            setOnTabSelectedListener(object : FancyTabWidget.OnTabSelectedListener() {
                override fun onItemSelected(item: FancyTabWidget.TabItem, position: Int) {
                    // 获取对应的 CollectToSellFragment 并按当前搜索词搜索
                    val fragment = this@CollectToSellActivity.adapter?.findFragment(position) as? CollectToSellFragment
                    // Sends the raw current text, which may be null, immediately and without the
                    // 300 ms debounce used for typing.
                    fragment?.search(position, binding.editText.text?.toString())
                }
            })
        }
    }

    /**
     * 更新指定 tab 的搜索结果
     *
     * @param query    搜索关键词
     * @param position Tab 位置
     */
    private fun updateSearchResult(query: String, position: Int) {
        // 找到对应的 CollectToSellFragment
        if (position in 0 until (adapter?.itemCount ?: 0)) {
            (this@CollectToSellActivity.adapter?.findFragment(position) as? CollectToSellFragment)?.search(
                position,
                query
            )
        }
    }

    companion object {}
}
