package cycleevent

/**
 * Where a cycle setting was changed; value is the reported label.
 */
enum class CycleSource(val value: String) {
    SETTINGS("Settings"),
    SELF_CARE("Self Care"),
}
