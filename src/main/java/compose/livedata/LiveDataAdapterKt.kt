/*
 * Turns a LiveData into Compose State: the value is seeded once, then updated by an observer bound
 * to the current lifecycle owner.
 */
package compose.livedata

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner

@Composable
fun <R, T : R> LiveData<T>.observeAsState(initial: R): State<R> {
    val lifecycleOwner = LocalLifecycleOwner.current
    @Suppress("UNCHECKED_CAST")
    val state = remember { mutableStateOf(if (isInitialized) value as T else initial) }
    // Keys on the LiveData and owner, so a change of either removes the old observer and registers
    // a new one.
    DisposableEffect(this, lifecycleOwner) {
        val observer = Observer<T> { state.setValueFromObserver(it) }
        observe(lifecycleOwner, observer)
        ObserverDisposable(this@observeAsState, observer)
    }

    return state
}

private fun <R, T : R> MutableState<R>.setValueFromObserver(it: T) {
    value = it
}
