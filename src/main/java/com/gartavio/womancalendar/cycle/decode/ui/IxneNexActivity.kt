/*
 * Hosts the cycle decode screen for one CycleDay passed in through the launch intent. onCreate
 * injects the theme and view model factory, reads the day back from the extra, and hands it to the
 * decode view model once, alongside the paywall type label. Side effects from both view models
 * drive a shared isLoading flag and the activity's own finishing. CycleDecodeRoot draws the whole
 * screen from that flag and both view models.
 */
package com.gartavio.womancalendar.cycle.decode.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModelProvider
import onboarding7.AppTheme
import app.cycle3.CycleDay
import app.ixnenex.mvi.CycleDecodeEffect
import app.ixnenex.mvi.CycleDecodeViewModel
import cycle.decode.ui.CycleDecodeRoot
import org.orbitmvi.orbit.compose.collectSideEffect
import paywall.overlay.OverlayPayWallSideEffect as OverlayPayWallEffect
import paywall.overlay.OverlayPayWallViewModel
import app.ui.setStatusBarLight
import javax.inject.Inject

class IxneNexActivity : ComponentActivity() {

    companion object Navigator {
        /**
         * The extra key must match the one onCreate reads, or the activity finishes straight away.
         */
        fun createIntent(context: Context, cycleDay: CycleDay): Intent {
            return Intent(context, IxneNexActivity::class.java)
                .putExtra("param.cycle_day", cycleDay)
        }
    }

    /**
     * Both delegates are lazy, so viewModelFactory is only read on first access inside
     * composition, after injection has filled it.
     */
    private val decodeVm: CycleDecodeViewModel by viewModels { viewModelFactory }
    private val paywallVm: OverlayPayWallViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var theme: AppTheme

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit fields exist before anything can
        // touch them.
        injection.Injector.inject(this)
        super.onCreate(savedInstanceState)
        // From API 33 the typed overload is used; older releases take the untyped call and a
        // nullable cast.
        val cycleDay: CycleDay = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("param.cycle_day", CycleDay::class.java)
        } else {
            intent.getSerializableExtra("param.cycle_day") as CycleDay?
        }) ?: run {
            finish()
            return
        }

        setContent {
            // Keyed on Unit, this runs once when the composition starts, not on each
            // recomposition.
            LaunchedEffect(Unit) {
                decodeVm.onCycleDayParsed(cycleDay)
                paywallVm.setPayWallType("Cycle Decode")
            }

            var isLoading by remember { mutableStateOf(false) }

            decodeVm.collectSideEffect { effect ->
                when (effect) {
                    is CycleDecodeEffect.Result -> {
                        this@IxneNexActivity.finish()
                    }

                    is CycleDecodeEffect.ShowPayWall -> {
                        // Setting the flag here is what triggers a recomposition of
                        // CycleDecodeRoot with the new value.
                        isLoading = true
                    }
                }
            }
            paywallVm.collectSideEffect() { effect ->
                when (effect) {
                    is OverlayPayWallEffect.Error -> {
                        Toast.makeText(
                            this@IxneNexActivity,
                            com.gartavio.womancalendar.R.string.paywall_error_default,
                            Toast.LENGTH_SHORT,
                        ).show()
                    }

                    is OverlayPayWallEffect.Loading -> {
                        // The flag is the inverse of the effect's value, so Loading(true) sets it
                        // to false.
                        isLoading = !effect.value
                    }
                }
            }
            CycleDecodeRoot(theme, isLoading, decodeVm, paywallVm)
        }

        enableEdgeToEdge()
        // The status bar is told to be light only when the injected theme is not dark.
        setStatusBarLight(!theme.isDark)
    }
}
