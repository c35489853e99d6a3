package app.otp

/**
 * The work that LaunchInLifecycleAction launches for a screen.
 */
fun interface LaunchPayload {

    suspend fun run(host: ScopeHost)
}
