/*
 * Gives the content its own ViewModelStore for the given key and exposes it through
 * LocalViewModelStoreOwner, so viewModel() calls inside land in that store.
 */
package jalveren

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

@Composable
internal fun BannerViewModelScope(
    key: Any?,
    content: @Composable () -> Unit
) {
    val store = remember(key) { ViewModelStore() }
    // A new key or leaving composition clears the old store, which clears its ViewModels.
    DisposableEffect(key) {
        onDispose { store.clear() }
    }
    val owner = remember(store) {
        object : ViewModelStoreOwner {
            override val viewModelStore = store
        }
    }
    CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
        content()
    }
}
