// Stand-in for Orbit MVI's ViewModel container builder (org.orbit-mvi, not served by the registry)
package org.orbitmvi.orbit.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.SettingsBuilder
import org.orbitmvi.orbit.container as scopedContainer
import org.orbitmvi.orbit.syntax.Syntax

/**
 * A container tied to viewModelScope: its intents are cancelled when the ViewModel is cleared.
 */
fun <STATE : Any, SIDE_EFFECT : Any> ViewModel.container(
    initialState: STATE,
    buildSettings: SettingsBuilder.() -> Unit = {},
    onCreate: (suspend Syntax<STATE, SIDE_EFFECT>.() -> Unit)? = null,
): Container<STATE, SIDE_EFFECT> =
    viewModelScope.scopedContainer(initialState, buildSettings, onCreate)
