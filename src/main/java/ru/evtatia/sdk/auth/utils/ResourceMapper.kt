package ru.evtatia.sdk.auth.utils

import android.content.Context
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.model.ErrorPasswordRequirementsViolated
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.FeatureFailure

/**
 * Turns sign-in failures and social services into the texts the screens show.
 */
class ResourceMapper(val context: Context) {

    fun map(failure: Failure): String = map(context, failure)

    /** A broken password rule carries its own text; every other failure shows the default error. */
    fun map(context: Context, failure: Failure): String {
        val error = (failure as? FeatureFailure)?.error
        return if (error is ErrorPasswordRequirementsViolated) {
            error.title
        } else {
            context.getString(R.string.auth_default_error)
        }
    }

    fun getErrorMessage(failure: Failure): String = map(failure)

    fun toMessage(failure: Failure): String = map(failure)

    fun mapServiceName(service: OauthServiceProvider): String = context.getString(
        when (service) {
            OauthServiceProvider.SBER -> R.string.auth_service_sber
            OauthServiceProvider.VK -> R.string.auth_service_vk
            OauthServiceProvider.ESIA -> R.string.auth_service_esia
        }
    )

    fun toProviderName(provider: OauthServiceProvider): String = mapServiceName(provider)
}
