package backup

/**
 * Where the backup help was opened from. Intents and arguments carry it by name.
 */
enum class BackupSource {
    SETTINGS,
    PROMO
}
