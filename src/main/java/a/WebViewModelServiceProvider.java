/*
 * Adds a "WebViewModel" startup task that runs initWebViewModel with the context given at
 * registration, and answers service lookups for IWebViewProvider. addFlowTask and initFlowTask add
 * the same task, while interception builds a new WebViewProviderImpl for each matching request and
 * returns null otherwise.
 */
package a;

import android.content.Context;

import androidx.annotation.Keep;

import com.meldelor.coin.lib.util.route.provider.IWebViewProvider;
import com.meldelor.coin.web.provider.WebViewProviderImpl;
import com.therouter.flow.Digraph;
import com.therouter.flow.FlowTaskRunnable;
import com.therouter.flow.Task;
import com.therouter.inject.Interceptor;

@Keep
public class WebViewModelServiceProvider implements Interceptor {
    public final static String TAG = "Created by routerdev, and APT Version is 1.2.3.";
    public final static String THEROUTER_APT_VERSION = "1.2.3";

    public final static String FLOW_TASK_JSON = "{\"WebViewModel\":\"\"}";

    public static void addFlowTask(final Context context, Digraph digraph) {
        Task WebViewModelTask = new Task(false
                , "WebViewModel"
                , ""
                , new FlowTaskRunnable() {
                    @Override
                    public void run() {
                        com.meldelor.coin.web.WebViewModelApplicationKt.initWebViewModel(context);
                    }

                    @Override
                    public String log() {
                        return "com.meldelor.coin.web.WebViewModelApplicationKt.initWebViewModel(context);";
                    }
                }
        );
        digraph.addTask(WebViewModelTask);
    }

    /**
     * TheRouter 1.3 registers flow tasks through this instance method; it adds the same task as
     * addFlowTask.
     */
    @Override
    public void initFlowTask(Context context, Digraph digraph) {
        addFlowTask(context, digraph);
    }

    @Override
    public <T> T interception(Class<T> hostClass, Object... args) {
        // For example, interception(IWebViewProvider.class) has zero varargs and gets a fresh
        // instance, while any extra argument or another class gives null. equals means a subtype
        // of IWebViewProvider does not match, and a null args array would throw here.
        if (IWebViewProvider.class.equals(hostClass) && args.length == 0) {
            return (T) new WebViewProviderImpl();
        }
        return null;
    }
}
