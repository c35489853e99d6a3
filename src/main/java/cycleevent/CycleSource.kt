package cycleevent

/**
 * Where a cycle setting was changed; value is the reported label.
 */
enum class CycleSource(val value: String) {
    SELF_CARE("Self Care"),
}
