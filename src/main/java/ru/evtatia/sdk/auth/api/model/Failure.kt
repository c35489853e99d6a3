package ru.evtatia.sdk.auth.api.model

import kotlinx.serialization.Serializable

/**
 * Why a request to the sign-in server failed. Serializable, as the QR sign-in failure route carries
 * it.
 */
@Serializable
abstract class Failure : Exception()

/** The server refused the request with an error of the process. */
class FeatureFailure(val error: ProcessError) : Failure()

/** The server has not finished the request yet; it may be repeated after [retryAfter] seconds. */
class ProcessingRequestFailure(val retryAfter: Long) : Failure()

/** The request breaks the rules of the service. */
class RulesViolationFailure : Failure()

/** The server rejected the named parameters of the request. */
class IllegalParametersFailure(val parameterNames: List<String>?) : Failure()

/** Signing in with a social account failed. */
class SocialAccountAuthFailure : Failure()
