/*
 * Holds the name of the MMKV store that getDefaultStore opens.
 */
package com.beldevik.aiscanbase.localstore

object BeldeVikLocalStoreKey {
    object LocalStoreType {
        const val STORE_NAME = "BeldeVikLocalStoreKey"
    }
}
