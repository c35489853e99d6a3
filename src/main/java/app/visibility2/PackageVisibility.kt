/*
 * A singleton visibility named "package" whose a() returns 0 for itself, 1 when v1_2.b accepts the
 * other visibility, else -1.
 */
package app.visibility2

import uk0.v1_2
import uk0.w1_2

object PackageVisibility : w1_2("package", false) {
    override fun b(): String = "public/*package*/"

    override fun a(visibility: w1_2): Int? {
        if (this === visibility) {
            return 0
        }
        return if (v1_2.b(visibility)) return 1 else -1
    }

    override fun d(): w1_2 = v1_2.g_2
}
