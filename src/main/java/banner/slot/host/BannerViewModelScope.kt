/*
 * Scopes view models to one banner by giving its content a ViewModelStoreOwner of its own. The
 * store, the effect that clears it and the owner wrapping it are all keyed together, so they are
 * rebuilt as a unit.
 */
package banner.slot.host

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

/**
 * Gives [content] its own [ViewModelStore], which is cleared when [key] changes
 * or the scope leaves the composition.
 */
@Composable
internal fun BannerViewModelScope(
    key: Any?,
    content: @Composable () -> Unit,
) {
    val viewModelStore = remember(key) { ViewModelStore() }

    // The returned disposer clears the outgoing store, so view models held in it are cleared as
    // well.
    DisposableEffect(key) {
        ViewModelStoreDisposer(viewModelStore)
    }

    // Keying on the store keeps the owner tied to the current store.
    val owner = remember(viewModelStore) {
        object : ViewModelStoreOwner {
            override val viewModelStore: ViewModelStore = viewModelStore
        }
    }

    CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
        content()
    }
}
