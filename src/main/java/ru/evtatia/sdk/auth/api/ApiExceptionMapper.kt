package ru.evtatia.sdk.auth.api

/**
 * Maps an exception caught while calling the sign-in server to the error a failed Result carries.
 */
internal object ApiExceptionMapper {

    /**
     * The exception is passed on unchanged, so a Failure of the sign-in server keeps its kind.
     */
    fun map(error: Exception): Throwable = error
}
