/*
 * Tracks live activities in creation order and attaches swipe-back behaviour to them through
 * activity lifecycle callbacks. ActivitySwipeBackListener adds each created activity to the shared
 * static activityStack and removes it when it is destroyed. When a consumer factory is set and the
 * optional filter accepts the activity, the listener wraps it with SmartSwipe and adds the
 * factory's consumer. getPreviousActivity reads that list to find the activity created just before
 * a given one.
 */
package com.meldelor.coin.lib;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.meldelor.coin.lib.consumer.ActivitySlidingBackConsumer;
import com.meldelor.coin.lib.listener.SimpleSwipeListener;

import java.util.ArrayList;

public class SmartSwipeBack {
    public static final ArrayList<Activity> activityStack = new ArrayList<>();

    /**
     * Returns null when curActivity is null, is absent from the list, or is the oldest entry.
     */
    public static Activity getPreviousActivity(Activity curActivity) {
        Activity previousActivity = null;
        if (curActivity != null) {
            int curIndex = activityStack.indexOf(curActivity);
            if (curIndex > 0) {
                previousActivity = activityStack.get(curIndex - 1);
            }
        }
        return previousActivity;
    }

    public interface SwipeBackConsumerFactory {
        SwipeConsumer createConsumer(Activity hostActivity);
    }

    public interface ActivitySwipeBackFilter {
        boolean accept(Activity activity);
    }

    public static class ActivitySwipeBackListener implements Application.ActivityLifecycleCallbacks {
        SwipeBackConsumerFactory consumerFactory;
        ActivitySwipeBackFilter swipeBackFilter;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // The activity is recorded before the early returns, so the list holds every created
            // activity, even ones that get no consumer.
            activityStack.add(activity);

            if (consumerFactory == null) {
                return;
            }

            // A null filter accepts every activity.
            if (swipeBackFilter != null && !swipeBackFilter.accept(activity)) {
                return;
            }

            SmartSwipe.wrap(activity).addConsumer(consumerFactory.createConsumer(activity));
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activityStack.remove(activity);
        }
    }

    /**
     * Builds a left-direction sliding consumer for each host, using swipeEdge as the shadow size
     * and an edge size of 0.
     */
    static class ActivitySlidingBackConsumerFactory implements SmartSwipeBack.SwipeBackConsumerFactory {
        int swipeEdge;

        @Override
        public SwipeConsumer createConsumer(final Activity host) {
            return new ActivitySlidingBackConsumer(host)
                    .setRelativeMoveFactor(0.5f)
                    .setScrimColor(0)
                    .setShadowColor(Integer.MIN_VALUE)
                    .setShadowSize(swipeEdge)
                    .setEdgeSize(0)
                    .enableDirection(SwipeConsumer.DIRECTION_LEFT)
                    .addListener(new SimpleSwipeListener() {
                        @Override
                        public void onSwipeStateChanged(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int state) {
                            // Each swipe state change reported to this listener finishes the host
                            // activity.
                            if (host != null) {
                                host.finish();
                            }
                        }
                    });
        }
    }
}
