/*
 * Builds the home tab as a one-row list whose only row is a HomeRvHeaderView. Two LiveData streams
 * of the activity-scoped view model fill it: the resource stream binds everything, and the
 * home-data stream rebinds only the delivery banner and, when present, the resources. Pull to
 * refresh calls getHomeIndex, and both streams end the refresh. Scrolling swaps the title between
 * two looks and, with it, the status bar style; the tab sets that style only while it is visible,
 * because the status bar belongs to the host activity.
 */
package com.meldelor.coin.client.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.MainActivity
import com.meldelor.coin.client.activity.MyDetailsActivity
import com.meldelor.coin.client.activity.withdraw.WithdrawActivity
import com.meldelor.coin.client.bean.resource.HomeResourceZipBean
import com.meldelor.coin.client.databinding.FragmentHomeBinding
import com.meldelor.coin.client.viewmodel.MainActivityViewModel
import com.meldelor.coin.client.viewmodel.home.HomeViewModel
import com.meldelor.coin.client.widgets.home.EmptyFooterView
import com.meldelor.coin.client.widgets.home.HomeRvHeaderView
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.fragment.BaseFragment
import com.meldelor.coin.lib.google.pay.GoogleBillingStateUtil
import com.meldelor.coin.lib.util.StatusBarUtil
import com.meldelor.coin.lib.util.store.UserInfoStore
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.messenger.Observer

/**
 * Home tab of the US market (tab 0 of USMainActivityProxy). The list holds one row, the
 * HomeRvHeaderView (scan entry, expert appraisal, banners), fed by the home index that the
 * activity-scoped MainActivityViewModel loads. Pulling the list up past its end opens the
 * Transaction tab.
 */
class HomeFragment : BaseFragment<HomeViewModel, FragmentHomeBinding>() {

    /**
     * Taken from the host activity's ViewModelProvider, so it is the same instance anything else
     * using that provider receives. It stays null if initView found no host activity.
     */
    private var mainViewModel: MainActivityViewModel? = null
    /**
     * Created in initView and released in onDestroyView. Observers reach the row through this
     * field with null-checked calls, so before initView they do nothing.
     */
    private var headerView: HomeRvHeaderView? = null

    /** True once the list has scrolled past the title bar, which then shows its folded look. */
    private var titleFolded = false
    /**
     * Makes checkIdentityGuide run once per fragment instance, on the first resource result, even
     * though that stream can emit many times.
     */
    private var identityGuideChecked = false

