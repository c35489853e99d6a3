package app.navigation.args

import android.os.Bundle
import w5.r1_2

/** Placeholder type: stores nothing and always reads back null. */
object StringNavType : r1_2<String>(false) {
    override fun a(bundle: Bundle, key: String): String? {
        return null
    }

    /**
     * Writes are discarded.
     */
    override fun h(bundle: Bundle, key: String, value: String) {
    }

    override fun b(): String {
        return "unknown"
    }

    /**
     * Ignores its argument; every value yields the same text.
     */
    override fun f(value: String): String {
        return "null"
    }
}
