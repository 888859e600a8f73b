/*
 * Describes a dialog that never touches views itself; it is shown by creating a
 * FancyDialogFragment, which calls back the internal hooks during its lifecycle. Each internal
 * hook runs the subclass hook first and then the optional Delegate's, except for layouts and the
 * content container, where a non-zero or non-null delegate result replaces the subclass's. Each
 * show variant builds a fresh fragment and stores it; dismiss clears that reference, and isShowing
 * and isExistDialogFragment read it. The cancelable flag is copied onto the fragment when it is
 * shown, while the outside-click settings are read at click time.
 */
package com.meldelor.coin.lib.uikit.dialog

import android.util.Log
import android.view.View
import android.view.Window
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.annotation.MainThread
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.meldelor.coin.lib.uikit.R
import com.meldelor.coin.lib.uikit.util.WindowUtil

/**
 * FancyDialog
 *
 */
abstract class FancyDialog(
    private val fragmentManager: FragmentManager?
) {
    /**
     * Holds the fragment from the most recent show call; it stays null until one of the show
     * variants succeeds past the FragmentManager check.
     */
    private var dialogFragment: FancyDialogFragment? = null
    /**
     * Used twice: copied onto the fragment's isCancelable at show time, and checked again on every
     * outside click together with canceledOnTouchOutside.
     */
    private var cancelable = true
    private var canceledOnTouchOutside = true
    private var dialogOutsideOnClickListener: View.OnClickListener? = null
    /**
     * Optional; every hook forwards to it after the subclass's own hook, so the delegate sees
     * whatever the subclass has already set up.
     */
    private var delegate: Delegate? = null

    fun setCancelable(cancelable: Boolean) {
        this.cancelable = cancelable
    }

    fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean) {
        this.canceledOnTouchOutside = canceledOnTouchOutside
    }

    fun setDialogOutsideOnClickListener(listener: View.OnClickListener) {
        this.dialogOutsideOnClickListener = listener
    }

    fun setDelegate(delegate: Delegate) {
        this.delegate = delegate
    }

    protected open fun onCreate(dialogFragment: DialogFragment) {}

    /**
     * Called from the fragment's onActivityCreated, after the window hook has run.
     */
    internal fun onCreateInternal(dialogFragment: DialogFragment) {
        onCreate(dialogFragment)
        delegate?.onCreate(dialogFragment)
    }

    protected open fun onCreateRootView(): Int {
        return 0
    }

    /**
     * A non-zero delegate layout wins. For example, if the delegate returns 0 and the subclass
     * returns 0 too, the fragment adds no root layout, and the content layout is then skipped as
     * well.
     */
    internal fun onCreateRootViewInternal(): Int {
        val rootViewDeg = delegate?.getRootViewLayout() ?: 0
        return if (rootViewDeg != 0) {
            rootViewDeg
        } else {
            onCreateRootView()
        }
    }

    @LayoutRes
    protected open fun onCreateContentView(): Int {
        return 0
    }

    /**
     * Same rule as the root layout: the delegate's id is used when non-zero, otherwise the
     * subclass's; 0 from both means no content view is inflated.
     */
    internal fun onCreateContentViewInternal(): Int {
        val rootViewDeg = delegate?.getContentViewLayout() ?: 0
        return if (rootViewDeg != 0) {
            rootViewDeg
        } else {
            onCreateContentView()
        }
    }

    /**
     * The result is passed to setStyle in the fragment's onCreate, before the Dialog is built.
     */
    abstract fun onInitDialogStyle(): Int

    /**
     * The window can be null when the fragment has no Dialog; an override that skips super loses
     * the WindowUtil setup.
     */
    protected open fun onInitWindow(window: Window?) {
        WindowUtil.initWindow(window)
    }

    internal fun onInitWindowInternal(window: Window?) {
        onInitWindow(window)
        delegate?.onInitWindow(window)
    }

    protected open fun onInitContentViewContainer(dialogView: View): View? {
        return null
    }

    /**
     * The delegate is asked first, then the subclass; the fragment adds content only if the
     * returned view is a ViewGroup.
     */
    internal fun onInitContentViewContainerInternal(dialogView: View): View? {
        var contentView: View? =  delegate?.onInitContentViewContainer(dialogView)
        if (contentView != null) {
            return contentView
        }
        contentView = onInitContentViewContainer(dialogView)
        if (contentView != null) {
            return contentView
        }
        return null
    }

    protected open fun onViewCreated(dialogView: View) {}

    internal fun onViewCreatedInternal(dialogView: View) {
        // Wired before the subclass and delegate hooks, so either of them can replace this
        // listener on the same view.
        dialogView.findViewById<View>(R.id.fancyInternalDialogDecorView)?.setOnClickListener {
            dismissOnOutsideClick(this, it)
        }
        onViewCreated(dialogView)
        delegate?.onViewCreated(dialogView)
    }

    protected open fun onStart() {}

    internal fun onStartInternal() {
        onStart()
        delegate?.onStart()
    }

    protected open fun onStop() {}

    internal fun onStopInternal() {
        onStop()
        delegate?.onStop()
    }

    protected open fun onResume() {}

    internal fun onResumeInternal() {
        onResume()
        delegate?.onResume()
    }

    protected open fun onPause() {}

    internal fun onPauseInternal() {
        onPause()
        delegate?.onPause()
    }

    protected open fun onDestroy() {}

    internal fun onDestroyInternal() {
        onDestroy()
        delegate?.onDestroy()
    }

    @CallSuper
    protected open fun onDismiss() {}

    internal fun onDismissInternal() {
        onDismiss()
        delegate?.onDismiss()
    }

    /**
     * Both flags must be true. For example, after setCancelable(false) an outside click neither
     * calls the listener nor dismisses, even with canceledOnTouchOutside left true.
     */
    private fun dismissOnOutsideClick(dialog: FancyDialog, view: View) {
        if (dialog.cancelable && dialog.canceledOnTouchOutside) {
            dialog.dialogOutsideOnClickListener?.onClick(view)
            dialog.dismiss()
        }
    }

    /**
     * 使用FragmentManager.beginTransaction().commit()方式。
     */
    @MainThread
    fun commit() {
        Log.e("FancyDialog", "show")
        // runCatching is inline, so the return on a null manager exits commit silently; any
        // exception thrown while showing is printed, not rethrown.
        runCatching {
            val fragmentManager = fragmentManager ?: return
            val dialogFragment = FancyDialogFragment().apply {
                setFancyDialog(this@FancyDialog)
            }
            this.dialogFragment = dialogFragment
            dialogFragment.apply {
                this.isCancelable = cancelable
                // Keeps this fragment instance across activity recreation, so its FancyDialog
                // reference, which is not saved to the Bundle, stays set.
                retainInstance = true
                // show commits asynchronously, so the fragment's lifecycle hooks, and isShowing
                // becoming true, happen after commit returns.
                show(fragmentManager, "FancyDialog")
            }
        }.onFailure { it.printStackTrace() }
    }

    /**
     * 使用DialogFragment.showNow()方式，立即提交。
     */
    @MainThread
    fun show() {
        Log.e("FancyDialog", "show")
        runCatching {
            val fragmentManager = fragmentManager ?: return
            val dialogFragment = FancyDialogFragment().apply {
                setFancyDialog(this@FancyDialog)
            }
            this.dialogFragment = dialogFragment
            dialogFragment.apply {
                this.isCancelable = cancelable
                retainInstance = true
                // showNow executes the transaction synchronously, so the fragment has been added
                // before this method returns.
                showNow(fragmentManager, "FancyDialog")
            }
        }.onFailure { it.printStackTrace() }
    }

    /**
     * 不简写，使用FragmentManager.beginTransaction().add().commitAllowingStateLoss()方式。
     */
    @MainThread
    fun commitAllowStateLoss() {
        Log.e("FancyDialog", "commitAllowStateLoss")
        runCatching {
            val fragmentManager = fragmentManager ?: return
            val dialogFragment = FancyDialogFragment().apply {
                setFancyDialog(this@FancyDialog)
            }
            this.dialogFragment = dialogFragment
            dialogFragment.apply {
                this.isCancelable = cancelable
                retainInstance = true
                // Committing allowing state loss does not throw after the host has saved its
                // state; the transaction can then be lost if that state is restored.
                fragmentManager.beginTransaction().apply {
                    add(dialogFragment, "FancyDialog")
                }.commitAllowingStateLoss()
            }
        }.onFailure { it.printStackTrace() }
    }

    @MainThread
    fun dismiss() {
        // Any failure is swallowed without logging; if dismissAllowingStateLoss throws, the
        // reference is not cleared.
        runCatching {
            this.dialogFragment?.dismissAllowingStateLoss()
            this.dialogFragment = null
        }
    }



    fun isShowing(): Boolean {
        // False both when no fragment exists and when the fragment has not created its Dialog yet.
        return this.dialogFragment?.dialog?.isShowing ?: false
    }

    fun isExistDialogFragment(): Boolean {
        return this.dialogFragment != null
    }

    fun interface OnDialogButtonClickListener {
        fun onButtonClick(): Boolean
    }

    /**
     * Every default is a no-op or returns 0 or null, which the internal hooks treat as "use the
     * subclass's result", so a delegate overrides only what it needs.
     */
    open class Delegate {
        open fun onCreate(dialogFragment: DialogFragment) {}

        open fun onInitWindow(window: Window?) {}

        open fun getRootViewLayout(): Int {
            return 0
        }

        open fun getContentViewLayout(): Int {
            return 0
        }

        open fun onInitContentViewContainer(dialogView: View): View? {
            return null
        }

        open fun onViewCreated(dialogView: View) {}

        open fun onStart() {}

        open fun onStop() {}

        open fun onResume() {}

        open fun onPause() {}

        open fun onDestroy() {}

        open fun onDismiss() {}
    }
}
