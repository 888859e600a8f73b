/*
 * Carries a non-zero server envelope out of WPTResponseBodyConverter as an IOException, exposing
 * its code, message and data as JSON text. The setters are package-private, so only this package
 * fills the fields; the defaults shown apply until they are set.
 */
package com.meldelor.coin.lib.httpx.retrofit;

import java.io.IOException;

public class WPTServerException extends IOException {
    private int code = 0;
    private String msg = "success";
    private long nowTime;
    private String data = "";

    WPTServerException(String s) {
        super(s);
    }

    public int getCode() {
        return code;
    }

    /**
     * 扩展字段，json 格式
     */
    public String getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    void setCode(int code) {
        this.code = code;
    }

    void setData(String data) {
        this.data = data;
    }

    void setMsg(String msg) {
        this.msg = msg;
    }

    void setNowTime(long nowTime) {
        this.nowTime = nowTime;
    }
}
