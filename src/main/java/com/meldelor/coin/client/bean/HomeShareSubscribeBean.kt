/*
 * Bundles optional share and subscription records into one Parcelable; each defaults to null when
 * absent.
 */
package com.meldelor.coin.client.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeShareSubscribeBean (

    var share: HomeShareBean? = null,
    /**
     * 订阅
     */
    var subscriptions: HomeSubscribeBean? = null

) : Parcelable
