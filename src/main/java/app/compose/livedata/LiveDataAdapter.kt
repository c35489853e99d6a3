/*
 * Turns a LiveData into Compose state: a remembered MutableState is seeded once, then a
 * DisposableEffect keyed on the LiveData and the lifecycle owner registers an observer that writes
 * every emission into it and removes that observer when the effect leaves or its keys change.
 */
package app.compose.livedata

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

@Composable
fun <R, T : R> LiveData<T>.observeAsState(initial: R): State<R> {
    val lifecycleOwner = LocalLifecycleOwner.current
    @Suppress("UNCHECKED_CAST")
    val state = remember { mutableStateOf(if (isInitialized) value as T else initial) }
    DisposableEffect(this, lifecycleOwner) { observeLiveData(lifecycleOwner, state) }
    return state
}

private fun <R, T : R> LiveData<T>.observeLiveData(
    owner: LifecycleOwner,
    state: MutableState<R>
): DisposableEffectResult {
    val observer = Observer<T> { state.setState(it) }
    observe(owner, observer)
    return ObserverDisposable(this, observer)
}

private fun <R> MutableState<R>.setState(newValue: R) {
    value = newValue
}
