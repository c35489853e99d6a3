package ru.evtatia.sdk.auth.finishing.success

import ru.evtatia.sdk.auth.OauthResult
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.ApplicationInfo

/**
 * Events the finishing screen hands to its view model: acquire the process, show application
 * info the route already holds, or bind the social account.
 */
sealed interface AcquireEvent

data class ProcessAcquireEvent(
    val processType: ProcessType,
    val processId: String
) : AcquireEvent

data class ApplicationInfoEvent(val applicationInfo: ApplicationInfo) : AcquireEvent

data class BindSocialEvent(
    val processType: ProcessType,
    val accessToken: String,
    val bindSocialAccountResult: OauthResult?
) : AcquireEvent
