/*
 * Drives a collection screen with a login-or-avatar header, a subscription banner and two
 * non-swipeable pages, coins at index 0 and banknotes at index 1. initView gets a
 * CollectSetInfoViewModel from the host activity and builds the pager, tab bar and click handlers.
 * initData depends on that instance, because every registration there goes through
 * setInfoViewModel?. and is skipped while it is null. Tab selection and coin or note LiveData
 * updates all end in updateSummary, which reads the stored value for the selected tab, while
 * Messenger codes 10005 and 10031 switch tabs or request a refresh.
 */
package com.meldelor.coin.client.fragment.collect

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.MyDetailsActivity
import com.meldelor.coin.client.activity.pay.SubscriberOpenVipActivity
import com.meldelor.coin.client.adapter.BaseVpFragmentAdapter
import com.meldelor.coin.client.bean.collect.CollectSetInfoBean
import com.meldelor.coin.client.bean.collect.CollectSubscriberBean
import com.meldelor.coin.client.viewmodel.collect.CollectSetInfoViewModel
import com.meldelor.coin.extensions.dp2px
import com.meldelor.coin.extensions.highlightText
import com.meldelor.coin.extensions.onClick
import com.meldelor.coin.extensions.showIf
import com.meldelor.coin.extensions.withSpan
import com.meldelor.coin.imageloader.loadImage
import com.meldelor.coin.lib.base.fragment.BaseFragment
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.base.util.report.ReportConfigUtil
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import com.meldelor.coin.lib.google.firebaseanalytics.FirebaseAnalyticsUtil
import com.meldelor.coin.lib.google.login.GoogleLoginUtil
import com.meldelor.coin.lib.uikit.bar.FancyTabBar
import com.meldelor.coin.lib.uikit.base.FancyTabWidget
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.LoginUtil
import com.meldelor.coin.lib.util.StatusBarUtil
import com.meldelor.coin.lib.util.main.MainTypeUtil
import com.meldelor.coin.lib.util.store.UserInfoStore
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.messenger.Observer
import com.meldelor.coin.client.databinding.FragmentCollectMainBinding

@Deprecated(message = "")
class CollectMainFragment : BaseFragment<BaseViewModel, FragmentCollectMainBinding>() {
    /**
     * Written only in initView, so any code outside this class must expect null before that point.
     */
    var setInfoViewModel: CollectSetInfoViewModel? = null
        private set

    /**
     * Copied from the last subscriber bean in applyBannerState and read nowhere else in this
     * class.
     */
    private var jumpType: Int? = null

    override fun initData() {
        // 添加一个 Observer 观察 ViewModel 的 数据变化
        refreshUserInfo()
        // Both handlers ignore the emitted bean and redraw the selected tab, so a coins update
        // while the notes tab is shown re-renders the notes figures.
        setInfoViewModel?.coinsInfo()?.observe(this) { bean -> onCoinsInfoChanged(bean) }
        setInfoViewModel?.notesInfo()?.observe(this) { bean -> onNotesInfoChanged(bean) }

        // 收到 10005 消息后切换到第二个 tab
        Messenger.getInstance().observe(
            this,
            10005,
            object : Observer() {
                override fun onReceive(bundle: Bundle) {
                    // The sticky 10005 entry is removed before switching, so it is consumed by
                    // this delivery instead of staying stored for observers registered later.
                    Messenger.getInstance().removeSticky(10005)
                    binding.fancyTabBar.selectTab(1)
                }
            }
        )
        // 订阅会员状态
        setInfoViewModel?.subscriberInfo()?.observe(this) { bean ->
            applyBannerState(bean)
        }

        // 收到 10031 消息时，若当前可见则刷新数据
        Messenger.getInstance().observe(
            this,
            10031,
            object : Observer() {
                override fun onReceive(bundle: Bundle) {
                    // While hidden, the refresh is skipped, and onHiddenChanged issues it once the
                    // fragment is shown again.
                    if (!isHidden) {
                        setInfoViewModel?.refresh()
                    }
                }
            }
        )
    }

