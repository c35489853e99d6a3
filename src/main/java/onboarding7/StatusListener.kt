package onboarding7

/**
 * A callback that receives a new ResubscriptionStatus whenever that status changes.
 */
interface StatusListener {
    fun onStatusChanged(status: ResubscriptionStatus)
}
