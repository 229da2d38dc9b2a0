/*
 * Tests how request bodies are signed. apiRequest sends the action, the model's parameters, a time
 * and an MD5 sign as a JSON body. apiRequestPut sends the same JSON as a multipart form part named
 * json. buildApiRequest and FaceRequest are checked for which values feed the sign and in what
 * order.
 */
package com.lorrovex.hzn

import com.drake.net.request.BodyRequest
import com.lorrovex.hzn.network.ApiConfig
import com.lorrovex.hzn.network.FaceRequest
import com.lorrovex.hzn.network.apiRequest
import com.lorrovex.hzn.network.apiRequestPut
import com.lorrovex.hzn.network.buildApiRequest
import java.security.MessageDigest
import okhttp3.RequestBody
import okio.Buffer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiRequestTest {
    data class Login(val user: String, val pass: String)

    data class Upload(val image: String, val ids: List<Int>, val tags: List<String>, val note: String?)

    /**
     * Gives two upper-case hex digits per byte of the MD5 digest of the text's UTF-8 bytes, the
     * format the expected signs are compared in.
     */
    private fun md5(text: String) = MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02X".format(it) }

    /**
     * Writes the request body into an okio Buffer and parses the text as a JSON object.
     */
    private fun RequestBody.json() = JSONObject(Buffer().also { writeTo(it) }.readUtf8())

    private fun assertSigned(json: JSONObject) {
        assertEquals(7, json.getInt("action"))
        assertEquals("{\"user\":\"u\",\"pass\":\"p\"}", json.getJSONObject("parameters").toString())
        // For Login("u", "p") the signed text is the time, then the field values u and p in
        // declaration order, then the salt: time + "up" + salt.
        assertEquals(md5("${json.getLong("time")}up${ApiConfig.SIGN_SALT}"), json.getString("sign"))
    }

    @Test
    fun apiRequestSendsSignedJsonBody() {
        val request = BodyRequest()
        request.apiRequest(7, Login("u", "p"))
        // The body must declare JSON with a UTF-8 charset.
        assertEquals("application/json; charset=utf-8", request.body!!.contentType().toString())
        assertSigned(request.body!!.json())
    }

    @Test
    fun apiRequestPutAddsSignedJsonPart() {
        val request = BodyRequest()
        request.apiRequestPut(7, Login("u", "p"))
        // The signed JSON is expected as the first form part, under the part name json.
        val part = request.partBody.build().part(0)
        assertEquals("form-data; name=\"json\"", part.headers!!["Content-Disposition"])
        assertSigned(part.body.json())
    }

    @Test
    fun signSkipsImageQuotesListsAndDropsNull() {
        val model = buildApiRequest(1, Upload("a.jpg", listOf(1, 2), emptyList(), null))
        // The expectation for Upload: the image field stays out of the sign, ids becomes ["1","2"]
        // with numbers quoted, the empty tags list becomes [""], and the null note adds nothing,
        // giving time + ["1","2"] + [""] + salt.
        assertEquals(md5("${model.time}[\"1\",\"2\"][\"\"]${ApiConfig.SIGN_SALT}"), model.sign)
    }

    @Test
    fun faceRequestFillsIdTimeAndSign() {
        val json = FaceRequest("key", mapOf("a" to 1)).toRequestBody().json()
        // FaceRequest signs key, then time, then its generated id, then the salt, and passes the
        // map's values through as param.
        assertEquals(md5("key${json.getLong("time")}${json.getString("id")}${ApiConfig.SIGN_SALT}"), json.getString("sign"))
        assertEquals(1, json.getJSONObject("param").getInt("a"))
    }
}
