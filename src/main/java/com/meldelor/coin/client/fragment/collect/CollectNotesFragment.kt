package com.meldelor.coin.client.fragment.collect

/**
 * Notes Tab Fragment
 *
 * 逻辑与 CollectCoinsFragment 完全相同，
 * CollectMainFragment 通过 FancyTabBar 的选中位置控制显示，1 → Notes
 */
@Deprecated(message = "")
class CollectNotesFragment : CollectCoinsFragment() {
    // 继承 CollectCoinsFragment 的全部逻辑
    // CollectMainFragment 通过 FancyTabBar 控制显示 Notes 还是 Coins tab
}
