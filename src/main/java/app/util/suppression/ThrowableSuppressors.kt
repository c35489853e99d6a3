/*
 * Holds one shared ThrowableSuppressor, a VersionAwarePlatform, exposed to Java as a static field.
 */
package app.util.suppression

import app.platform2.VersionAwarePlatform

object ThrowableSuppressors {
    @JvmField
    val instance: ThrowableSuppressor = VersionAwarePlatform()
}
