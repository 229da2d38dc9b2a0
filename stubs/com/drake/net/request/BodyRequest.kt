// Stand-in for the Net library's BodyRequest and MediaConst (not served here): the body and the multipart parts.
package com.drake.net.request

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

open class BodyRequest {
    var body: RequestBody? = null
    val partBody = MultipartBody.Builder().setType(MultipartBody.FORM)
}

object MediaConst {
    val JSON = "application/json; charset=utf-8".toMediaType()
}
