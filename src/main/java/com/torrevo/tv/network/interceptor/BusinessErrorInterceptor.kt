/*
 * Checks successful HTTP responses for a JSON business error code and throws an ApiException for
 * any nonzero "code", passing every other response through. The body is buffered first and read
 * from a copy, so the caller still receives the whole, unread body.
 */
package com.torrevo.tv.network.interceptor

import com.torrevo.tv.network.exception.ApiException
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.nio.charset.StandardCharsets

class BusinessErrorInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (!response.isSuccessful) {
            return response
        }

        val responseBody = response.body

        val source = responseBody!!.source()
        // Pulls the entire body into the source's buffer so it can be inspected without being
        // consumed.
        source.request(Long.MAX_VALUE)
        val buffer = source.buffer
        val contentType = responseBody.contentType()
        val charset = contentType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8

        // Reading a clone leaves the buffered bytes in place, so the returned response body is
        // still complete.
        val resultString = buffer.clone().readString(charset)

        //如果请求成功,取出code
        // A body that is not a JSON object is passed on unchanged, as one without "code" is.
        val jsonObject = try {
            JSONObject(resultString)
        } catch (e: JSONException) {
            return response
        }
        if (!jsonObject.has("code")) {
            return response
        }
        // optInt falls back to 0 for a non-numeric value, so a body like {"code":"ok"} counts as
        // success and is passed on.
        val errorCode = jsonObject.optInt("code")
        val errorMsg: String
        //过滤错误码
        if (errorCode != 0) {
            errorMsg = jsonObject.optString("msg")
            throw ApiException(
                errorCode, errorMsg
            )
        }
        return response
    }

}
