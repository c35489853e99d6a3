package promo

/**
 * What a partner promo banner shows and reports: the promoted product and its campaign, the link a
 * tap opens, and the test group key that picks the banner's variant (null when the user is in no
 * test group).
 */
data class PromoInfo(
    val product: Key,
    val campaign: Key,
    val link: String,
    val testGroup: String?,
) {
    /**
     * The analytics id of one promo field.
     */
    data class Key(val id: String)
}
