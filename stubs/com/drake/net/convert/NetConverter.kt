// Stand-in for the Net library's NetConverter (not served here).
package com.drake.net.convert

import com.drake.net.exception.ConvertException
import java.lang.reflect.Type
import okhttp3.Response

interface NetConverter {
    fun <R> onConvert(succeed: Type, response: Response): R?

    companion object {
        /** String gets the body text, Response itself; any other type is left to the caller's converter. */
        @Suppress("UNCHECKED_CAST")
        val DEFAULT = object : NetConverter {
            // The library's default also converts ByteString, ResponseBody and File; this stub
            // doesn't.
            override fun <R> onConvert(succeed: Type, response: Response): R? = when (succeed) {
                String::class.java -> response.body?.string() as R
                Response::class.java -> response as R
                else -> throw ConvertException(response)
            }
        }
    }
}
