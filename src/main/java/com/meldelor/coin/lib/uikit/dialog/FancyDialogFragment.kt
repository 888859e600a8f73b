/*
 * Hosts a FancyDialog inside a DialogFragment: each lifecycle callback calls super and then
 * forwards to the dialog's matching internal hook. The view tree has three layers: the fixed
 * fancy_dialog layout, an optional root layout supplied by the dialog, and a content layout
 * inflated into a container the dialog picks inside that root layout. Without a FancyDialog set,
 * it uses the Fancy_Bottom_Dialog style and shows only the fixed layout.
 */
package com.meldelor.coin.lib.uikit.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.meldelor.coin.lib.uikit.R

/**
 * FancyDialog对应的Fragment实现
 *
 */
internal class FancyDialogFragment : DialogFragment() {
    /**
     * Set by FancyDialog before the fragment is shown; every use is a safe call, so a fragment
     * without it shows only the bare fixed layout.
     */
    private var dialog: FancyDialog? = null

    fun setFancyDialog(fancyDialog: FancyDialog) {
        this.dialog = fancyDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the Dialog is created, which is why it is called in
        // onCreate.
        setStyle(STYLE_NORMAL, dialog?.onInitDialogStyle() ?: R.style.Fancy_Bottom_Dialog)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onActivityCreated runs after onViewCreated, so the dialog's view hooks fire before its
        // window and create hooks; the window is set up before onCreate runs.
        dialog?.onInitWindowInternal(getDialog()?.window)
        dialog?.onCreateInternal(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 第一步 加载固定的Dialog根布局fancy_dialog。
        val rootView = inflater.inflate(
            R.layout.fancy_dialog,
            container,
            false
        )
        // 第二步 在根布局中添加自定义根布局及内容布局。
        val dialog = dialog
        // Only a ViewGroup root can take the extra layers.
        if (dialog != null && rootView is ViewGroup) {
            inflateRootView(inflater, rootView, dialog)
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.dialog?.onViewCreatedInternal(view)
    }

    override fun onStart() {
        super.onStart()
        this.dialog?.onStartInternal()
    }

    override fun onStop() {
        super.onStop()
        this.dialog?.onStopInternal()
    }

    override fun onResume() {
        super.onResume()
        this.dialog?.onResumeInternal()
    }

    override fun onPause() {
        super.onPause()
        this.dialog?.onPauseInternal()
    }

    override fun onDestroy() {
        super.onDestroy()
        this.dialog?.onDestroyInternal()
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        this.dialog?.onDismissInternal()
    }

    /**
     * 添加Dialog非内容层区域
     */
    private fun inflateRootView(inflater: LayoutInflater, rootView: ViewGroup, dialog: FancyDialog) {
        val rootViewLayout = dialog.onCreateRootViewInternal()
        if (rootViewLayout == 0) {
            return
        }
        // Inflated with rootView as parent so it gets that parent's layout params, then attached
        // explicitly.
        val viewLayout = inflater.inflate(rootViewLayout, rootView, false)
        if (viewLayout == null) {
            return
        }
        rootView.addView(viewLayout)
        // Content can only be nested inside a root layout that is a ViewGroup.
        if (viewLayout is ViewGroup) {
            this.inflateContentView(inflater, viewLayout, dialog)
        }
    }

    /**
     * 添加Dialog内容层区域
     */
    private fun inflateContentView(inflater: LayoutInflater, rootView: ViewGroup, dialog: FancyDialog) {
        // The container is searched inside the custom root layout, not the fixed one; a missing
        // container, a non-ViewGroup container or a zero layout id each skip the content.
        val contentViewContainer = dialog.onInitContentViewContainerInternal(rootView)
        val layoutResID = dialog.onCreateContentViewInternal()
        if (contentViewContainer == null || contentViewContainer !is ViewGroup || layoutResID == 0) {
            return
        }
        // The layout params come from rootView's type, while the view is added to the container.
        val contentView = inflater.inflate(layoutResID, rootView, false)
        contentViewContainer.addView(contentView)
    }
}
