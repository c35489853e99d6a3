/*
 * Resolves a new config state from the API's context, swaps it into a state flow, and launches a
 * repository session to react when it differs from the previous state. The whole sync runs under a
 * mutex, so syncs never overlap. start launches two actions on the scope, each given this syncer.
 */
package ru.fp.sdk.corext

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class ConfigSyncer(
    private val repository: ItemStore,
    private val api: HttpClient,
    private val scope: CoroutineScopeHolder,
    private val preferences: Preferences,
) : Starter {
    private val stateFlow = MutableStateFlow<ConfigState?>(null)
    private val mutex = Mutex()

    suspend fun syncState() {
        mutex.withLock {
            val newConfig = ConfigResolver.resolve((api as ConfigSource).context)

            var current: ConfigState? = null
            // The compare-and-set loop captures exactly the value that was replaced, so oldConfig
            // is the state the new one overwrote, or null on the first sync.
            while (true) {
                current = stateFlow.value
                if (stateFlow.compareAndSet(current, newConfig)) {
                    break
                }
            }
            val oldConfig = current

            // When the resolved state equals the old one, no session is launched.
            if (oldConfig != newConfig) {
                repository.coordinator.launchSession {
                    repository.reactOnChangedConfig(newConfig = newConfig, oldConfig = oldConfig)
                }
            }
        }
    }

    override fun start() {
        scope.launch(SyncAction(this, null))
        scope.launch(WatchAction(this, null))
    }
}
