// Stand-in for the Net library's response exceptions (not served here).
package com.drake.net.exception

import java.io.IOException
import okhttp3.Response

class ConvertException(val response: Response) : IOException()

class RequestParamsException(val response: Response, message: String) : IOException(message)

class ResponseException(val response: Response, message: String) : IOException(message)

class ServerResponseException(val response: Response, message: String) : IOException(message)
