/*
 * Holds the shared network constants and the single Gson instance used by the request builders and
 * the converter. It also configures the Net library once through init(), which must run before any
 * request because it sets the base URL, 60-second timeouts, Gson conversion, a wait dialog that
 * can't be dismissed by touching outside it, and ApiErrorHandler.
 */
package com.lorrovex.hzn.network

import com.drake.net.NetConfig
import com.drake.net.okhttp.setConverter
import com.drake.net.okhttp.setDebug
import com.drake.net.okhttp.setDialogFactory
import com.drake.net.okhttp.setErrorHandler
import com.drake.tooltip.dialog.BubbleDialog
import com.google.gson.GsonBuilder
import com.lorrovex.hzn.utils.OkHttpConstparas
import com.localebro.okhttpprofiler.OkHttpProfilerInterceptor
import java.util.concurrent.TimeUnit
import network.NetworkConstant

object ApiConfig {
    const val IMAGE_ADDRESS = "https://image.example/DataImages/"

    internal val GLOBAL_GSON = GsonBuilder().create()

    /**
     * calculateSign compares field names to these case-insensitively and leaves matching fields
     * out of the signature.
     */
    internal val EXCLUDE_SIGNATURE_PARAMETERS = arrayOf("Image")

    /** 用于生成签名 */
    const val SIGN_SALT = "YOUR_SIGN_SALT"

    val SERVER_IP = NetworkConstant.NewIp

    val SERVER_IP_V1 = "" + OkHttpConstparas.SERVERIP
    const val DEVICE_MONITOR_SERVER_IP = "http://203.0.113.10:16789"

    private val isDebug = false

    /**
     * Wraps an image id into a full address: "abc" becomes IMAGE_ADDRESS followed by "abc.jpg".
     */
    fun String.joinImageAddress(): String {
        return "$IMAGE_ADDRESS$this.jpg"
    }

    fun init() {
        NetConfig.initialize(SERVER_IP) {
            connectTimeout(60, TimeUnit.SECONDS)
            readTimeout(60, TimeUnit.SECONDS)
            writeTimeout(60, TimeUnit.SECONDS)
            setDebug(isDebug)
            setConverter(GsonConvert())
            setDialogFactory { context -> BubbleDialog(context, "请稍等").apply { this.setCanceledOnTouchOutside(false) } }
            setErrorHandler(ApiErrorHandler)

            // The profiler interceptor is added only when isDebug is true, and isDebug is fixed to
            // false here.
            if (isDebug) {
                addInterceptor(OkHttpProfilerInterceptor())
            }
        }
    }
}
