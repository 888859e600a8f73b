/*
 * A bottom dialog with a close button and a two-page pager, joined to a tab bar, that shows fixed
 * layouts titled from the Mint_mark and Proof strings. onInitWindow sizes the window to full width
 * and nine tenths of the app screen height, with a dimmed background. onViewCreated wires the
 * close button, builds the pager's adapter and then links the tab bar to the pager.
 */
package com.meldelor.coin.client.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ScreenUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.uikit.bar.FancyTabBar
import com.meldelor.coin.lib.uikit.dialog.FancyBottomDialog

class MintMarkTipsDialog(val activity: FragmentActivity) : FancyBottomDialog(
    activity
) {
    override fun onCreateRootView(): Int {
        return R.layout.dialog_mint_mark_tips
    }

    override fun onInitWindow(window: Window?) {
        super.onInitWindow(window)
        window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        // Example: an app screen height of 2000 px gives a dialog height of 1800 px, using integer
        // division.
        window?.attributes?.height = ScreenUtils.getAppScreenHeight() * 9 / 10
        window?.attributes?.dimAmount = 0.5f
        window?.attributes?.gravity = Gravity.BOTTOM
        // Back press and outside touches do not close the dialog, so the ic_close button is the
        // way out.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(dialogView: View) {
        super.onViewCreated(dialogView)
        dialogView.findViewById<View>(R.id.ic_close)?.setOnSafeClick {
            dismiss()
        }
        val tablayout = dialogView.findViewById<FancyTabBar>(R.id.fancyTabBar)
        val viewPager = dialogView.findViewById<ViewPager>(R.id.viewPager)
        viewPager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = 2

            // Each page object is the inflated view itself, so an identity check is enough.
            override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) =
                container.removeView(`object` as View)

            override fun getPageTitle(position: Int): CharSequence {
                if (position == 0) {
                    return activity?.getString(R.string.Mint_mark) ?: ""
                } else {
                    return activity?.getString(R.string.Proof) ?: ""
                }
            }

            // Position 0 shows the mint mark layout, and position 1, the only other position,
            // shows the second layout. Each view is inflated without attaching and then added to
            // the container by hand, and the view is returned as the page object.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                if (position == 0) {
                    return LayoutInflater.from(container.context)
                        .inflate(R.layout.dialog_item_mint_mark, container, false)
                        .also {
                            container.addView(it)
                        }
                } else {
                    return LayoutInflater.from(container.context)
                        .inflate(R.layout.dialog_item_mark, container, false)
                        .also {
                            container.addView(it)
                        }
                }
            }
        }
        tablayout.setUpWithViewPager(viewPager)
    }
}