    override fun initView() {
        FirebaseAnalyticsUtil.logEvent("college_page_show")
        hostActivity?.let {
            // The ViewModel is scoped to the host activity, so the child tab fragments can reach
            // the same instance. If hostActivity is null it stays null, and every setInfoViewModel?. call in
            // this class then does nothing.
            setInfoViewModel = ViewModelProvider(it).get(CollectSetInfoViewModel::class.java)
        }
        AppReportManager.appReportVisit("11")

        val statusBarHeight = StatusBarUtil.getStatusBarHeight(
            ContextHolder.getContext()
        )
        // The spacer height is the status bar plus this toolbar. For example, a 72px status bar
        // plus 44dp at density 3 (132px) gives 204px, and the collapsing minimum adds a second
        // 132px for 336px.
        val toolbarHeight = 44.dp2px()  // 标题栏高度

        setStatusBarSpanHeight(binding.statusBarSpan)
        binding.viewHeadStatusSpace.let { view ->
            val lp = view.layoutParams
            lp.height = statusBarHeight + toolbarHeight
            view.layoutParams = lp
        }

        // 设置 CollapsingToolbarLayout 的最小高度
        binding.collapsingToolbarLayout.setMinimumHeight(
            statusBarHeight + toolbarHeight + toolbarHeight
        )

        // 1. 设置 ViewPager
        val fragments = arrayListOf(
            CollectCoinsFragment(),
            CollectNotesFragment()
        )

        // The title order must match the fragment order, because updateSummary and the 10005
        // handler treat index 0 as coins and 1 as notes.
        val titles = arrayListOf<String>(
            getString(R.string.Coins),
            getString(R.string.Banknotes)
        )

        binding.viewPager.adapter = BaseVpFragmentAdapter(
            childFragmentManager,
            fragments,
            titles
        )

        // 2. 配置 FancyTabBar
        binding.fancyTabBar.setTabMode(0)
        binding.fancyTabBar.setTextColors(
            Color.parseColor("#656979"),
            Color.parseColor("#040A23")
        )
        binding.fancyTabBar.setTextTypefaces(0, 1, true)
        // With swiping disabled below, the page changes only through FancyTabBar taps or
        // selectTab(1).
        binding.fancyTabBar.setUpWithViewPager(binding.viewPager)
        // ViewPager 禁用滑动
        binding.viewPager.setScrollable(false)

        // 3. 为 FancyTabBar 设置选中监听，显示合计信息
        binding.fancyTabBar.setOnTabSelectedListener(object : FancyTabWidget.OnTabSelectedListener() {
            override fun onItemSelected(tabItem: FancyTabWidget.TabItem, position: Int) {
                // Only the sub-bar matching the page stays visible, and any position other than 0
                // or 1 hides both.
                binding.coinsTabBar.showIf(position == 0)
                binding.notesTabBar.showIf(position == 1)
                updateSummary(position)
            }
        })

        // 会员 banner 初始状态 + 点击跳订阅页
        binding.collectBanner.showFreeLayout()
        // The banner shows the free layout until subscriber data arrives and applyBannerState
        // replaces it.
        binding.collectBanner.onClick { v -> onBannerClick(v) }

        // 头部：用户名称点击（未登录时弹出登录）
        binding.tvUserName.onClick { v -> onUserNameClick(v) }

        // 头部：用户头像点击（直接进入个人资料）
        binding.ivUserHead.onClick { v -> onAvatarClick(v) }
    }

    /**
     * These give outside code access to the per-tab bars, which onItemSelected toggles.
     */
    fun getCoinsTabBar(): FancyTabBar = binding.coinsTabBar

