/*
 * Holds the envelope that a response without GsonResponseBody is first parsed into: a numeric
 * status code, a message, a server timestamp and the data element. WPTResponseBodyConverter reads
 * code to choose between returning a result and throwing WPTServerException.
 */
package com.meldelor.coin.lib.httpx.retrofit;

import androidx.annotation.Keep;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
class ServerRawResponse {

    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("nowTime")
    @Expose
    private long nowTime;
    /**
     * Kept as an untyped JsonElement so it can later be decoded into whatever type the caller
     * asked for.
     */
    @SerializedName("data")
    @Expose
    private JsonElement data;

    public int getCode() {
        return code;
    }

    public JsonElement getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public long getNowTime() {
        return nowTime;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(JsonElement data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNowTime(long nowTime) {
        this.nowTime = nowTime;
    }
}
