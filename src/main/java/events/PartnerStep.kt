package events

/**
 * The partner mode screens, as they are named in the screen event.
 */
enum class PartnerStep(val analyticsName: String) {
    INTRO("intro"),
    INVITE_CODE("invite_code"),
    CONNECTED("connected"),
}
