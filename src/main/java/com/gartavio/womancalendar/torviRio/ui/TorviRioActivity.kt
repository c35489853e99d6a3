/*
 * An activity that hosts the TorviRio Compose screen together with an overlay paywall. onCreate
 * injects dependencies and then sets the content. The content gathers side effects from both view
 * models into one remembered boolean that decides whether the overlay shows. It wraps the screen
 * in CloverTheme and in composition locals. A Result event from the plan view model closes the
 * activity.
 */
package com.gartavio.womancalendar.torviRio.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import onboarding7.AppTheme
import app.theme2.CloverTheme
import app.theme2.CloverThemeAccessor
import com.gartavio.womancalendar.R
import injection.Injector
import androidx.compose.foundation.LocalOverscrollFactory as LocalAppSource
import paywall.overlay.OverlayPayWallViewModel
import paywall.overlay.OverlayPayWallSideEffect as OverlayPaywallEvent
import paywall.overlay2.PaywallStateFactory
import app.ui.compose.LocalGenericPayWallStyle
import app.torvirio.ui.TorviRioScreen
import app.torvirio.PaywallEvent
import app.torvirio.TorviRioViewModel
import org.orbitmvi.orbit.compose.collectSideEffect
import app.ui.setStatusBarLight
import javax.inject.Inject

class TorviRioActivity : ComponentActivity() {

    /**
     * Its isDark value sets both the status bar style and the CloverTheme mode.
     */
    @Inject
    lateinit var theme: AppTheme

    /**
     * A single factory builds both view models.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The lambda reads viewModelFactory when the view model is first used, so that first use must
     * come after Injector.inject.
     */
    private val planViewModel: TorviRioViewModel by viewModels { viewModelFactory }
    private val secondaryViewModel: OverlayPayWallViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so that theme and viewModelFactory are set before the reads below
        // and inside setContent.
        Injector.inject(this)
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Passes the inverse of the dark flag.
        setStatusBarLight(isLight = !theme.isDark)

        setContent {
            composeContent()
        }
    }

    @Composable
    private fun composeContent() {
        // The state is kept across recompositions. It starts false, so the overlay stays hidden
        // until an event sets it.
        val showPayWall = remember { mutableStateOf(false) }

        planViewModel.collectSideEffect {
            when (it) {
                is PaywallEvent.Result -> finish()
                is PaywallEvent.ShowPaywall -> showPayWall.updateState(true)
            }
        }

        // On Loading (a finished purchase or restore), the overlay is shown only when the event
        // reports false. The stored state is the inverse of value.
        secondaryViewModel.collectSideEffect {
            // Error only shows a toast and leaves the overlay state unchanged.
            when (it) {
                is OverlayPaywallEvent.Error -> Toast.makeText(this, R.string.paywall_error_default, Toast.LENGTH_SHORT).show()
                is OverlayPaywallEvent.Loading -> showPayWall.updateState(!it.value)
            }
        }

        CloverTheme(darkTheme = theme.isDark) {
            composeWrapper(showPayWall)
        }
    }

    @Composable
    private fun composeWrapper(showPayWall: MutableState<Boolean>) {
        // Providing null for the overscroll factory, imported here as LocalAppSource, turns off
        // overscroll effects for the whole screen. The paywall style reads
        // CloverThemeAccessor.colors, so it has to be built inside CloverTheme.
        CompositionLocalProvider(
            LocalAppSource provides null,
            LocalGenericPayWallStyle provides PaywallStateFactory.createPaywallState(CloverThemeAccessor.colors),
        ) {
            composeScreen(showPayWall)
        }
    }

    @Composable
    private fun composeScreen(showPayWall: MutableState<Boolean>) {
        // Reading the value during composition subscribes this scope to the state, so each change
        // recomposes the screen with the new flag.
        TorviRioScreen(planViewModel, secondaryViewModel, showPayWall.readState())
    }


    companion object {
        /**
         * Returns an explicit intent with no extras.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, TorviRioActivity::class.java)
        }
    }

    private fun MutableState<Boolean>.updateState(value: Boolean) {
        this.value = value
    }
    private fun MutableState<Boolean>.readState() = this.value

}
