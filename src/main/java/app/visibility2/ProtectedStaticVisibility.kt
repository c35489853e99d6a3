/*
 * A visibility named "protected_static" that overrides only b() and d(), inheriting a() from w1_2.
 */
package app.visibility2

import uk0.v1_2
import uk0.w1_2

object ProtectedStaticVisibility : w1_2("protected_static", true) {
    override fun b(): String = "protected/*protected static*/"

    override fun d(): w1_2 = v1_2.g_2
}
