package event

/**
 * Onboarding steps as analytics names them: the "Step" of the onboarding event (see
 * analytics.TrackEvent).
 */
enum class OnBoardingStep(val analyticsName: String) {
    NEXT_PERIOD("Next period"),
    NEXT_OVULATION("Next ovulation"),
}
