/*
 * Answers TheRouter's service lookups for the app module: the router hands each registered
 * interceptor a host class, and this one returns an instance only for IAppModuleProvider.
 * TheRouterServiceProvideInjecter registers an instance through trojan and calls the static
 * addFlowTask, while the instance method initFlowTask forwards to the same static method.
 */
package a;

import android.content.Context;

import androidx.annotation.Keep;

import com.meldelor.coin.client.provider.AppModuleProviderImpl;
import com.meldelor.coin.lib.util.route.provider.IAppModuleProvider;
import com.therouter.flow.Digraph;
import com.therouter.inject.Interceptor;

/**
 * The service provider of the app module (com.meldelor.coin.client), written as TheRouter's APT
 * writes one for each module: it serves the module's @ServiceProvider classes
 * (client/provider/AppModuleProviderImpl for IAppModuleProvider). The module has no flow task.
 */
@Keep
public class ClientServiceProvider implements Interceptor {
    public final static String TAG = "Created by routerdev, and APT Version is 1.2.3.";
    public final static String THEROUTER_APT_VERSION = "1.2.3";

    /**
     * An empty JSON object, in step with the flow task methods below that add nothing.
     */
    public final static String FLOW_TASK_JSON = "{}";

    /**
     * The module declares no flow task, so nothing is added to the digraph.
     */
    public static void addFlowTask(final Context context, Digraph digraph) {
    }

    /**
     * TheRouter 1.3 registers flow tasks through this instance method; it adds the same tasks as
     * addFlowTask (none).
     */
    @Override
    public void initFlowTask(Context context, Digraph digraph) {
        addFlowTask(context, digraph);
    }

    @Override
    public <T> T interception(Class<T> hostClass, Object... args) {
        // A no-argument request for IAppModuleProvider gets a new AppModuleProviderImpl (the
        // class has no @Singleton); any arguments, or any other host class, fall through to null.
        if (IAppModuleProvider.class.equals(hostClass) && args.length == 0) {
            return (T) new AppModuleProviderImpl();
        }
        return null;
    }
}
