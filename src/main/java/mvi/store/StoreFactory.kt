/*
 * Creates an MVI container that runs in the view model's scope, so its work is cancelled when the
 * view model is cleared.
 */
package mvi.store

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.container.ContainerProxy
import app.mvi.Container
import app.mvi.ContainerSettings
import app.mvi.container

/**
 * Unless overridden, buildSettings applies the empty defaults and onCreate stays null; all three
 * arguments are passed to the container unchanged.
 */
fun <STATE : Any, SIDE_EFFECT> ViewModel.createStore(
    initialState: STATE,
    buildSettings: ContainerSettings.() -> Unit = { applyDefaultSettings() },
    onCreate: (suspend ContainerProxy<STATE, SIDE_EFFECT>.() -> Unit)? = null,
): Container<STATE, SIDE_EFFECT> =
    viewModelScope.container(
        initialState = initialState,
        buildSettings = buildSettings,
        onCreate = onCreate,
    )

// Default settings leave the container configuration unchanged
private fun ContainerSettings.applyDefaultSettings() {
}
