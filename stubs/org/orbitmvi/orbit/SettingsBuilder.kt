// Stand-in for Orbit MVI's SettingsBuilder (org.orbit-mvi, not served by the registry)
package org.orbitmvi.orbit

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers

/**
 * Settings of a container: the dispatcher that intents are launched on and an optional handler for
 * their errors.
 */
class SettingsBuilder {

    var intentLaunchingDispatcher: CoroutineDispatcher = Dispatchers.Default

    var exceptionHandler: CoroutineExceptionHandler? = null
}
