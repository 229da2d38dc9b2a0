// Stand-in for the Net library's NetConfig (not served here): keeps the host and what the builder set.
package com.drake.net

import android.content.Context
import com.drake.net.convert.NetConverter
import com.drake.net.interfaces.NetDialogFactory
import com.drake.net.interfaces.NetErrorHandler
import okhttp3.OkHttpClient

object NetConfig {
    lateinit var app: Context
    var host = ""
    var debug = false
    var converter: NetConverter = NetConverter.DEFAULT
    var dialogFactory: NetDialogFactory? = null
    var errorHandler: NetErrorHandler? = null
    lateinit var okHttpClient: OkHttpClient

    fun initialize(host: String, config: OkHttpClient.Builder.() -> Unit) {
        this.host = host
        okHttpClient = OkHttpClient.Builder().apply(config).build()
    }
}
