package ef

/**
 * How the upgrade button presents itself.
 */
enum class UpgradeType {
    TEXT
}
