/*
 * Hosts one banner slot. It gets a SlotHostViewModel from the surrounding ViewModelStoreOwner,
 * reads its state and passes banner state side effects to the caller. When the state holds a
 * banner that the registry can render, that banner is drawn inside a BannerViewModelScope keyed by
 * slot and banner name. View models the banner creates are therefore dropped when a different
 * banner takes its place. SlotHostContent renders the banner, sends close events back to the view
 * model and reports the banner as shown once per content key.
 */
package banner.slot.host

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.banner.slot2.SlotContent
import app.banner.slot2.SlotSideEffect
import app.banner.slot2.SlotHostViewModel
import app.banner3.BannerState
import app.holiday.di.CreationKeys
import app.viewmodel4.creationExtrasOf
import banner.cache.Labeled
import banner.cache.Slot
import banner.ui.BannerComposable
import banner.ui.BannerFactory
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

@Composable
fun SlotHost(
    schemeSlot: Slot,
    labeled: Labeled? = null,
    bannerRegistry: BannerFactory,
    onSlotStateChanged: (BannerState) -> Unit,
    viewModelFactory: () -> ViewModelProvider.Factory,
) {
    // Keying by slot name keeps one view model per slot within a shared store owner; for example,
    // a slot named top is stored under slot-host:top.
    val hostKey = remember(schemeSlot.name) { "slot-host:${schemeSlot.name}" }
    val extras = if (labeled == null) {
        creationExtrasOf(CreationKeys.sessionKey to schemeSlot)
    } else {
        creationExtrasOf(
            CreationKeys.sessionKey to schemeSlot,
            CreationKeys.profileKey to labeled,
        )
    }

    val factory = remember { viewModelFactory() }
    val builder = InitializerViewModelFactoryBuilder()
    // Delegates to the caller's factory, passing the creation extras the initializer receives as
    // this.
    builder.addInitializer(SlotHostViewModel::class) {
        factory.create(SlotHostViewModel::class.java, this)
    }

    // The factory is rebuilt on every recomposition, but viewModel returns the instance already
    // stored under hostKey, so creation runs only the first time.
    val viewModel: SlotHostViewModel = viewModel(
        viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        },
        key = hostKey,
        factory = builder.build(),
        extras = extras,
    )
    val uiState by viewModel.collectAsState()

    viewModel.collectSideEffect { effect ->
        when (effect) {
            is SlotSideEffect.BannerStateChanged -> onSlotStateChanged(effect.state)
        }
    }

    when (val currentSlot = uiState.slotContent) {
        SlotContent.Empty -> Unit
        is SlotContent.Banner -> {
            // Nothing is shown when no composable is registered for this banner.
            val bannerComposable = bannerRegistry.create(currentSlot.banner) ?: return
            val contentKey = remember(hostKey, currentSlot.banner.name) {
                "$hostKey:${currentSlot.banner.name}"
            }
            BannerViewModelScope(key = contentKey) {
                SlotHostContent(
                    bannerComposable = bannerComposable,
                    loaded = currentSlot,
                    viewModel = viewModel,
                    key = contentKey,
                )
            }
        }
    }
}

@Composable
private fun SlotHostContent(
    bannerComposable: BannerComposable,
    loaded: SlotContent.Banner,
    viewModel: SlotHostViewModel,
    key: String,
) {
    bannerComposable.Render(
        banner = loaded.banner,
        onClose = { visible ->
            viewModel.onBannerClosed(
                schemeBanner = loaded.banner,
                closedByUser = visible,
            )
        },
    )

    // Keyed by the content key, so onBannerShown runs once for each slot and banner name pair
    // while composed, not on every recomposition.
    LaunchedEffect(key) {
        viewModel.onBannerShown(loaded.banner)
    }
}
