package ru.evtatia.sdk.core_api

import ru.evtatia.sdk.auth.api.model.ProcessError

/**
 * The body of an answer in which the server refuses the request with the process [error].
 */
class ApiErrorBodyResponse(val error: ProcessError)
