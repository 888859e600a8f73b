/*
 * Base fragment that builds its ViewModel and ViewBinding once per instance through an
 * Initializer, then runs initView and initData once after the first view exists. Flags guard both
 * steps, and only onDestroy clears them, so a view recreated from the back stack reuses the same
 * binding. ViewModel LiveData drives a LoadingDialog that is created lazily on the host activity.
 */
package com.meldelor.coin.lib.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.meldelor.coin.lib.base.activity.BaseReportActivity
import com.meldelor.coin.lib.base.util.Initializer
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.StatusBarUtil
import com.meldelor.coin.lib.widgets.dialog.LoadingDialog

abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding> : Fragment() {

    /**
     * Set only after binding succeeds and kept across onDestroyView, so onCreateView returns the
     * existing root instead of inflating again.
     */
    private var viewBound = false
    private var initialized = false

    /**
     * ViewBinding
     */
    protected lateinit var binding: VB

    /**
     * ViewModel
     */
    protected lateinit var viewModel: VM

    /**
     * 宿主 Activity
     */
    private var activity: AppCompatActivity? = null

    /**
     * 懒加载的显示控制Dialog
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * 辅助工具类
     */
    private val initializer: Initializer<VB> by lazy { createInitializer(this) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the host is not an AppCompatActivity, in which case showLoading creates no
        // dialog.
        activity = context as? AppCompatActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            // If setupViewModel throws, viewBound stays false, so the next onCreateView call
            // retries the whole setup.
            if (!viewBound) {
                setupViewModel(inflater, container)
                viewBound = true
            }
            return binding.root
        } catch (e: Exception) {
            e.printStackTrace()
            onCreateViewError(e)
            // After a failure, this falls back to Fragment's default view instead of crashing the
            // host.
            return super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    /**
     * View 创建失败回调
     *
     * 默认不做任何事情
     */
    open fun onCreateViewError(e: Exception) {
        // 默认不做任何事情
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            if (!initialized) {
                // Set before the calls, so an initView or initData that throws is not retried on
                // the next view creation.
                initialized = true
                initView()
                initData()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            onInitError(e)
        }
    }

    /**
     * 初始化失败回调
     *
     * 默认不做任何事情
     */
    open fun onInitError(e: Exception) {
        // 默认不做任何事情
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resetting here rather than in onDestroyView keeps the binding and init state for
        // back-stack view recreation.
        viewBound = false
        initialized = false
    }

    /**
     * 数据初始化
     */
    abstract fun initData()

    /**
     * 全局基础初始化操作
     * 初始化所有View控件
     */
    abstract fun initView()

    /**
     * 创建 Initializer
     *
     * @return Initializer
     */
    private fun createInitializer(fragment: BaseFragment<VM, VB>): Initializer<VB> {
        return Initializer(fragment)
    }

    /**
     * 通过 Initializer 创建 ViewModel 与 ViewBinding，并观察加载状态
     */
    private fun setupViewModel(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) {
        viewModel = initializer.createViewModel(this)
        binding = initializer.inflateBinding(inflater, container, false)
        // 观察 ViewModel 的加载状态
        viewModel
            .loadingStatus
            .observe(this) { onLoadingFinished(it) }

        // Observers use the fragment itself, not its view lifecycle, as owner, and setup runs once
        // per instance, so they are not registered again when the view is recreated.
        viewModel
            .loadingMessage
            .observe(this) { showLoading(it) }

        // Only adjusts a dialog that already exists, so a value emitted before the first
        // showLoading does not reach it.
        viewModel
            .loadingVisible
            .observe(this) { answer ->
                if (loadingDialog != null) {
                    loadingDialog?.apply {
                        setCancelable(answer)
                        setCanceledOnTouchOutside(answer)
                    }
                }
            }
    }

    /**
     * Any loadingStatus value, true or false, dismisses the dialog.
     */
    private fun onLoadingFinished(visible: Boolean) {
        dismissLoading()
    }

    /**
     * 控制兼容状态栏的View的高度，适用于子fragment的顶部布局与正文的高度适配
     * @param statusBarSpan 状态栏占位的 View
     */
    fun setStatusBarSpanHeight(statusBarSpan: View) {
        // Reassigning the params requests a new layout so the status bar height takes effect.
        statusBarSpan.layoutParams?.apply {
            height = StatusBarUtil.getStatusBarHeight(ContextHolder.getApplication())
        }.also {
            statusBarSpan.layoutParams = it
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Visibility changes are forwarded only once the fragment is resumed; hints set earlier
        // are not reported.
        if (isResumed) {
            onUserVisibleChanged(isVisibleToUser)
        }
    }

    open fun onUserVisibleChanged(isVisibleToUser: Boolean) {

    }

    /**
     * Lets callers check before touching viewModel, which throws if read before onCreateView has
     * set it.
     */
    fun isViewModelInitialized(): Boolean = ::viewModel.isInitialized

    protected fun getHostActivity(): AppCompatActivity? = activity

    /**
     * The same host activity as getHostActivity(), for property-style access.
     */
    protected val hostActivity: AppCompatActivity?
        @JvmName("hostActivityOrNull") get() = activity

    fun getSourceId(): String? {
        return activity.let {
            // Gives the host's sourceId only when it is a BaseReportActivity; otherwise, including
            // when no host was attached, null.
            if (activity is BaseReportActivity) (activity as BaseReportActivity).sourceId
            else null
        }
    }

    fun showLoading(text: String? = null) {
        val activity = getHostActivity()
        // The dialog is created on first use and then reused; with no AppCompatActivity host the
        // call shows nothing, and a null text becomes an empty tip.
        if (loadingDialog == null && activity != null) {
            loadingDialog = LoadingDialog(activity)
        }
        loadingDialog?.showWithTip(text ?: "")
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    fun isLoadingShowing(): Boolean {
        return loadingDialog?.isShowing == true
    }
}
