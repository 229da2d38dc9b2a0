/*
 * Tries Net's default converter first and handles the response itself only when that throws
 * ConvertException. For a 2xx body it reads a code field, or else a string type field, and parses
 * the body with the shared Gson when the value is 0 or 1; any other value throws ResponseException
 * carrying the message field. Bodies that aren't JSON objects are parsed directly, while 4xx and
 * 5xx statuses become request and server exceptions.
 */
package com.lorrovex.hzn.network

import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ResponseException
import com.drake.net.exception.ServerResponseException
import java.lang.reflect.Type
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

/**
 * Gson转换器
 *
 */
class GsonConvert : NetConverter {

    override fun <R> onConvert(succeed: Type, response: Response): R? {
        try {
            return NetConverter.DEFAULT.onConvert<R>(succeed, response)
        } catch (e: ConvertException) {
            when (response.code) {
                in 200..299 -> {
                    val body = response.body?.string() ?: return null
                    try {
                        // Stays -1 when neither key is present, so such a body ends in
                        // ResponseException.
                        var code = -1
                        val jsonObject = JSONObject(body)
                        var isType = false
                        if (jsonObject.has("code")) {
                            code = jsonObject.optInt("code", -1)
                        } else if (jsonObject.has("type")) {
                            // A non-numeric type makes toInt throw NumberFormatException, which
                            // this catch does not handle, so it propagates.
                            code = jsonObject.optString("type", "-1").toInt()
                            isType = true
                        }

                        if (code == 0 || code == 1) {
                            val json = body.parseBody<R>(succeed)
                            // For type-based responses, the parsed ApiResponse gets the numeric
                            // type copied into code.
                            if (isType && json is ApiResponse) {
                                json.code = code
                            }
                            return json
                        }

                        throw ResponseException(
                            response,
                            jsonObject.optString("message", "无错误信")
                        )
                    } catch (jsonException: JSONException) {
                        // Reached when the body is not a JSON object, for example a top-level
                        // array.
                        return body.parseBody(succeed)
                    }
                }
                in 400..499 -> throw RequestParamsException(response, response.code.toString())
                in 500..Int.MAX_VALUE -> throw ServerResponseException(response, response.code.toString())
                else -> throw ConvertException(response)
            }
        }
    }

    fun <R> String.parseBody(succeed: Type): R? {
        return ApiConfig.GLOBAL_GSON.fromJson(this, succeed)
    }
}
