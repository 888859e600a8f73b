package a;

import android.content.Context;

import androidx.annotation.Keep;

import com.therouter.TheRouter;
import com.therouter.flow.Digraph;

/**
 * The class that TheRouter's Gradle plugin writes into the app at build time (the library ships an
 * empty one of the same name). Written by hand here, as the plugin would: it registers the service
 * providers of this package, their flow tasks, the route table and the generated autowired injectors.
 */
@Keep
public class TheRouterServiceProvideInjecter {
    public static boolean asm = true;

    public static void trojan() {
        TheRouter.getRouterInject().privateAddInterceptor(new MsgModelServiceProvider());
        TheRouter.getRouterInject().privateAddInterceptor(new WebViewModelServiceProvider());
    }

    public static void autowiredInject(Object obj) {
        com.meldelor.coin.lib.base.activity.ImageBrowseActivity__TheRouter__Autowired.autowiredInject(obj);
    }

    public static void addFlowTask(Context context, Digraph digraph) {
        MsgModelServiceProvider.addFlowTask(context, digraph);
        WebViewModelServiceProvider.addFlowTask(context, digraph);
    }

    public static void initDefaultRouteMap() {
    }
}