    fun getNotesTabBar(): FancyTabBar = binding.notesTabBar

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The ViewModel is refreshed on every reveal, but the header is redrawn only when
        // MainTypeUtil.isNewMainType() is false.
        if (!hidden) {
            // 从隐藏状态切换为显示时，刷新数据
            setInfoViewModel?.refresh()
            if (!MainTypeUtil.isNewMainType()) {
                refreshUserInfo()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The isHidden check stops an instance resumed behind another tab from refreshing.
        if (!isHidden) {
            setInfoViewModel?.refresh()
            if (!MainTypeUtil.isNewMainType()) {
                refreshUserInfo()
            }
        }
    }

    // ========== banner ==========

    private fun applyBannerState(bean: CollectSubscriberBean?) {
        // The when below sets visibility again for each case, so a null bean or an unknown type
        // falls to else and ends GONE.
        binding.collectBanner.visibility = if (bean?.bannerType == 0) View.GONE else View.VISIBLE
        when (bean?.bannerType) {
            0 -> {
                binding.collectBanner.visibility = View.GONE
            }
            1 -> {
                binding.collectBanner.visibility = View.VISIBLE
                binding.collectBanner.showFreeLayout()
            }
            // For type 2, bannerText is bolded in full and replaceText is then coloured orange
            // inside it, with null texts treated as empty strings.
            2 -> {
                binding.collectBanner.visibility = View.VISIBLE
                val fullText = bean.bannerText.orEmpty()
                val builder = SpannableStringBuilder()
                builder.append(fullText.withSpan(StyleSpan(Typeface.BOLD)))

                val upgradeText = bean.replaceText.orEmpty()
                val spanned = builder.highlightText(
                    fullText,
                    upgradeText,
                    Color.parseColor("#FF9924"),
                    true
                )
                binding.collectBanner.showNormalLayout(spanned)
            }
            else -> {
                binding.collectBanner.visibility = View.GONE
            }
        }

        // Stored even when the banner is hidden, and a null bean clears it.
        jumpType = bean?.jumpType
    }

    // ========== ViewModel LiveData 回调 ==========

    private fun onCoinsInfoChanged(bean: CollectSetInfoBean?) {
        // 刷新当前选中 tab 的汇总
        updateSummary(binding.fancyTabBar.getSelectedPosition())
    }

    private fun onNotesInfoChanged(bean: CollectSetInfoBean?) {
        // 刷新当前选中 tab 的汇总
        updateSummary(binding.fancyTabBar.getSelectedPosition())
    }

    private fun onBannerClick(v: View) {
        // The shared report config is set before launching the subscription page so the value is
        // in place when that page starts.
        ReportConfigUtil.config = "42"
        SubscriberOpenVipActivity.start(hostActivity, 1)
    }

    private fun onUserNameClick(v: View) {
        // Logged-in users normally never see this name view, since refreshUserInfo hides it, and a
        // click from them is ignored here.
        if (LoginUtil.isLoggedIn()) return
        hostActivity?.let { act ->
            GoogleLoginUtil(act).signIn { loginSuccess ->
                onLoginResult(loginSuccess)
            }
        }
    }

    /**
     * The header is redrawn whatever the login result is, so it always matches
     * LoginUtil.isLoggedIn().
     */
    private fun onLoginResult(success: Boolean) {
        refreshUserInfo()
    }

    private fun onAvatarClick(v: View) {
        MyDetailsActivity.start(hostActivity)
    }

    private fun refreshUserInfo() {
        // When logged in, the avatar is loaded from the stored headimgurl with the round launcher
        // icon passed as fallback, and the name is hidden; otherwise a "Log in" label replaces the
        // avatar.
        if (LoginUtil.isLoggedIn()) {
            val userInfo = UserInfoStore.getUserInfo()
            binding.ivUserHead.loadImage(
                userInfo?.headimgurl,
                R.mipmap.util_ic_launcher_circle
            )
            binding.tvUserName.visibility = View.GONE
            binding.ivUserHead.visibility = View.VISIBLE
        } else {
            binding.tvUserName.text = getString(R.string.Log_in)
            binding.tvUserName.visibility = View.VISIBLE
            binding.ivUserHead.visibility = View.GONE
        }
    }

    /**
     * 更新汇总信息显示
     * @param position: 0=Coins tab，1=Notes tab
     */
    private fun updateSummary(position: Int) {
        // Any position other than 0 is treated as notes.
        if (position == 0) {
            binding.tvCoinsNumFlag.text = getString(R.string.Coins)
        } else {
            binding.tvCoinsNumFlag.text = getString(R.string.Notes)
        }

        // If the ViewModel or its value is missing, the method returns after changing the label,
        // so the number fields keep the previous tab's text.
        val info = if (position == 0) {
            setInfoViewModel?.coinsInfo()?.value
        } else {
            setInfoViewModel?.notesInfo()?.value
        } ?: return

        binding.tvCoinsNum.text = info.coinsNum
        // AbsoluteSizeSpan with dip set to true sizes the unit at 16dp and the total at 22dp, and
        // null parts become empty strings.
        binding.tvPrice.text = SpannableStringBuilder()
            .append((info.unit ?: "").withSpan(AbsoluteSizeSpan(16, true)))
            .append((info.valueTotal ?: "").withSpan(AbsoluteSizeSpan(22, true)))
        binding.tvCountryNum.text = info.countryNum
    }
}
