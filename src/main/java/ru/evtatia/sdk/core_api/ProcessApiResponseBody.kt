package ru.evtatia.sdk.core_api

/**
 * The body of an answer that the server has not finished yet; the request may be repeated after
 * [retryAfter] seconds.
 */
class ProcessApiResponseBody(val retryAfter: Long)
