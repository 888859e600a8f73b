/*
 * Parcelable holder of a nullable string and a nullable CoinConfigBean, both defaulting to null.
 */
package com.meldelor.coin.client.bean

import android.os.Parcelable
import com.meldelor.coin.lib.util.store.user.bean.CoinConfigBean
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecConfigBean(var modify: String? = null, var data: CoinConfigBean? = null) : Parcelable
