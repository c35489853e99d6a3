/*
 * Outcomes of resubscription that are delivered through StatusListener.onStatusChanged.
 */
package onboarding7

enum class ResubscriptionStatus {
    DEFAULT,
    RESUBSCRIBED,
    TRIAL_ACTIVATED
}
