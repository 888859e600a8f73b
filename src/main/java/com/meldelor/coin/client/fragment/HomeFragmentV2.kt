/*
 * Runs the home tab. initView obtains the activity-scoped MainActivityViewModel, routes the scan,
 * profile, appraisal and free-trial entries, and starts a breathing animation on the scan entry
 * until a first identification has happened. initData then binds subscription state, avatar
 * refresh messages and two LiveData streams; both streams end in bindClockIn, which shows the
 * clock-in banner. initData depends on mainViewModel having been set in initView. onResume and
 * onHiddenChanged send exposure reports for the free-trial and appraisal views and set the tab
 * state to false whenever the tab becomes visible.
 */
package com.meldelor.coin.client.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.ApplyAppraisalActivity
import com.meldelor.coin.client.activity.CoinRecognitionCameraActivity
import com.meldelor.coin.client.activity.MyDetailsActivity
import com.meldelor.coin.client.activity.pay.SubscriberOpenVipActivity
import com.meldelor.coin.client.bean.resource.HomeDataBean
import com.meldelor.coin.client.bean.resource.HomeResourceZipBean
import com.meldelor.coin.client.databinding.FragmentHomeV2Binding
import com.meldelor.coin.client.dialog.recognition.ClockDialogManager
import com.meldelor.coin.client.util.animation.BreathAnimationUtil
import com.meldelor.coin.client.util.config.AppConfig
import com.meldelor.coin.client.viewmodel.MainActivityViewModel
import com.meldelor.coin.client.viewmodel.home.HomeViewModel
import com.meldelor.coin.extensions.setOnClick
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.imageloader.loadUrlOrDefault
import com.meldelor.coin.lib.UrlConstants
import com.meldelor.coin.lib.base.fragment.BaseFragment
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.base.util.report.ReportConfigUtil
import com.meldelor.coin.lib.google.firebaseanalytics.FirebaseAnalyticsUtil
import com.meldelor.coin.lib.google.pay.GoogleBillingStateUtil
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.StatusBarUtil
import com.meldelor.coin.lib.util.route.JumpPageUtil
import com.meldelor.coin.lib.util.store.UserInfoStore
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.messenger.Observer
import com.brabenor.wpt.lib.trace.Trace

class HomeFragmentV2 : BaseFragment<HomeViewModel, FragmentHomeV2Binding>() {

    private val logTag = "HomeFragmentV2"
    /**
     * Scoped to the host activity, so it shares one instance with the activity and its other
     * fragments. It stays null if hostActivity was null in initView, and then the LiveData
     * bindings and tab-state updates quietly do nothing.
     */
    private var mainViewModel: MainActivityViewModel? = null
    private var breathAnimation: BreathAnimationUtil? = null
    /**
     * Loaded from local store in initView. It is true once an identification has been done, which
     * turns off the scan-entry breathing animation.
     */
    private var guideShown = false
    private var createTime: Long = System.currentTimeMillis()

    override fun initView() {
        FirebaseAnalyticsUtil.logEvent("front_page_show")
        // 获取 ActivityViewModel
        hostActivity?.let { act ->
            mainViewModel = ViewModelProvider(act).get(MainActivityViewModel::class.java)
        }

        // Gives the spacer exactly the status bar height, so the content below starts under the
        // system bar.
        binding.viewStatusBar.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            StatusBarUtil.getStatusBarHeight(hostActivity)
        )

        binding.llScanning.setOnClick {
            AppReportManager.appReportClick("300030")
            CoinRecognitionCameraActivity.startCamera(hostActivity)
        }

        binding.ivMy.setOnClick {
            MyDetailsActivity.start(hostActivity)
        }

        // 鉴定点击：鉴定师打开鉴定页面，否则跳转鉴定提交页
        binding.layoutExpertAppraisalView.setOnClick {
            // Null user info counts as not a teacher, so users with no stored info go to the
            // submission page.
            val userInof = UserInfoStore.getUserInfo()
            if (userInof?.isTeacher == true) {
                JumpPageUtil.openWebPage(hostActivity, UrlConstants.appraiserIdentListUrl)
            } else {
                // "36" matches the exposure reports sent for this view in onResume and
                // onHiddenChanged. Likewise, "35" below matches the free-trial exposure.
                ReportConfigUtil.config = "36"
                ApplyAppraisalActivity.start(hostActivity, null, null, true)
            }
        }

