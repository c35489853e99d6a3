package ru.evtatia.sdk.core_api

import okhttp3.Headers

/**
 * An answer of the server: a success with its body and headers, an API error body, or a request
 * still being processed.
 */
sealed class ApiResponse<out T> {

    class Success<out T>(val body: T, val headers: Headers) : ApiResponse<T>()

    class ApiError(val body: ApiErrorBodyResponse) : ApiResponse<Nothing>()

    class Processing(val body: ProcessApiResponseBody) : ApiResponse<Nothing>()

    /** Gives the answer to the one of the three handlers that matches it. */
    fun <R> fold(
        onSuccess: (T, Headers) -> R,
        onApiError: (ApiErrorBodyResponse) -> R,
        onProcessing: (ProcessApiResponseBody) -> R,
    ): R = when (this) {
        is Success -> onSuccess(body, headers)
        is ApiError -> onApiError(body)
        is Processing -> onProcessing(body)
    }
}
