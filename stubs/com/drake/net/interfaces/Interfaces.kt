// Stand-in for the Net library's error handler and loading dialog factory (not served here).
package com.drake.net.interfaces

import android.app.Activity
import android.app.Dialog

interface NetErrorHandler {
    /**
     * Abstract here, while the library gives onError a default body.
     */
    fun onError(e: Throwable)
}

fun interface NetDialogFactory {
    fun onCreate(activity: Activity): Dialog
}
