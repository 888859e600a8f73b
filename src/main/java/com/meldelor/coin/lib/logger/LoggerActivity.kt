/*
 * Hosts two pages in a ViewPager2 under a tab bar: the log list and the exception view. The
 * pager's Adapter and the title generator both map position 0 to the log page and every other
 * position to the exception page. Those two mappings must stay in step, or tabs will be labelled
 * wrongly.
 */
package com.meldelor.coin.lib.logger

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.meldelor.coin.lib.R
import com.meldelor.coin.lib.uikit.bar.FancyTabBar
import com.meldelor.coin.lib.uikit.base.FancyTabWidget

class LoggerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.logger_activity_logger)
        // The !! makes a view missing from the layout fail here at startup instead of later.
        val tabBar = findViewById<FancyTabBar>(R.id.tabBar)!!
        val viewPager2 = findViewById<ViewPager2>(R.id.viewPager2)!!
        viewPager2.adapter = Adapter(this)
        tabBar.setUpWithViewPager2(viewPager2, object : FancyTabWidget.ViewPager2PageTitleGenerator {
            override fun getPageTitle(position: Int): String? {
                return when (position) {
                    0 -> "log"
                    else -> "exception"
                }
            }
        })
    }

    class Adapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

        override fun getItemCount(): Int {
            // With two pages, only positions 0 and 1 ever reach createFragment and getPageTitle.
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> LogFragment()
                else -> ExceptionFragment()
            }
        }
    }
}
