/*
 * Pairs each onboarding milestone with the name it is reported under.
 */
package analytics2

enum class OnboardingEvent(val analyticsName: String) {
    ONBOARDING_COMPLETED("Onboarding Completed"),
    SELF_ASSESSMENT("Self-assessment"),
}
