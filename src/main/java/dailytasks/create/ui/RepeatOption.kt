package dailytasks.create.ui

/**
 * Read by the create-task screen in this package.
 */
internal enum class RepeatOption {
    NONE,
    REPEAT,
    REPEAT_ENDS,
}
