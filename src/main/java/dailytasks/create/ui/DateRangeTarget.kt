package dailytasks.create.ui

/**
 * Read by the create-task screen in this package.
 */
internal enum class DateRangeTarget {
    NONE,
    START_DATE,
    END_DATE,
}
