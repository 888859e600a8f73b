/*
 * Singleton that forwards server time values to WPTCountDown and never lets the stored value go
 * backwards.
 */
package com.meldelor.coin.lib.util.serverTime;

public class WPTServerTime {

    // 获取服务器时间以及设置服务器时间

    private static final WPTServerTime INSTANCE = new WPTServerTime();

    public static WPTServerTime getInstance() {
        return INSTANCE;
    }

    // 保存上一次请求的服务器时间数据
    private long lastServerTime = 0;

    public long getServerTime() {
        return WPTCountDown.INSTANCE.getCurrentSeconds();
    }

    /**
     * Drops 0 and any value below the last accepted one; an equal value passes. With last 100, 90
     * is ignored, while 100 or 120 is forwarded.
     */
    public void setServerTime(long time) {
        if (time == 0) {
            return;
        }

        if (time < lastServerTime) {
            return;
        }
        lastServerTime = time;
        WPTCountDown.INSTANCE.setServerTime(time);
    }


}
