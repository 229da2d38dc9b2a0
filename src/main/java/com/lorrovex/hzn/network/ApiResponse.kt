/*
 * Open response model; Gson fills code from JSON field code, else 0.
 */
package com.lorrovex.hzn.network

import com.google.gson.annotations.SerializedName

open class ApiResponse(
    @SerializedName("code")
    var code: Int = 0
)
