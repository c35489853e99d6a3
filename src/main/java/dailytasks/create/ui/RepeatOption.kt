package dailytasks.create.ui

/**
 * Being private, this enum is visible only within this file.
 */
private enum class RepeatOption {
    NONE,
    REPEAT,
    REPEAT_ENDS,
}
