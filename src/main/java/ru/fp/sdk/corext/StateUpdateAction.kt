/*
 * Applies an action to the SyncManager's current factory. Some action kinds first rebuild its
 * ready or screen state. The factory is then asked for a handler, which is started and recorded in
 * both the handler list and the per-action map.
 */
package ru.fp.sdk.corext

import android.app.Activity
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update

internal class StateUpdateAction(
    private val viewModel: SyncManager,
    private val action: ActionType
) {

    suspend operator fun invoke() {
        val current = viewModel.factory.value
        // The action's ordinal is mapped to a case number; only 3 and 4 change state, and any
        // other value goes straight to handler creation.
        when (ActionSwitchMap.map[action.ordinal]) {
            3 -> current.readyHolder.state.value = ReadyState(current.httpClient, current.environment)
            4 -> {
                val screenState = ScreenState(
                    ViewModelRef(current),
                    current.environment,
                    current.activityTracker,
                    current.resultHolder,
                    current.tracker.value,
                    current.reporter.value
                )
                current.screenHolder.state.value = screenState
                current.resultHolder.let { flow ->
                    val result = flow.state.value
                    // A pending ResultState becomes a ConnectionResult carrying the new screen
                    // state's config, listener and environment plus the tracked activity, after
                    // the awaiting flag is cleared.
                    if (result is ResultState) {
                        current.activityTracker.awaiting.value = false
                        // Take the tracked activity and clear it in one step
                        val activity: Activity? = current.activityTracker.activity.getAndUpdate { null }
                        flow.state.value = ConnectionResult(
                            screenState.configStore,
                            result.items,
                            activity,
                            screenState.listener,
                            screenState.environment
                        )
                    }
                }
            }
        }
        // A null handler ends the call with nothing started or recorded.
        val handler = viewModel.factory.value.create(action) ?: return
        handler.start()
        viewModel.handlers.update { it + handler }
        // A later handler for the same action replaces the earlier one in the map, while the list
        // keeps both.
        viewModel.handlersByAction.update { map -> map + (action to handler) }
    }
}
