/*
 * Exercises WPTConverterFactory.createDefault on a Retrofit whose client answers every call with
 * one fixed body. Code 0 gives data as the declared type: a plain bean gets its fields from data,
 * String gets data's JSON text, ServerMessage gets the envelope with data as text, and a
 * ServerMessage subclass gets both. A non-zero code throws WPTServerException with the code, msg
 * and data, except on a method marked @GsonResponseBody, and content after the envelope fails the
 * call.
 */
package com.meldelor.coin.lib.httpx

import com.meldelor.coin.lib.httpx.jianhao.ServerMessage
import com.meldelor.coin.lib.httpx.retrofit.GsonResponseBody
import com.meldelor.coin.lib.httpx.retrofit.WPTConverterFactory
import com.meldelor.coin.lib.httpx.retrofit.WPTServerException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET

/** An OkHttp client whose every call gets [body] back (HTTP 200), as from the API server. */
fun answering(body: String): OkHttpClient = OkHttpClient.Builder().addInterceptor { chain ->
    okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
        .body(body.toResponseBody("application/json".toMediaType())).build()
}.build()

/** The server's envelope {code, msg, nowTime, data}, read by the converter that the app's Retrofit uses. */
class WPTConverterFactoryTest {

    // Fields default to null and 0, so a field that the converter did not fill shows up in the
    // assertions.
    class Coin { var name: String? = null; var year = 0 }
    // A ServerMessage subclass checks that data's fields and the envelope's fields land on one
    // object.
    class CoinMessage : ServerMessage() { var name: String? = null }

    // All methods share one path; only the declared return type and the annotation differ, and
    // those are what the converter decides on.
    interface Api {
        @GET("coin") fun coin(): Call<Coin>
        @GET("coin") fun text(): Call<String>
        @GET("coin") fun envelope(): Call<ServerMessage>
        @GET("coin") fun message(): Call<CoinMessage>
        /**
         * A Map return type reads the body as generic JSON, which is how the envelope's msg is
         * reached directly.
         */
        @GsonResponseBody @GET("coin") fun plain(): Call<Map<String, Any>>
    }

    // The interceptor in answering replies before any network access, so the base URL only has to
    // let Retrofit build.
    private fun api(body: String): Api = Retrofit.Builder().baseUrl("https://api.example/").client(answering(body))
        .addConverterFactory(WPTConverterFactory.createDefault()).build().create(Api::class.java)

    @Test
    fun codeZeroGivesTheDataAsTheDeclaredType() {
        val data = """{"name":"Morgan dollar","year":1921}"""
        // nowTime is 7 in the body and comes back as a Long, hence the 7L in the assertions.
        val api = api("""{"code":0,"msg":"ok","nowTime":7,"data":$data}""")
        val coin = api.coin().execute().body()!!
        assertEquals("Morgan dollar" to 1921, coin.name to coin.year)
        // String gets data's JSON text exactly as it was sent, with no reformatting.
        assertEquals(data, api.text().execute().body())
        val envelope = api.envelope().execute().body()!!
        // On a plain ServerMessage, data is not mapped to an object; it holds data's JSON as text.
        assertEquals(listOf(0, "ok", 7L, data), listOf(envelope.code, envelope.msg, envelope.nowTime, envelope.data))
        // A bean that extends ServerMessage gets its fields from data and the envelope's beside them.
        val message = api.message().execute().body()!!
        // name comes from data while msg and nowTime come from the envelope around it.
        assertEquals(listOf("Morgan dollar", "ok", 7L), listOf(message.name, message.msg, message.nowTime))
    }

    @Test
    fun aNonZeroCodeFailsWithTheServersCodeMessageAndData() {
        val api = api("""{"code":1002,"msg":"coin not found","data":{"id":7}}""")
        val e = assertThrows(WPTServerException::class.java) { api.coin().execute() }
        // The exception's data is the raw JSON text of the data object.
        assertEquals(listOf(1002, "coin not found", """{"id":7}"""), listOf(e.code, e.msg, e.data))
        // A method marked @GsonResponseBody reads the body as it is, without the envelope's rule.
        assertEquals("coin not found", api.plain().execute().body()!!["msg"])
    }

    @Test
    fun contentAfterTheEnvelopeIsRejected() {
        // The body holds two JSON values one after the other; the converter must fail rather than
        // quietly read the first.
        val api = api("""{"code":0,"data":{"name":"a"}} {"code":0}""")
        // Only the failure is required, not a particular exception type.
        assertThrows(Exception::class.java) { api.coin().execute() }
    }
}
