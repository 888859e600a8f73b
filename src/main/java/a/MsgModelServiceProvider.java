/*
 * Adds one startup task named "MsgModel" to a TheRouter flow graph; when the graph runs it, the
 * task calls initMsgModel with the context given at registration. The static addFlowTask and the
 * instance initFlowTask add the same task, and interception supplies no services.
 */
package a;

import android.content.Context;

import androidx.annotation.Keep;

import com.therouter.flow.Digraph;
import com.therouter.flow.FlowTaskRunnable;
import com.therouter.flow.Task;
import com.therouter.inject.Interceptor;

@Keep
public class MsgModelServiceProvider implements Interceptor {
    public final static String TAG = "Created by routerdev, and APT Version is 1.2.3.";
    public final static String THEROUTER_APT_VERSION = "1.2.3";

    /**
     * The name and empty value here match the task name and third argument passed to the Task in
     * addFlowTask, so keep them in step.
     */
    public final static String FLOW_TASK_JSON = "{\"MsgModel\":\"\"}";

    public static void addFlowTask(final Context context, Digraph digraph) {
        Task MsgModelTask = new Task(false
                , "MsgModel"
                , ""
                , new FlowTaskRunnable() {
                    @Override
                    public void run() {
                        com.meldelor.coin.msg.MsgModelApplicationKt.initMsgModel(context);
                    }

                    @Override
                    public String log() {
                        // Returns the call that run makes as text, to describe the task; it runs
                        // nothing, so edit it together with run.
                        return "com.meldelor.coin.msg.MsgModelApplicationKt.initMsgModel(context);";
                    }
                }
        );
        digraph.addTask(MsgModelTask);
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
        // Returning null for every class means this provider never supplies a service instance.
        return null;
    }
}
