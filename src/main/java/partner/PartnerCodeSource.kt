package partner

/**
 * Where the partner mode screens were opened from. Intents carry it by name.
 */
enum class PartnerCodeSource {
    SETTINGS,
    DAY_INFO_BANNER
}
