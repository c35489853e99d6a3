/*
 * Supplies the fixed log tag string "Locale" on every call.
 */
package app.locale

internal object LocaleLog {

    fun tag(): String = "Locale"
}
