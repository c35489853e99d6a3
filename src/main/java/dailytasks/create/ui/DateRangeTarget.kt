package dailytasks.create.ui

/**
 * Being private, this enum is visible only within this file.
 */
private enum class DateRangeTarget {
    NONE,
    START_DATE,
    END_DATE,
}
