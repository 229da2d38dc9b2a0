/*
 * At start-up, gives the Net library this application context, then runs ApiConfig setup.
 */
package com.lorrovex.hzn

import android.app.Application
import com.drake.net.NetConfig
import com.lorrovex.hzn.network.ApiConfig

class HznApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        NetConfig.app = this
        ApiConfig.init()
    }
}
