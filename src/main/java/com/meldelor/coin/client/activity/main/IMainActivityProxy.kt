/*
 * Declares what a main screen delegates to a proxy: building its views, switching and enabling
 * tabs, holding fragment references, refreshing home, handling intents and exposing the collection
 * fragment.
 */
package com.meldelor.coin.client.activity.main

import android.content.Intent
import androidx.fragment.app.Fragment
import com.meldelor.coin.client.fragment.collect.CollectMainFragmentV2

interface IMainActivityProxy {

    fun initViews()
    fun setTabsEnabled(enable: Boolean)
    fun setHomeVisible(visible: Boolean)

    /** 动态选中某个 Tab */
    fun selectTab(value: Int?)

    /** 注册 Fragment 引用 */
    fun registerFragment(fragment: Fragment)

    fun refreshHome()

    /** 处理 Intent */
    fun handleIntent(intent: Intent?)

    /** 获取收藏界面 Fragment */
    fun getCollectFragment(): CollectMainFragmentV2?
}
