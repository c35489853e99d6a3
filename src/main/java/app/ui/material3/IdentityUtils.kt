/*
 * Wraps a single Int as an inline value class with an empty companion.
 */
package app.ui.material3

@JvmInline
value class IdentityUtils(val value: Int) {
    companion object
}
