/*
 * Chooses the tab proxy once in initView and keeps it for the activity's life; tab requests arrive
 * as an int extra, through the start intent or onNewIntent, and both go through
 * selectTabFromIntent and then the proxy's handleIntent. Home results from the view model flow
 * into HomeDialogManager, and homeIndexLoaded makes onRestart refresh only after the first index.
 * Every companion entry point ends in the three-argument launch, the only place the intent is
 * built.
 */
package com.meldelor.coin.client.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.meldelor.coin.client.activity.main.IMainActivityProxy
import com.meldelor.coin.client.activity.main.OthersMainActivityProxy
import com.meldelor.coin.client.activity.main.USMainActivityProxy
import com.meldelor.coin.client.bean.ChangeAreaBean
import com.meldelor.coin.client.bean.HomeIndexBean
import com.meldelor.coin.client.bean.resource.HomeResourceZipBean
import com.meldelor.coin.client.databinding.ActivityMainBinding
import com.meldelor.coin.client.util.firebase.MessagingService
import com.meldelor.coin.client.util.resource.HomeDialogManager
import com.meldelor.coin.client.viewmodel.MainActivityViewModel
import com.meldelor.coin.client.widgets.dialog.TestConfigDialog
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.ConfigCenter
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.util.main.MainTypeUtil

/**
 * The tab host. The tabs themselves are built by an [IMainActivityProxy] chosen by market: the US
 * market gets [USMainActivityProxy] (Home, Transaction, Collection, My), other markets
 * [OthersMainActivityProxy]. On creation it loads the home index (info, home data and the "home"
 * resource bits) and lets [HomeDialogManager] show at most one home dialog per load.
 *
 * External tab indexes (see [USMainActivityProxy.selectTab]): 0 Home, 3 Collection,
 * 4 Transaction, 5 My.
 */
