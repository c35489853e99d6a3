package ru.evtatia.sdk.auth.api

import retrofit2.HttpException
import retrofit2.Response
import ru.evtatia.sdk.auth.api.model.toFailure
import ru.evtatia.sdk.core_api.ApiErrorBodyResponse

/**
 * Turns answers of the sign-in server's API into Results.
 */
internal object ApiResults {

    /**
     * A successful answer gives its body (Unit when it has none); any other answer fails with the
     * HttpException of that answer.
     */
    fun toResult(response: Response<out Any>): Result<Any> =
        if (response.isSuccessful) {
            Result.success(response.body() ?: Unit)
        } else {
            Result.failure(HttpException(response))
        }

    /**
     * Runs a call of the server; an exception thrown by it becomes a failed Result carrying the
     * error ApiExceptionMapper maps it to.
     */
    inline fun <T> callApi(call: () -> Result<T>): Result<T> =
        try {
            call()
        } catch (error: Exception) {
            Result.failure(ApiExceptionMapper.map(error))
        }

    /** The failure of the process error that an API error body carries. */
    fun toException(body: ApiErrorBodyResponse): Throwable = body.error.toFailure()

    /** The failure of an API error body, as [toException] makes it. */
    fun mapError(body: ApiErrorBodyResponse): Throwable = toException(body)
}
