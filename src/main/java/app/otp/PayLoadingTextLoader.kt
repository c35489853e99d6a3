/*
 * Returns the payLoading text from the held SDK config, ignoring the load state, and throws
 * SdkConfigMissingException if no config is set.
 */
package app.otp

import npi.spay.SdkConfigMissingException

class PayLoadingTextLoader(
    private val holder: SdkConfigHolder
) : suspend (LoadState) -> String? {
    override suspend fun invoke(state: LoadState): String? {
        val config = holder.sdkConfig ?: throw SdkConfigMissingException
        return config.localization.payLoading
    }
}
