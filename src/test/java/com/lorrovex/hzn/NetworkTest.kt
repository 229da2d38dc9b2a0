/*
 * Tests the Net set-up done at application start, the project's image address helper, its error
 * handler and its Gson converter. Nothing here calls ApiConfig.init, so startUpConfiguresNet
 * expects the values already stored in NetConfig when the application started. The converter tests
 * build OkHttp responses by hand and feed them straight to GsonConvert, so no network is involved.
 */
package com.lorrovex.hzn

import com.drake.net.NetConfig
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ResponseException
import com.drake.net.exception.ServerResponseException
import com.drake.tooltip.dialog.BubbleDialog
import com.lorrovex.hzn.activity.AboutActivity
import com.lorrovex.hzn.network.ApiConfig
import com.lorrovex.hzn.network.ApiConfig.joinImageAddress
import com.lorrovex.hzn.network.ApiErrorHandler
import com.lorrovex.hzn.network.ApiResponse
import com.lorrovex.hzn.network.GsonConvert
import java.io.IOException
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    /**
     * OkHttp's Response.Builder refuses to build without a request, protocol, code and message, so
     * each one is filled in even though only the code and body matter here.
     */
    private fun response(code: Int, body: String): Response = Response.Builder()
        .request(Request.Builder().url("http://localhost/").build()).protocol(Protocol.HTTP_1_1)
        .code(code).message("").body(body.toResponseBody()).build()

    /**
     * Builds a new response on each call, because a response body can be read only once.
     */
    private fun <R> convert(type: Class<R>, code: Int, body: String): R? = GsonConvert().onConvert(type, response(code, body))

    @Test
    fun startUpConfiguresNet() {
        val client = NetConfig.okHttpClient
        assertEquals(ApiConfig.SERVER_IP, NetConfig.host)
        // All three client timeouts are expected at 60 seconds each.
        assertEquals(listOf(60_000, 60_000, 60_000), listOf(client.connectTimeoutMillis, client.readTimeoutMillis, client.writeTimeoutMillis))
        assertFalse(NetConfig.debug)
        assertTrue(NetConfig.converter is GsonConvert)
        assertEquals(ApiErrorHandler, NetConfig.errorHandler)
        // The client is expected to have no application interceptors.
        assertTrue(client.interceptors.isEmpty())
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // dialogFactory is nullable, so !! fails the test if start-up never set it, and the cast
        // requires the factory to return a BubbleDialog.
        val dialog = NetConfig.dialogFactory!!.onCreate(activity) as BubbleDialog
        assertEquals("请稍等", dialog.title)
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside)
    }

    @Test
    fun imageAddressAddsHostAndExtension() {
        // For "abc" the expected result is IMAGE_ADDRESS followed by abc.jpg: the host is put in
        // front and the extension added after.
        assertEquals(ApiConfig.IMAGE_ADDRESS + "abc.jpg", "abc".joinImageAddress())
    }

    @Test
    fun errorHandlerToastsMessage() {
        ApiErrorHandler.onError(IOException("网络异常"))
        // ShadowToast returns the text of the most recent toast, which shows the exception message
        // is shown unchanged.
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun convertsSuccessfulBodies() {
        assertEquals(1, convert(ApiResponse::class.java, 200, """{"code":1}""")!!.code)
        // A body with type "1" and no code still gives code 1, so the converter is expected to map
        // type onto code.
        assertEquals(1, convert(ApiResponse::class.java, 200, """{"type":"1"}""")!!.code)
        // A List is returned as Gson parses it, and a String gets the raw body text unchanged even
        // when it carries a code.
        assertEquals(listOf("a"), convert(List::class.java, 200, """["a"]"""))
        assertEquals("""{"code":5}""", convert(String::class.java, 200, """{"code":5}"""))
    }

    @Test
    fun convertsFailures() {
        // Even with HTTP 200, a body code of 2 must raise ResponseException carrying the body's
        // message.
        val failed = assertThrows(ResponseException::class.java) { convert(ApiResponse::class.java, 200, """{"code":2,"message":"bad"}""") }
        assertEquals("bad", failed.message)
        // An HTTP 404 must raise RequestParamsException and an HTTP 500 must raise
        // ServerResponseException, both before any body is parsed.
        assertThrows(RequestParamsException::class.java) { convert(ApiResponse::class.java, 404, "") }
        assertThrows(ServerResponseException::class.java) { convert(ApiResponse::class.java, 500, "") }
    }
}
