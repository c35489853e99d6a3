package app.onboarding3

/**
 * The id strings are matched against briravik ids in OnBoardingAdConfig.
 */
enum class ConsentOption(val id: String) {
    FREEDOM("freedom")
}