    override fun initView() {
        // Without a host activity nothing is set up, and mainViewModel and headerView stay null.
        val activity = hostActivity ?: return
        mainViewModel = ViewModelProvider(activity)[MainActivityViewModel::class.java]

        // The spacer takes the real status bar height, so the title bar starts below the status
        // bar.
        binding.viewStatusBar.layoutParams = binding.viewStatusBar.layoutParams.apply {
            height = StatusBarUtil.getStatusBarHeight(activity)
        }

        val header = HomeRvHeaderView(activity)
        headerView = header
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = SingleViewAdapter(header)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Folds once the list has scrolled further than the title bar is tall. With a 150
                // px title bar, an offset of 151 folds it and 150 or less unfolds it.
                updateTitleFold(recyclerView.computeVerticalScrollOffset() > binding.clTitleBar.height)
            }
        })
        // Sets the unfolded look and its status bar style before any scrolling happens.
        updateTitleFold(false)

        binding.refreshRootView.setOnRefreshListener { reloadHome() }
        // Load-more is enabled for the footer's pull-up gesture; no load-more listener is set
        // here, and finishRefreshSafely also calls finishLoadMore to end that state.
        binding.refreshRootView.setEnableLoadMore(true)
        binding.refreshRootView.setRefreshFooter(EmptyFooterView(activity).apply {
            setLoadMoreCallback { state ->
                // 19: pulled past the threshold and released
                if (state == 19) {
                    MainActivity.launch(hostActivity, 4)
                }
            }
        })

        binding.ivMy.setOnSafeClick { MyDetailsActivity.start(hostActivity) }

        binding.withdrawGuideContainer.visibility = View.GONE
        binding.withdrawGuide.setOnSafeClick {
            hostActivity?.let { it.startActivity(Intent(it, WithdrawActivity::class.java)) }
        }
        binding.withdrawGuideClose.setOnSafeClick {
            setWithdrawGuideVisible(false)
            viewModel.delWithdrawGuide()
        }

        // Banner visibility starts from the current subscription state; the listener in initData
        // updates it on later changes.
        header.updateBannerVisibility(GoogleBillingStateUtil.isSubscribed())
        header.retryCheckAdBanner(viewLifecycleOwner.lifecycleScope)
    }

    override fun initData() {
        mainViewModel?.getHomeResourceLiveData()?.observe(this) {
            // Runs before the type check, so the refresh ends even when the value is not a
            // HomeResourceZipBean.
            finishRefreshSafely()
            val data = it as? HomeResourceZipBean ?: return@observe
            headerView?.bindTopBanner(data)
            headerView?.bindResources(data)
            headerView?.bindDeliveryBanner(data.homeDataBean)
            // The guide shows only when the flag equals 1; any other value, or a missing index,
            // hides it.
            setWithdrawGuideVisible(data.homeIndexBean?.isShowWithdrawGuide == 1)
            if (!identityGuideChecked) {
                identityGuideChecked = true
                headerView?.checkIdentityGuide()
            }
        }
        mainViewModel?.getHomeDataLiveData()?.observe(this) {
            finishRefreshSafely()
            val data = it as? HomeResourceZipBean ?: return@observe
            headerView?.bindDeliveryBanner(data.homeDataBean)
            // Resource bits come only with a refresh; without them the banners keep their items.
            if (data.resourceBitsBean != null) {
                headerView?.bindResources(data)
            }
        }
        // Any emission hides the guide. This matches the close button, which hides the guide
        // locally before asking the view model to delete it.
        viewModel.getWithdrawGuide().observe(this) {
            setWithdrawGuideVisible(false)
        }

        GoogleBillingStateUtil.bindSubscribeChangeListener(viewLifecycleOwner) {
            headerView?.updateBannerVisibility(GoogleBillingStateUtil.isSubscribed())
        }
        // Avatar changed
        Messenger.getInstance().observe(this, 10003, object : Observer() {
            override fun onReceive(data: Bundle) {
                loadAvatar()
            }
        })
        // First recognition done: the scan entry stops breathing
        Messenger.getInstance().observe(this, 10006, object : Observer() {
            override fun onReceive(data: Bundle) {
                headerView?.stopBreathAnimation()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        loadAvatar()
        // The status bar belongs to the activity, so a hidden tab must not set it; onHiddenChanged
        // covers tab switches, which show and hide the fragment without resuming it.
        if (!isHidden) {
            updateStatusBar()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            updateStatusBar()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released after super.onDestroyView; headerView keeps pointing at the old row until the
        // next initView replaces it.
        headerView?.release()
    }

    private fun loadAvatar() {
        // The binding needs a view, and the Messenger callback can arrive when there is none, so
        // the call returns early in that case.
        view ?: return
        binding.ivMy.loadImage(UserInfoStore.getUserInfo()?.headimgurl, R.mipmap.util_ic_launcher)
    }

    private fun updateTitleFold(folded: Boolean) {
        titleFolded = folded
        binding.ivTitleBg.visibility = if (folded) View.GONE else View.VISIBLE
        binding.ivTitleLogo.visibility = if (folded) View.GONE else View.VISIBLE
        binding.ivTitleBgFold.visibility = if (folded) View.VISIBLE else View.GONE
        binding.ivTitleLogoFold.visibility = if (folded) View.VISIBLE else View.GONE
        if (!isHidden) {
            updateStatusBar()
        }
    }

    /** Dark status bar text on the folded (light) title, light text over the header image. */
    fun updateStatusBar() {
        val activity = hostActivity ?: return
        if (titleFolded) {
            StatusBarUtil.makeStatusBarLight(activity)
        } else {
            StatusBarUtil.makeStatusBarDark(activity)
        }
    }

    fun finishRefreshSafely() {
        view ?: return
        // runCatching swallows any exception from either finish call, so the observers that call
        // this method are never stopped by it.
        runCatching {
            binding.refreshRootView.finishRefresh()
            binding.refreshRootView.finishLoadMore()
        }
    }

    /** Reloads the home index (info, home data and the "home" resource bits). */
    fun reloadHome() {
        mainViewModel?.getHomeIndex()
    }

    /**
     * Shows or hides the container together with the guide and its close button, and does nothing
     * when there is no view.
     */
    fun setWithdrawGuideVisible(visible: Boolean) {
        view ?: return
        binding.withdrawGuideContainer.visibility = if (visible) View.VISIBLE else View.GONE
        binding.withdrawGuide.visibility = if (visible) View.VISIBLE else View.GONE
        binding.withdrawGuideClose.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Holds one full-width view as the only row of the list. */
    private class SingleViewAdapter(private val view: View) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * The same view is handed out every time a holder is created. A view can have only one
         * parent, so it is first detached from whatever list holds it.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            (view.parent as? ViewGroup)?.removeView(view)
            view.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            return object : RecyclerView.ViewHolder(view) {}
        }

        /**
         * Nothing is bound here: the row's content is set directly through the header view's own
         * methods.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        }

        override fun getItemCount(): Int = 1
    }
}
