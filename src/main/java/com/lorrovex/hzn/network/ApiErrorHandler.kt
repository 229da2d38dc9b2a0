/*
 * Toasts the failing exception's message briefly, using the application context that must already
 * be stored in NetConfig.app.
 */
package com.lorrovex.hzn.network

import android.widget.Toast
import com.drake.net.NetConfig
import com.drake.net.interfaces.NetErrorHandler

/**
 * 请求失败时向用户提示错误信息
 */
object ApiErrorHandler : NetErrorHandler {
    override fun onError(e: Throwable) {
        Toast.makeText(NetConfig.app, e.message, Toast.LENGTH_SHORT).show()
    }
}
