/*
 * Removes one observer from its LiveData when a Compose DisposableEffect ends, serving as that
 * effect's cleanup result.
 */
package compose.livedata

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

internal class ObserverDisposable<T>(
    private val liveData: LiveData<T>,
    private val observer: Observer<T>
) : DisposableEffectResult {
    override fun dispose() {
        liveData.removeObserver(observer)
    }
}
