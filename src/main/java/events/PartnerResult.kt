package events

/**
 * What a partner mode request reached, as it is named in the result event.
 */
enum class PartnerResult(val analyticsName: String) {
    INVITE_CREATED("invite_created"),
}
