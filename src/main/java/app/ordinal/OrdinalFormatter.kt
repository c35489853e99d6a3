/*
 * Contract for turning an integer into display text, with one implementation per language rule.
 */
package app.ordinal

interface OrdinalFormatter {
    fun format(number: Int): String
}
