/*
 * Declares a shared flow of nullable Unit result signals and a reset operation.
 */
package app.result

import kotlinx.coroutines.flow.SharedFlow

interface ResultSource {
    fun observeResults(): SharedFlow<Unit?>

    fun reset()
}
