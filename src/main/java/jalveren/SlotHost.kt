/*
 * Hosts one scheme slot. It gets a JalveRenViewModel from the ambient ViewModelStoreOwner, draws
 * the banner of a Ready state with the renderer from the factory, and passes Changed side effects
 * to onSlotStateChanged. Each banner runs in its own BannerViewModelScope, so the banner's
 * ViewModels are dropped when the banner changes, while the presenter stays under the slot key.
 */
package jalveren

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer

import app.banner.getConfigKey
import app.banner.getSlotKey

import app.viewmodel4.creationExtrasOf as creationExtras

import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

import banner.BannerFactory

import slotevents.SlotStateChange as SlotChange

import slotui.JalveRenEvent
import slotui.JalveRenState
import slotui.JalveRenViewModel

import banner.cache.Slot as BannerSlot
import banner.cache.Labeled as SlotState

@Composable
fun SlotHost(
    schemeSlot: BannerSlot,
    slotState: SlotState? = null,
    bannerRegistry: BannerFactory,
    onSlotStateChanged: (SlotChange) -> Unit,
    viewModelFactory: () -> ViewModelProvider.Factory
) {
    val slotHostKey = remember(schemeSlot.name) { "slot-host:${schemeSlot.name}" }
    // The slot always goes into the creation extras, and the config is added only when slotState
    // is given.
    val presenterExtras = if (slotState == null) {
        creationExtras(getSlotKey() to schemeSlot)
    } else {
        creationExtras(
            getSlotKey() to schemeSlot,
            getConfigKey() to slotState
        )
    }
    val createSlotViewModelFactory = { viewModelFactory() }
    // The factory is obtained once and kept for the lifetime of this composition
    val slotViewModelFactory = remember(calculation = createSlotViewModelFactory)
    // The initializer passes these extras to the supplied factory, so that factory still gets the
    // slot and config.
    val presenterFactory = InitializerViewModelFactoryBuilder().apply {
        initializer {
            slotViewModelFactory.create(JalveRenViewModel::class.java, this)
        }
    }.build()
    // Keyed by slot name, so recompositions return the same presenter; the factory and extras are
    // used only when the store has no ViewModel under that key.
    val presenter = viewModel<JalveRenViewModel>(
        viewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"),
        key = slotHostKey,
        factory = presenterFactory,
        extras = presenterExtras
    )
    val state by presenter.collectAsState()

    presenter.collectSideEffect { sideEffect ->
        when (sideEffect) {
            is JalveRenEvent.Changed -> onSlotStateChanged(sideEffect.state)
        }
    }

    when (val slotState = state.state) {
        JalveRenState.Empty -> Unit
        is JalveRenState.Ready -> {
            // When no renderer exists for the banner, nothing is drawn for this slot.
            val renderer = bannerRegistry.createBanner(slotState.banner) ?: return
            val bannerKey = remember(slotHostKey, slotState.banner.name) {
                "$slotHostKey:${slotState.banner.name}"
            }
            BannerViewModelScope(bannerKey) {
                val banner = slotState.banner
                // Visibility changes from the renderer go back to the presenter for this banner.
                renderer.render(banner) { isVisible ->
                    presenter.setBannerVisibility(slotState.banner, isVisible)
                }
                // Runs once per banner key, not on every recomposition.
                LaunchedEffect(bannerKey) {
                    presenter.onBannerShown(slotState.banner)
                }
            }
        }
    }
}
