/*
 * Declares app-module actions for lib and web code: login checks, page opening, the home page,
 * titled URLs and payments. Each action takes an activity, and most take JSON data.
 */
package com.meldelor.coin.lib.util.route.provider

import androidx.appcompat.app.AppCompatActivity
import com.meldelor.coin.lib.util.callback.ICheckLogin
import com.meldelor.coin.lib.util.callback.IPayCallback
import org.json.JSONObject

/**
 * Services of the app module that lib and web code reach through WptRouterUtil.getService, so
 * they need no compile-time link to the app module. Implemented by the app's AppModuleProviderImpl.
 */
interface IAppModuleProvider {

    /** Called after a login succeeds, so the app can refresh what depends on the user. */
    fun release()

    /** Opens the native page named by data's "pageId". */
    fun handleEvent(activity: AppCompatActivity, data: JSONObject?)

    /** Reports {"isLogin": "1"|"0"} through checkLogin, signing in first if needed. */
    fun checkLoginThen(activity: AppCompatActivity?, checkLogin: ICheckLogin?)

    /**
     * Activity and data are nullable in openPage, openPageWithParams and pay, so an implementation
     * must cope with either being absent.
     */
    fun openPage(activity: AppCompatActivity?, dataObject: JSONObject?)

    fun openHome(activity: AppCompatActivity)

    fun openUrlWithTitle(activity: AppCompatActivity, url: String, title: String)

    fun openPageWithParams(activity: AppCompatActivity?, data: JSONObject?)

    /**
     * Results go back through callback, which may be null.
     */
    fun pay(activity: AppCompatActivity?, params: JSONObject?, callback: IPayCallback?)
}
