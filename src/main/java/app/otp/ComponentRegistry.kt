package app.otp

import javax.inject.Provider
import spay.sdk.api.SPaySdkInitConfig

/**
 * Holds the OTP screens' component once the pay SDK is set up; null until then.
 */
internal object ComponentRegistry {

    var holder: Holder? = null

    class Holder(val component: OtpComponent)
}

internal interface OtpComponent {

    val paymentOptionsProvider: Provider<SPaySdkInitConfig>

    val otpSettingsProvider: Provider<OtpSettings>

    fun router(): OtpRouter
}
