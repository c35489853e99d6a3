package app.otp

import androidx.lifecycle.ViewModel

/**
 * View model of a screen that is told when it starts and stops (BaseStartStopFragment).
 */
abstract class StartStopViewModel : ViewModel() {

    abstract fun send(event: OtpScreenEvent)
}
