/*
 * Groups one optional ShareBean per named share target, plus generic link and common entries.
 */
package com.meldelor.coin.client.bean.withdraw

/**
 * Each target defaults to null, so absent targets simply carry no share payload.
 */
data class ShareLinks(
    val whatsapp: ShareBean? = null,
    val email: ShareBean? = null,
    val link: ShareBean? = null,
    val common: ShareBean? = null,
    val instagram: ShareBean? = null,
    val twitter: ShareBean? = null,
    val facebook: ShareBean? = null,
    val message: ShareBean? = null,
    val messenger: ShareBean? = null,
)
