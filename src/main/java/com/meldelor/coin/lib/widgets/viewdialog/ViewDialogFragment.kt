/*
 * Shows an inflated content layout as a bottom-anchored dialog inside a fragment. After layout,
 * the content slides up from its own height to zero while the root background fades from
 * transparent to a 40% black scrim. Dismissal reverses this and then pops the fragment back stack.
 * Layout id, gravity and both cancel flags are read from arguments in onCreate. Back press and
 * root taps both go through dismissWithAnimation, and each lifecycle callback is forwarded to
 * lifecycleDelegate when one is set.
 */
package com.meldelor.coin.lib.widgets.viewdialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.widgets.R

class ViewDialogFragment : Fragment() {

    private lateinit var rootView: View
    private lateinit var layoutDialogRoot: FrameLayout
    private var layoutRes: Int = 0
    private var gravity: Int = 0
    private var cancelable: Boolean = true
    private var canceledOnTouchOutside: Boolean = true

    private var lifecycleDelegate: ViewDialog.DialogLifecycleDelegate? = null
    /**
     * Created disabled. onAttach enables it, onPause and onResume toggle it so only a resumed
     * dialog consumes back presses, and onDestroy removes it. When not cancelable, it stays
     * enabled and swallows the press without dismissing.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            if (cancelable) {
                // Disabling first lets a further back press during the exit slide pass on to the
                // dispatcher's next callback.
                isEnabled = false
                dismissWithAnimation()
            }
        }
    }

    private val scrimColor = Color.parseColor("#66000000") // 40% 黑色
    private val argbEvaluator = ArgbEvaluator()
    private var entryStarted = false
    private var dismissing = false

    private fun dismissWithAnimation() {
        // Guards against a second start from back press and outside tap together, which would run
        // two exit animators and pop the back stack twice.
        if (dismissing) return
        dismissing = true

        // Starting from the current offset lets a dismiss during the entry slide continue from
        // where the content is, not jump to rest.
        val startY = layoutDialogRoot.translationY
        val endY = layoutDialogRoot.height.toFloat()

        ValueAnimator.ofFloat(startY, endY).apply {
            duration = 200
            interpolator = AccelerateInterpolator()
            addUpdateListener {
                val y = it.animatedValue as Float
                val fraction = y / endY
                // For example, with height 600 and y at 300, the fraction is 0.5, so the scrim's
                // alpha channel is about halfway from 0x66 to 0x00.
                val alpha = fraction
                // fraction grows towards 1 as the dialog slides out, fading the scrim to transparent
                // delegate color calculation to ArgbEvaluator for proper ARGB interpolation
                val color = argbEvaluator.evaluate(alpha, scrimColor, 0x00000000) as Int
                rootView.setBackgroundColor(color)
                layoutDialogRoot.translationY = y
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // isAdded is checked because the fragment may already be removed when the 200
                    // ms animation ends; entryStarted is reset so showWithAnimation can run again
                    // on this instance.
                    if (isAdded) parentFragmentManager.popBackStack()
                    setEntryStarted(false)
                }
            })
        }.start()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Added without a lifecycle owner, so nothing removes it automatically; onDestroy does
        // that.
        requireActivity().onBackPressedDispatcher.addCallback(onBackPressedCallback)
        onBackPressedCallback.isEnabled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Missing arguments keep the field defaults: no content layout, gravity 0 and both
            // cancel flags true.
            layoutRes = it.getInt("layoutRes", 0)
            gravity = it.getInt("gravity", 0)
            cancelable = it.getBoolean("cancelable", true)
            canceledOnTouchOutside = it.getBoolean("canceledOnTouchOutside", true)
        }

        lifecycleDelegate?.onCreate(savedInstanceState)
        WPTLogger.info("ViewDialogFragment", "onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        WPTLogger.info("ViewDialogFragment", "onCreateView")
        rootView = inflater.inflate(
            R.layout.widgets_view_dialog_fragment, container, false
        )
        layoutDialogRoot = rootView.findViewById<FrameLayout>(R.id.layoutDialogRoot)!!
        // 加载内容布局并加入弹窗容器
        if (layoutRes > 0) {
            val childView = inflater.inflate(layoutRes, container, false)
            layoutDialogRoot.addView(childView, childView.layoutParams)
            // These are the container's params inside rootView, so the cast needs rootView to be a
            // FrameLayout; the gravity places the whole container, not the child.
            val params = layoutDialogRoot.layoutParams as FrameLayout.LayoutParams
            params.gravity = gravity
        }

        if (canceledOnTouchOutside) {
            // Taps that reach rootView without a child consuming them dismiss the dialog.
            rootView.setOnClickListener { dismissWithAnimation() }
        }
        
        return rootView
    }

    override fun onStart() {
        super.onStart()
        lifecycleDelegate?.onStart()
    }

    override fun onResume() {
        super.onResume()
        onBackPressedCallback.isEnabled = true
        lifecycleDelegate?.onResume()
        // 确保对话框在顶层显示
        rootView.bringToFront()
        (rootView.parent as View).requestLayout()
        (rootView.parent as View).invalidate()
    }

    override fun onPause() {
        super.onPause()
        onBackPressedCallback.isEnabled = false
        lifecycleDelegate?.onPause()
    }

    override fun onStop() {
        super.onStop()
        lifecycleDelegate?.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycleDelegate?.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        onBackPressedCallback.remove()
        lifecycleDelegate?.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleDelegate?.onViewCreated(view, savedInstanceState)
        // Posting waits until the container has been measured, since the slide distance is its
        // height.
        layoutDialogRoot.post {
            showWithAnimation()
        }
    }

    private fun showWithAnimation() {
        // Keeps the slide from starting twice until the exit animation resets the flag.
        if (entryStarted) return
        entryStarted = true
        // 初始状态（隐藏底部位置）
        layoutDialogRoot.alpha = 0f // 初始透明
        val targetHeight = layoutDialogRoot.height.toFloat()
        layoutDialogRoot.translationY = targetHeight

        // 设置最终状态（完全显示）
        layoutDialogRoot.alpha = 1f

        // 启动动画
        ValueAnimator.ofFloat(targetHeight, 0f).apply {
            duration = 200
            interpolator = DecelerateInterpolator()
            addUpdateListener { anim ->
                val value = anim.animatedValue as Float
                // With height 600, a value of 150 gives 0.75, so the scrim is three quarters of
                // the way to full while the content is 150 px from rest.
                val alpha = (targetHeight - value) / targetHeight // 0 (透明) → 1 (不透明)

                // 同步变化透明度和平移偏移
                rootView.setBackgroundColor(
                    argbEvaluator.evaluate(alpha, 0x00000000, scrimColor) as Int
                )

                layoutDialogRoot.translationY = value
            }
        }.start()
    }

    fun setEntryStarted(value: Boolean) {
        entryStarted = value
    }

    companion object

}
