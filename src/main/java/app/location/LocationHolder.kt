/*
 * Exposes the current Location, or null when none is known.
 */
package app.location

import android.location.Location

internal interface LocationHolder {

    val location: Location?
}
