package app.otp

import androidx.lifecycle.LifecycleOwner

/**
 * A pay SDK screen in whose lifecycle scope work is launched (LaunchInLifecycleAction).
 */
interface ScopeHost : LifecycleOwner