        // 免费试用点击跳转会员订阅页
        binding.clFree7Day.setOnClick {
            ReportConfigUtil.config = "35"
            SubscriberOpenVipActivity.start(hostActivity, 1)
        }
        // Defaults to false when the key is missing, so the animation runs on a fresh install.
        guideShown = LocalStore.getDefault().getBool(
            "local_store_identify_first",
            false
        )

        // Must come after the flag is read, because setupBreathAnimation returns at once when
        // guideShown is true.
        setupBreathAnimation()
        AppConfig.instance.appReportLaunch("104012", "非美区的HomeFragmentV2 初始化完毕")
    }

    // 会员状态与头像更新监听
    private fun observeAvatarAndBilling() {
        val billing = GoogleBillingStateUtil
        // Applied once here, so the free-trial layout matches the current state even before any
        // change is delivered.
        binding.clFree7Day.visibility = if (billing.isSubscribed()) View.GONE else View.VISIBLE

        billing.bindSubscribeChangeListener(viewLifecycleOwner) {
            binding.clFree7Day.visibility =
                if (billing.isSubscribed()) View.GONE else View.VISIBLE
            // This toggles the clock banner on subscription state alone and does not check
            // clockInImgUrl, which bindClockIn does.
            binding.ivTopBannerClock.visibility = if (!billing.isSubscribed()) View.VISIBLE else View.GONE
        }

        // Message 10003 reloads the avatar. The subscription is tied to the view lifecycle, so it
        // ends with the view.
        Messenger.getInstance().observe(
            viewLifecycleOwner,
            10003,
            object : Observer() {
                override fun onReceive(data: Bundle) {
                    loadUrlOrDefault(
                        binding.ivMy,
                        UserInfoStore.getUserInfo()?.headimgurl,
                        R.mipmap.util_ic_launcher
                    )
                }
            }
        )
    }

    private fun setupBreathAnimation() {
        if (guideShown) return

        // Only the first call creates the animation and registers the 10006 observer. Any later
        // call just restarts the existing animation.
        if (breathAnimation == null) {
            breathAnimation = BreathAnimationUtil(binding.llScanningContainer)
            // 首次识别完成后停止扫描入口的呼吸动画
            Messenger.getInstance().observe(
                viewLifecycleOwner,
                10006,
                object : Observer() {
                    override fun onReceive(data: Bundle) {
                        // Skips repeated 10006 messages after the animation has already been
                        // stopped.
                        if (guideShown) return
                        onScanGuideDismissed()
                    }
                }
            )
        }
        breathAnimation?.start()
    }

    private fun onScanGuideDismissed() {
        breathAnimation?.cancel()
        guideShown = true
    }

    override fun initData() {
        observeAvatarAndBilling()

        // The safe cast turns any other payload into null, and bindHomeResource then returns
        // without changing anything.
        mainViewModel?.getHomeResourceLiveData()?.observe(
            viewLifecycleOwner
        ) { resourceData ->
            bindHomeResource(resourceData as? HomeResourceZipBean)
        }

        // This stream also yields HomeResourceZipBean. Since both streams call bindClockIn,
        // whichever emits last decides the banner.
        mainViewModel?.getHomeDataLiveData()?.observe(
            viewLifecycleOwner
        ) { resourceData ->
            bindFreeTrialData(resourceData as? HomeResourceZipBean)
        }
    }

    private fun bindHomeResource(resourceData: HomeResourceZipBean?) {
        val data = resourceData ?: return
        // The banner background is replaced only when coverList is non-empty. Otherwise the
        // layout's default image stays.
        if (ObjectUtils.isNotEmpty(data.homeIndexBean?.coverList)) {
            loadUrlOrDefault(
                binding.ivTopBannerBg,
                data.homeIndexBean?.coverList?.phone,
                R.drawable.bg_home_us_header
            )
        }
        bindClockIn(data.homeDataBean)
    }

    private fun bindFreeTrialData(resourceData: HomeResourceZipBean?) {
        val data = resourceData ?: return
        // Called whatever the subscription state; visibility is controlled separately by the
        // billing code.
        binding.clFree7Day.showFreeLayout()
        bindClockIn(data.homeDataBean)
    }

    private fun bindClockIn(homeData: HomeDataBean?) {
        // Cases: empty URL hides the banner. A URL with an active subscription also hides it. A
        // URL without a subscription shows and loads it.
        if (ObjectUtils.isNotEmpty(homeData?.clockInImgUrl)) {
            val billing = GoogleBillingStateUtil
            if (billing.isSubscribed()) {
                binding.ivTopBannerClock.visibility = View.GONE
            } else {
                binding.ivTopBannerClock.visibility = View.VISIBLE
                binding.ivTopBannerClock.loadUrl(homeData?.clockInImgUrl)
                // Captured at bind time; for example, a null clockInDays becomes 0. Each rebind
                // replaces the click listener with fresh values.
                val clockInDays = homeData?.clockInDays ?: 0
                binding.ivTopBannerClock.setOnClick {
                    ClockDialogManager.showClockDialog(hostActivity, clockInDays, homeData?.clockInCode ?: "", null)
                }
            }
        } else {
            binding.ivTopBannerClock.visibility = View.GONE
        }
    }

    /**
     * Covers the tab being shown again via show/hide, which does not trigger onResume.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // 曝光埋点
        if (!hidden) {
            if (binding.clFree7Day.visibility == View.VISIBLE) {
                WPTLogger.debug(logTag, "onHiddenChanged：sub appReportVisit")
                AppReportManager.appReportVisit(
                    "1020",
                    "35"
                )
            }

            if (binding.layoutExpertAppraisalView.visibility == View.VISIBLE) {
                WPTLogger.debug(logTag, "onHiddenChanged：appraisal appReportVisit")
                AppReportManager.appReportVisit(
                    "1021",
                    "36"
                )
            }

            // Run on every show, so the shared view model learns that this tab is now visible.
            mainViewModel?.updateTabState(false)
        }
    }

    override fun onResume() {
        super.onResume()
        loadUrlOrDefault(
            binding.ivMy,
            UserInfoStore.getUserInfo()?.headimgurl,
            R.mipmap.util_ic_launcher
        )

        binding.layoutExpertAppraisalView.updateData()

        Trace.writeLog("非美区的HomeFragmentV2 tab可见了")

        // onResume also fires for a hidden fragment. The isHidden check sends exposure reports
        // only for the visible tab, and a later show reports through onHiddenChanged instead.
        if (binding.clFree7Day.visibility == View.VISIBLE && !isHidden) {
            WPTLogger.debug(logTag, "onResume：sub appReportVisit")
            AppReportManager.appReportVisit(
                "1020",
                "35"
            )
        }

        if (binding.layoutExpertAppraisalView.visibility == View.VISIBLE && !isHidden) {
            WPTLogger.debug(logTag, "onResume：appraisal appReportVisit")
            AppReportManager.appReportVisit(
                "1021",
                "36"
            )
        }

        if (!isHidden) {
            mainViewModel?.updateTabState(false)
        }
    }

    override fun onCreateViewError(throwable: Exception) {
        super.onCreateViewError(throwable)
        // Logs the full stack trace after the base class has handled the error.
        Trace.writeLog("非美区的HomeFragmentV2 onCreateViewException ${Log.getStackTraceString(throwable)}")
    }

    override fun onInitError(throwable: Exception) {
        super.onInitError(throwable)
        Trace.writeLog("非美区的HomeFragmentV2 onViewCreatedException ${Log.getStackTraceString(throwable)}")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the animation with the view; the instance itself is kept, so setupBreathAnimation
        // will not re-register the 10006 observer.
        breathAnimation?.cancel()
    }
}
