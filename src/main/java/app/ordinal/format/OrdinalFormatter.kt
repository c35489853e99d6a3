package app.ordinal.format

/**
 * Formats numbers as ordinals.
 */
interface OrdinalFormatter {
    /**
     * Formats a number together with its ordinal suffix or prefix.
     *
     * @param number to be formatted
     * @return the formatted ordinal
     */
    fun format(number: Int): String
}
