/*
 * A visibility named "protected_and_package" with a true flag; a() returns 0 for itself, null for
 * v1_2.b_2, and otherwise 1 or -1 depending on v1_2.b.
 */
package app.visibility2

import uk0.v1_2
import uk0.w1_2

object ProtectedAndPackageVisibility : w1_2("protected_and_package", true) {
    override fun b(): String = "protected/*protected and package*/"

    override fun d(): w1_2 = v1_2.g_2

    override fun a(visibility: w1_2): Int? {
        if (this == visibility) return 0

        if (visibility === v1_2.b_2) {
            return null
        }

        return if (v1_2.b(visibility)) return 1 else -1
    }
}
