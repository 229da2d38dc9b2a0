/*
 * Builds signed protocol envelopes and attaches them to Net body requests, either as the JSON body
 * or as a multipart form part named json. Each build stamps the current time in seconds and signs
 * the parameters object by reflection. The returned ApiRequest therefore carries the same sign and
 * time that were serialized.
 */
package com.lorrovex.hzn.network

import com.blankj.utilcode.util.EncryptUtils
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst
import com.google.gson.annotations.SerializedName
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 快速生成协议请求
 */
fun buildApiRequest(action: Int, parameters: Any = Any(), version: String = "1.0"): ApiRequest {
    val time = System.currentTimeMillis() / 1000
    val sign = calculateSign(time, parameters)
    return ApiRequest(action, parameters, sign, time, version)
}

/**
 * 以表单分块"json"提交协议请求
 */
fun BodyRequest.apiRequestPut(action: Int, parameters: Any = Any(), version: String = "1.0"): ApiRequest {
    val requestModel = buildApiRequest(action, parameters, version)
    partBody.addFormDataPart("json", null, ApiConfig.GLOBAL_GSON.toJson(requestModel).toRequestBody(MediaConst.JSON))
    return requestModel
}

/**
 * 以JSON请求体提交协议请求
 */
fun BodyRequest.apiRequest(action: Int, parameters: Any = Any(), version: String = "1.0"): ApiRequest {
    val requestModel = buildApiRequest(action, parameters, version)
    this.body = ApiConfig.GLOBAL_GSON.toJson(requestModel).toRequestBody(MediaConst.JSON)
    return requestModel
}

private fun calculateSign(time: Long, parameters: Any): String {
    try {
        // The signed text is the time, then each field value in order, then SIGN_SALT, hashed with
        // MD5. A default Any() has no fields, so the signature covers only the time and the salt.
        val signature = StringBuilder(time.toString())
        // Uses declaredFields order, which Java reflection does not guarantee. Each field is made
        // accessible so that private values can be read.
        for (parameter in parameters.javaClass.declaredFields.map {
            it.isAccessible = true
            return@map it.name to it[parameters]
        }) {
            when {
                ApiConfig.EXCLUDE_SIGNATURE_PARAMETERS.any { parameter.first.equals(it, true) } -> continue
                parameter.second is List<*> -> {
                    // Turns a list's toString into quoted form, so the list [a, b] appends
                    // ["a","b"]. Elements that contain ", " would also be split.
                    signature.append((parameter.second as List<*>).toString().replace("\\[".toRegex(), "[\"")
                            .replace("]".toRegex(), "\"]")
                            .replace(", ".toRegex(), "\",\""))
                }
                parameter.second is Array<*> -> {
                    signature.append((parameter.second as Array<*>).contentToString())
                }
                else -> {
                    // A null field appends nothing.
                    signature.append(parameter.second?.toString() ?: "")
                }
            }
        }
        signature.append(ApiConfig.SIGN_SALT)
        return EncryptUtils.encryptMD5ToString(signature.toString())
    } catch (exception: Exception) {
        // Any failure during signing, including reflective access errors, comes out as a
        // RuntimeException with this fixed message.
        throw RuntimeException("签名异常")
    }
}

data class ApiRequest(
    @SerializedName("action")
    val action: Int,
    @SerializedName("parameters")
    val parameters: Any,
    @SerializedName("sign")
    val sign: String,
    @SerializedName("time")
    val time: Long,
    @SerializedName("version")
    val version: String
)
