/*
 * Singleton for combined protected-and-package visibility: normalizes to protected, ranks above
 * private and below others, and cannot be ordered against internal.
 */
package app.modifier

import app.visibility.Visibilities
import app.visibility.Visibility

public object ProtectedAndPackageVisibility : Visibility("protected_and_package", true) {
    override fun normalize(): Visibility = Visibilities.Protected

    override fun compareTo(visibility: Visibility): Int? {
        if (this == visibility) return 0
        // Null tells callers that the two visibilities cannot be ordered.
        if (visibility === Visibilities.Internal) return null
        if (Visibilities.isPrivate(visibility)) return 1
        return -1
    }

    override fun displayName(): String = "protected/*protected and package*/"
}
