package com.meldelor.coin.lib.base.activity

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.R
import com.meldelor.coin.lib.base.listener.OnGoogleAdInterceptListener
import com.meldelor.coin.lib.base.util.Initializer
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.base.util.KeyboardDisPathTouchUtil
import com.meldelor.coin.lib.util.StatusBarUtil
import com.therouter.TheRouter

@Suppress("unused")
abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding> : AncestorsActivity(), OnGoogleAdInterceptListener {
    protected var traceId: String? = null
    protected lateinit var mContext: AppCompatActivity

    /**
     * This activity as AppCompatActivity (mContext), for callers that need a context or activity.
     */
    val context2: AppCompatActivity
        @JvmName("context2") get() = mContext

    fun getContext2(): AppCompatActivity = mContext
    protected lateinit var binding: VB
    protected lateinit var viewModel: VM

    override fun shouldIntercept(): Boolean {
        return false
    }

    private val initializer by lazy { Initializer<VB>(this) }

    private fun initViewModel() {
        //创建ViewModel
        viewModel = initializer.createViewModel(this)
        //创建ViewBinding
        binding = initializer.createViewBinding(layoutInflater)
        //监听来自ViewModel的UI请求
        viewModel.run {
            // Any emitted loadingStatus value dismisses the dialog, whatever the value is.
            loadingStatus.observe(this@BaseActivity) {
                dismissLoading()
            }
            loadingMessage.observe(this@BaseActivity) {
                this@BaseActivity.showLoading(it)
            }
            // loadingVisible sets only whether the dialog can be cancelled, not whether it is
            // shown.
            loadingVisible.observe(this@BaseActivity) {
                setCancelableDialog(it)
            }
        }
    }

    open fun initStatusBar() {
        StatusBarUtil.makeStatusBarLight(this)
    }

    fun initLeftIcon(@DrawableRes resId: Int, leftIconClick: ((View) -> Unit)? = null) {
        val backIcon = findViewById<ImageView>(R.id.ivBack)!!
        // A resId of 0 hides the back icon.
        if (resId != 0) {
            backIcon.visibility = View.VISIBLE
            backIcon.setImageResource(resId)
            leftIconClick?.let {
                backIcon.setOnSafeClick(it)
            }
        } else {
            backIcon.visibility = View.GONE
            // The empty listener replaces any click action set earlier.
            backIcon.setOnSafeClick { }//占位
        }
    }

    fun setTranslucentViewSpan(statusBarSpan: View) {
        val params = statusBarSpan.layoutParams
        // If the view has no layout params, the height is left unset. mContext is assigned in
        // onCreate, so calling this earlier throws.
        params?.height = StatusBarUtil.getStatusBarHeight(mContext)
        statusBarSpan.layoutParams = params
    }

    fun setRightIconOperation(@DrawableRes resId: Int, rightIconOnClick: ((View) -> Unit)) {
        findViewById<ImageView>(R.id.ivOperationRight)?.apply {
            setImageResource(resId)
            visibility = View.VISIBLE
            setOnSafeClick(rightIconOnClick)
        }
    }

    fun setRightTitleOperation(rightTitle: CharSequence?, rightTitleOnClick: ((View) -> Unit)) {
        findViewById<TextView>(R.id.tvOperationRight)?.apply {
            text = rightTitle
            visibility = View.VISIBLE
            setOnSafeClick(rightTitleOnClick)
        }
    }

    fun setRightTitleColor(@ColorInt colorInt: Int) {
        findViewById<TextView>(R.id.tvOperationRight)?.apply {
            setTextColor(colorInt)
        }
    }

    fun setActivityTitle(title: String?) {
        // This replaces any back-icon click set by initLeftIcon with onBackPressed.
        findViewById<View>(R.id.ivBack)?.setOnSafeClick {
            onBackPressed()
        }
        findViewById<TextView>(R.id.tvActivityTitle)?.apply {
            text = title
        }
    }

    open fun isKeyboardDispatchEnabled(): Boolean {
        return true
    }

    /**
     * 事件分发
     */
    override fun dispatchTouchEvent(me: MotionEvent): Boolean {
        // An exception while dispatching is swallowed, and false reports the touch as not handled.
        return try {
            if (isKeyboardDispatchEnabled()) {
                KeyboardDisPathTouchUtil.dispatchTouchEvent(this, me)
            }
            super.dispatchTouchEvent(me)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 异常处理
     */
    open fun onInitError(e: Exception) {
    }

    abstract fun initData()

    abstract fun initView()

    /**
     * Order matters. ViewModel and binding must exist before setContentView, and initView runs
     * before initData. Any exception goes to onInitError and the activity stays open, possibly
     * without content.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /** 这里将try {} catch捕捉应用因初始化异常而异常 **/
        try {
            mContext = this
            WPTLogger.debug("currentActivity------", localClassName)
            // Injection runs before initViewModel, so injected fields are set before the ViewModel
            // and views are created.
            TheRouter.inject(this)
            //初始化ViewModel
            initViewModel()
            //配置视图
            setContentView(binding.root)
            traceId = intent?.getStringExtra("traceId")
            WPTLogger.error("tag--", "traceId = $traceId")
            initStatusBar()
            initView()
            initData()
        } catch (e: Exception) {
            e.printStackTrace()
            onInitError(e)
        }
    }
}
