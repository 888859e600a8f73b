/*
 * Acts as a second app user by calling the served API directly over HTTPS, outside the app under
 * test. Construction logs in anonymously with a per-name device id and keeps the returned token,
 * then reads the user's id and nickname with it. Every later call sends that token, and assertOk
 * fails on any envelope whose code is not 0.
 */
package com.meldelor.coin.client.activity.fission

import org.json.JSONObject
import org.junit.Assert.assertEquals
import java.net.URL
import javax.net.ssl.HttpsURLConnection

/** Another user of the stand-in, on a phone of their own: plain HTTPS calls with their token. */
class OtherPhone(name: String) {
    val token: String
    val uri: String
    val id: String
    val nickname: String

    init {
        // This call must pass uuid, because call reads token only when uuid is null, and token is
        // not assigned until the next line.
        val tokenBean = call("POST", "app/v1/anonymous", uuid = "phone-$name").assertOk().getJSONObject("data")
        token = tokenBean.getString("token")
        uri = tokenBean.getString("uri")
        val user = call("GET", "app/v1/get-user-info").assertOk().getJSONObject("data")
        id = user.getString("id")
        nickname = user.getString("nickname")
    }

    fun addCoin(title: String, seedUri: String, activityUri: String) {
        val picture = "https://api.vendor.example/static/seed/$seedUri.png"
        // year is the first four characters of title, so "1921 Morgan" gives "1921".
        call("POST", "app/v1/fission-activity/add-coin", JSONObject(mapOf(
            "title" to title, "year" to title.take(4), "gradeLabel" to "VF", "grade" to "30",
            "frontImg" to picture, "backImg" to picture, "activityUri" to activityUri)).toString()).assertOk()
    }

    fun myCoinUri(): String =
        call("GET", "app/v1/fission-activity/info").assertOk().getJSONObject("data").getJSONObject("myCoin").getString("uri")

    /**
     * Sends the ut token header, or the uuid header instead when uuid is given. A body is written
     * only when json is non-null.
     */
    fun call(method: String, path: String, json: String? = null, uuid: String? = null): JSONObject {
        val c = URL("https://api.vendor.example/$path").openConnection() as HttpsURLConnection
        c.requestMethod = method
        if (uuid == null) c.setRequestProperty("ut", token) else c.setRequestProperty("uuid", uuid)
        if (json != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(json.toByteArray()) }
        }
        return JSONObject(c.inputStream.readBytes().toString(Charsets.UTF_8))
    }
}


/** Fails unless the envelope says success; returns it. */
fun JSONObject.assertOk(): JSONObject {
    // The whole envelope is the failure message.
    assertEquals(toString(), 0, getInt("code"))
    return this
}
