/*
 * Hosts the Compose cycle length screen. The intent carries the average and last cycle lengths,
 * each defaulting to 28, and the view model receives them once. The activity finishes when the
 * view model emits a Result side effect.
 */
package com.gartavio.womancalendar.cycle.length.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.ViewModelProvider
import app.cyclelength.RealCycleLengthScreen
import org.orbitmvi.orbit.compose.collectSideEffect
import app.ui.setStatusBarLight
import app.cycle.CycleLengthViewModel
import app.cycle.CycleLengthChange
import onboarding7.AppTheme
import injection.Injector
import javax.inject.Inject

class RealCycleLengthActivity : ComponentActivity() {

    /**
     * The view model is created lazily on first access, which happens inside setContent, after
     * injection has filled in viewModelFactory.
     */
    private val viewModel by viewModels<CycleLengthViewModel> { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var theme: AppTheme

    companion object {
        fun createIntent(context: Context, avgLength: Int, lastLength: Int) =
            Intent(context, RealCycleLengthActivity::class.java).apply {
                putExtra("param.avg_length", avgLength)
                putExtra("param.last_length", lastLength)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so the factory and theme are ready before
        // anything uses them.
        Injector.inject(this)
        super.onCreate(savedInstanceState)
        val avg = intent.getIntExtra("param.avg_length", 28)
        val last = intent.getIntExtra("param.last_length", 28)
        setContent {
            // The Unit key makes this run once while the composition is alive, not on every
            // recomposition; a recreated activity runs it again.
            LaunchedEffect(Unit) {
                viewModel.setAvgAndLastCycleLength(avg, last)
            }
            RealCycleLengthScreen(theme, viewModel)
            viewModel.collectSideEffect {
                when (it) {
                    is CycleLengthChange.Result -> finish()
                }.let {}  // exhaustive when
            }
        }
        enableEdgeToEdge()
        setStatusBarLight(!theme.isDark)
    }
}
