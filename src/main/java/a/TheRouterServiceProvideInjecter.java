/*
 * Connects this package's providers and the generated helpers to TheRouter at start-up. trojan
 * adds one instance of each module's provider as an interceptor, addFlowTask calls the same
 * providers' static flow-task methods in the same module order, autowiredInject passes one object
 * to every generated autowired injector, and initDefaultRouteMap fills the route map. A new module
 * needs an entry in both trojan and addFlowTask.
 */
package a;

import android.content.Context;

import androidx.annotation.Keep;

import com.therouter.TheRouter;
import com.therouter.flow.Digraph;
import com.therouter.router.RouteItem;
import com.therouter.router.RouteMapKt;

/**
 * The class that TheRouter's Gradle plugin writes into the app at build time (the library ships an
 * empty one of the same name). Written by hand here, as the plugin would: it registers the service
 * providers of this package, their flow tasks, the route table and the generated autowired injectors.
 */
@Keep
public class TheRouterServiceProvideInjecter {
    public static boolean asm = true;

    public static void trojan() {
        // Each provider is a new instance handed to the router's inject registry.
        TheRouter.getRouterInject().privateAddInterceptor(new MsgModelServiceProvider());
        TheRouter.getRouterInject().privateAddInterceptor(new WebViewModelServiceProvider());
        TheRouter.getRouterInject().privateAddInterceptor(new ClientServiceProvider());
    }

    public static void autowiredInject(Object obj) {
        // The same object goes to both injectors, in the order listed.
        com.meldelor.coin.lib.base.activity.ImageBrowseActivity__TheRouter__Autowired.autowiredInject(obj);
        com.meldelor.coin.client.activity.community.ImagePreviewActivity__TheRouter__Autowired.autowiredInject(obj);
    }

    /**
     * Static calls, so flow tasks are added without the instances that trojan registers.
     */
    public static void addFlowTask(Context context, Digraph digraph) {
        MsgModelServiceProvider.addFlowTask(context, digraph);
        WebViewModelServiceProvider.addFlowTask(context, digraph);
        ClientServiceProvider.addFlowTask(context, digraph);
    }

    /**
     * The route table: every path the code navigates to (TheRouter.build / WptRouterUtil.newRouter)
     * and the page that it opens.
     */
    public static void initDefaultRouteMap() {
        // HttpXInit (code 900), MyFragment, MyFragmentV2, TestActivity
        RouteMapKt.addRouteItem(new RouteItem("/client/CoinUserCenterActivity",
                "com.meldelor.coin.client.activity.CoinUserCenterActivity", "", ""));
        // JumpPageUtil.PATH_WEB_PAGE
        RouteMapKt.addRouteItem(new RouteItem("/client/CommonWebViewActivity",
                "com.meldelor.coin.client.activity.webview.CommonWebViewActivity", "", ""));
        // JumpPageUtil.PATH_IMAGE_BROWSER
        RouteMapKt.addRouteItem(new RouteItem("/client/ImagePreviewActivity",
                "com.meldelor.coin.client.activity.community.ImagePreviewActivity", "", ""));
    }
}
