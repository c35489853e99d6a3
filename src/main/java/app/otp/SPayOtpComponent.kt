package app.otp

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.launcher.ActivityLifecycleAdapter
import java.lang.ref.WeakReference
import javax.inject.Provider
import spay.sdk.api.SPaySdkInitConfig

/**
 * The OTP screens' component, made where the pay SDK is set up (SberPaySdkInitializer): the
 * options the SDK was set up with, the code step's settings and the way out of the screens.
 */
internal class SPayOtpComponent(app: Application, options: SPaySdkInitConfig) : OtpComponent {

    private val router = ScreenRouter().also(app::registerActivityLifecycleCallbacks)

    override val paymentOptionsProvider = Provider { options }

    override val otpSettingsProvider = Provider { OtpSettings() }

    override fun router(): OtpRouter = router

    /**
     * Closes the screen the user is on, the last resumed activity, as cancelled: no code is asked
     * for and nothing is paid.
     */
    private class ScreenRouter : ActivityLifecycleAdapter(), OtpRouter {

        private var shown = WeakReference<Activity>(null)

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

        override fun onActivityResumed(activity: Activity) {
            shown = WeakReference(activity)
        }

        override fun close() {
            shown.get()?.run {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }
}
