package com.torrevo.tv.network

import com.torrevo.tv.network.basebean.BaseBean
import com.torrevo.tv.network.exception.ApiException
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Every service call ends in one of these instead of throwing.
 */
abstract class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()

    data class Failure(val errorCode: Int, val errorMsg: String?) : ApiResult<Nothing>()
}

fun <T> ApiResult.Success<BaseBean<T>>.getData(): T = data.data

/**
 * Adapts suspend calls declared as ApiResult<T>.
 */
class ApiResultCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java) return null
        val resultType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(resultType) != ApiResult::class.java) return null
        val bodyType = getParameterUpperBound(0, resultType as ParameterizedType)
        return object : CallAdapter<Any, Call<ApiResult<Any>>> {
            override fun responseType() = bodyType

            override fun adapt(call: Call<Any>): Call<ApiResult<Any>> = ApiResultCall(call)
        }
    }
}

private class ApiResultCall(private val delegate: Call<Any>) : Call<ApiResult<Any>> {
    override fun enqueue(callback: Callback<ApiResult<Any>>) {
        delegate.enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                callback.onResponse(this@ApiResultCall, Response.success(toResult(response)))
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                callback.onResponse(this@ApiResultCall, Response.success(toResult(t)))
            }
        })
    }

    override fun execute(): Response<ApiResult<Any>> = Response.success(
        try {
            toResult(delegate.execute())
        } catch (e: IOException) {
            toResult(e)
        }
    )

    private fun toResult(response: Response<Any>): ApiResult<Any> {
        val body = response.body()
        return if (response.isSuccessful && body != null) ApiResult.Success(body)
        else ApiResult.Failure(response.code(), response.message())
    }

    private fun toResult(t: Throwable): ApiResult<Any> =
        if (t is ApiException) ApiResult.Failure(t.errorCode, t.errorMsg) else ApiResult.Failure(-1, t.message)

    override fun clone(): Call<ApiResult<Any>> = ApiResultCall(delegate.clone())

    override fun isExecuted() = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled() = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
