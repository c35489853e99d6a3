package events

/**
 * The buttons of the partner mode screens, as they are named in the action event.
 */
enum class PartnerAction(val analyticsName: String) {
    CLOSE("close"),
    INVITE_PARTNER("invite_partner"),
    SEND_CODE("send_code"),
    CANCEL_INVITE("cancel_invite"),
    CONFIRM_CANCEL_INVITE("confirm_cancel_invite"),
}
