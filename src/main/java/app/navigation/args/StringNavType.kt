/*
 * Declares a String NavType that disallows nulls yet ignores every write and read.
 */
package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavType

/** Placeholder type: stores nothing and always reads back null. */
object StringNavType : NavType<String>(false) {
    override fun get(bundle: Bundle, key: String): String? {
        return null
    }

    override fun put(bundle: Bundle, key: String, value: String) {
    }

    override val name: String
        get() = "unknown"

    /**
     * Returns the four-letter text "null", not a null reference, whatever the input.
     */
    override fun parseValue(value: String): String {
        return "null"
    }
}
