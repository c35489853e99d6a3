/*
 * Lets a DisposableEffect clear a ViewModelStore, and the view models in it, on disposal.
 */
package banner.slot.host

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreDisposer(
    private val viewModelStore: ViewModelStore,
) : DisposableEffectResult {
    override fun dispose() {
        viewModelStore.clear()
    }
}
