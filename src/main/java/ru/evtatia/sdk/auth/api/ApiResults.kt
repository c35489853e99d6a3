package ru.evtatia.sdk.auth.api

import retrofit2.HttpException
import retrofit2.Response

/**
 * Turns answers of the sign-in server's API into Results.
 */
internal object ApiResults {

    /**
     * A successful answer gives its body (Unit when it has none); any other answer fails with the
     * HttpException of that answer.
     */
    fun toResult(response: Response<Any>): Result<Any> =
        if (response.isSuccessful) {
            Result.success(response.body() ?: Unit)
        } else {
            Result.failure(HttpException(response))
        }
}
