/*
 * Groups three CountryListBean values and a defaultEnter string; all default to null.
 */
package com.meldelor.coin.client.bean.coin

data class CountryConfigBean(val coinOld: CountryListBean? = null,
                             val coinMachine: CountryListBean? = null,
                             val note: CountryListBean? = null,
                             val defaultEnter :String ? =null)
