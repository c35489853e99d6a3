/*
 * Package-level visibility singleton: normalizes to protected, ranks above private visibilities
 * and below all others, and renders as a commented public.
 */
package app.modifier

import app.visibility.Visibilities
import app.visibility.Visibility

public object PackageVisibility : Visibility("package", false) {
    override fun normalize(): Visibility = Visibilities.Protected

    override fun compareTo(visibility: Visibility): Int? {
        if (this === visibility) return 0
        if (Visibilities.isPrivate(visibility)) return 1
        return -1
    }

    override fun displayName(): String = "public/*package*/"
}