class MainActivity : BaseActivity<MainActivityViewModel, ActivityMainBinding>(),
    HomeDialogManager.OnHomeDialogManagerListener {

    companion object {
        private const val EXTRA_TAB = "tab"
        private const val EXTRA_ACTIVE = "active"

        fun launch(context: Context?) {
            launch(context, null, null)
        }

        fun launch(context: Context?, tab: Int?) {
            launch(context, tab, null)
        }

        fun launch(context: Context?, tab: Int?, active: String?) {
            // A null context starts nothing, so callers may pass a nullable one.
            if (context == null) return
            val intent = Intent(context, MainActivity::class.java)
            // An existing main screen is brought back to the front (screens above it are closed)
            // and gets the tab through onNewIntent.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // Starting from a non-Activity context, such as the application, needs NEW_TASK, or
            // startActivity throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // Without a tab no extra is set and the current tab stays; e.g. launch(context, 4)
            // opens Transaction.
            tab?.let { intent.putExtra(EXTRA_TAB, it) }
            active?.let { intent.putExtra(EXTRA_ACTIVE, it) }
            context.startActivity(intent)
        }

        /**
         * start, openTab and startWithTab all forward to launch with no active value.
         */
        fun start(context: Context?) {
            launch(context)
        }

        fun start(context: Context?, tab: Int?) {
            launch(context, tab)
        }

        fun openTab(context: Context?, tab: Int?) {
            launch(context, tab)
        }

        fun startWithTab(context: Context?, tab: Int?) {
            launch(context, tab)
        }
    }

    private lateinit var mainProxy: IMainActivityProxy
    private var homeDialogManager: HomeDialogManager? = null
    private var homeIndexLoaded = false

    fun getBinding2(): ActivityMainBinding = binding

    fun getViewBinding(): ActivityMainBinding = binding

    /**
     * True while one of the home dialogs (or the jump-mapping dialog of AppCacheManager) is shown.
     */
    fun isHomeDialogShowing(): Boolean {
        // == true turns a null manager into false.
        return homeDialogManager?.isDialogShowing() == true
    }

    override fun initView() {
        // Case-insensitive, so "us" also picks the US proxy; any other area, null included, gets
        // the others proxy.
        mainProxy = if ("US".equals(MainTypeUtil.getArea(), ignoreCase = true)) {
            USMainActivityProxy(this)
        } else {
            OthersMainActivityProxy(this)
        }
        // Fragments restored by the FragmentManager are handed to the proxy, so it hides and shows
        // the restored instances instead of adding new ones.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            mainProxy.registerFragment(fragment)
        }
        homeDialogManager = HomeDialogManager(this, this)

        // Views are built first, so the tab selection and intent handling that follow act on a
        // set-up proxy.
        mainProxy.initViews()
        selectTabFromIntent(intent)
        mainProxy.handleIntent(intent)

        if (ConfigCenter.instance.isDebugMode()) {
            binding.tvTestConfig.visibility = View.VISIBLE
            binding.tvTestConfig.setOnSafeClick {
                TestConfigDialog(this).show()
            }
        } else {
            binding.tvTestConfig.visibility = View.GONE
        }
    }

    override fun initData() {
        viewModel.getHomeResourceLiveData().observe(this) {
            // A value that is not a HomeResourceZipBean passes null, so the manager gets no beans.
            onHomeIndexLoaded(it as? HomeResourceZipBean)
        }
        viewModel.getHomeDataLiveData().observe(this) {
            // Refreshed home data carries no home index, so only the home-data and resource
            // dialogs can follow from it.
            val data = it as? HomeResourceZipBean ?: return@observe
            homeDialogManager?.showNextDialog(null, data.resourceBitsBean, data.homeDataBean)
        }
        viewModel.getChangeAreaLiveData().observe(this) {
            // A confirmed market switch rebuilds the main screen for the new area.
            if (it is ChangeAreaBean) {
                // Tab 0 is Home; the new instance's initView reads the area again and picks its
                // proxy.
                finish()
                launch(this, 0)
            }
        }

        // The observers above are registered before these requests start, so their results reach
        // them.
        viewModel.getHomeIndex()
        viewModel.aiConfigFileCheck()
        viewModel.startDownloadGeminiNano()

        // A push or deep link that arrived while the app was starting is opened now.
        MessagingService.handlePendingJump(this)
    }

    private fun onHomeIndexLoaded(data: HomeResourceZipBean?) {
        // Set even when the load gave no data, so later restarts still refresh.
        homeIndexLoaded = true
        val indexBean: HomeIndexBean? = data?.homeIndexBean
        homeDialogManager?.showNextDialog(indexBean, data?.resourceBitsBean, data?.homeDataBean)
    }

    override fun onRestart() {
        super.onRestart()
        // Coming back to the main screen refreshes the home data (and so the home dialogs).
        if (homeIndexLoaded) {
            viewModel.requestHomeDataAndResourceBits(false)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // The check keeps the lateinit proxy from throwing if an intent arrives before initView;
        // setIntent still stores it.
        if (::mainProxy.isInitialized) {
            selectTabFromIntent(intent)
            mainProxy.handleIntent(intent)
        }
    }

    private fun selectTabFromIntent(intent: Intent?) {
        // hasExtra is needed because getIntExtra would return its default 0 and switch to Home for
        // intents with no tab.
        if (intent?.hasExtra(EXTRA_TAB) == true) {
            mainProxy.selectTab(intent.getIntExtra(EXTRA_TAB, 0))
        }
    }

    override fun onMainPageSwitch(type: String, changeArea: ChangeAreaBean?) {
        // The dialog's switch request goes to the view model; a confirmed change returns through
        // getChangeAreaLiveData.
        viewModel.changeAppUi(type, changeArea)
    }

    override fun onDestroy() {
        // Dialogs are dismissed before super.onDestroy so none is left attached to the closing
        // window.
        homeDialogManager?.dismissAllDialogs()
        super.onDestroy()
    }
}
