/*
 * Carries a keyed face request and turns it into a JSON body. toRequestBody stamps a fresh UUID
 * id, a millisecond time and an MD5 sign over relKey, time, id and SIGN_SALT. Because it
 * overwrites those fields, each call yields a new signature.
 */
package com.lorrovex.hzn.network

import com.blankj.utilcode.util.EncryptUtils
import com.drake.net.request.MediaConst
import com.google.gson.annotations.SerializedName
import java.util.UUID
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

data class FaceRequest(
    @SerializedName("relKey")
    val relKey: String,
    @SerializedName("param")
    val param: Map<String, Any?> = emptyMap(),
    @SerializedName("id")
    var id: String = "",
    @SerializedName("sign")
    var sign: String = "",
    @SerializedName("time")
    var time: Long = 0
) {

    fun toRequestBody(): RequestBody {
        id = UUID.randomUUID().toString()
        time = System.currentTimeMillis()
        sign = EncryptUtils.encryptMD5ToString("${relKey}${time}$id${ApiConfig.SIGN_SALT}")
        return ApiConfig.GLOBAL_GSON.toJson(this).toRequestBody(MediaConst.JSON)
    }
}
