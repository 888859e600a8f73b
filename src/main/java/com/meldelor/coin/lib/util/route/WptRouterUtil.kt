/*
 * Wraps TheRouter so that callers get services by interface and build page navigations by path.
 */
package com.meldelor.coin.lib.util.route

import android.content.Context
import com.therouter.TheRouter
import com.therouter.router.Navigator

/**
 * Thin wrapper over TheRouter: services by interface, pages by route path.
 */
object WptRouterUtil {

    /** Same object; for callers that reach it as WptRouterUtil.instance. */
    val instance: WptRouterUtil
        get() = this

    /** The registered implementation of [clazz], or null when none is registered. */
    @JvmStatic
    fun <T> getService(clazz: Class<T>): T? = TheRouter.get(clazz)

    /**
     * Only builds the navigation. Nothing opens until Router.navigate is called, so callers can
     * set extras on navigator first.
     */
    @JvmStatic
    fun newRouter(path: String): Router = Router(TheRouter.build(path))

    /**
     * navigator is public so that extras can be added to it before navigate.
     */
    class Router(val navigator: Navigator) {
        /** With a null context TheRouter starts the page from the application context. */
        fun navigate(context: Context?) {
            navigator.navigation(context)
        }
    }
}
