/*
 * Exposes the Material TabLayoutOnPageChangeListener under this package, adding nothing.
 */
package com.meldelor.coin.lib.uikit.common

import com.google.android.material.tabs.TabLayout

class TabLayoutOnPageChangeListener(tabLayout: TabLayout) : TabLayout.TabLayoutOnPageChangeListener(tabLayout)
