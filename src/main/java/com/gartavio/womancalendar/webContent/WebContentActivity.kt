/*
 * Shows web content for a target string taken from the launching intent. createIntent packs the
 * target and a parameter bundle under the keys that onCreate reads back, and a missing target ends
 * the activity at once. The composed screen hands the target and parameters to the view model,
 * then reacts to its side effects by closing or opening a link.
 */
package com.gartavio.womancalendar.webContent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.ViewModelProvider
import injection.Injector
import app.ui.utils.openLink as launchLink
import org.orbitmvi.orbit.compose.collectSideEffect
import app.analytics.core.AnalyticsService as AppTracker
import app.ui.setStatusBarLight
import utils.toParams
import webcontent.showScreen
import webcontentmodel.WebContentSideEffect
import webcontent2.WebContentViewModel
import javax.inject.Inject

class WebContentActivity : ComponentActivity() {

    companion object {
        /**
         * Both extra keys must match the strings read in onCreate, or the activity finishes
         * without content.
         */
        fun createIntent(context: Context, target: String, intentParams: Bundle): Intent {
            return Intent(context, WebContentActivity::class.java).apply {
                putExtra("param.target", target)
                putExtra("param.intent_params", intentParams)
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appTracker: AppTracker

    private val viewModel: WebContentViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        Injector.inject(this)
        super.onCreate(savedInstanceState)

        // Nothing to show without a target
        val target = intent?.getStringExtra("param.target") ?: run {
            finish()
            return
        }

        setContent {
            // Keying on Unit makes the parse run once while this composition lives, not on every
            // recomposition.
            LaunchedEffect(Unit) {
                viewModel.onWebContentParsed(
                    target,
                    intent.getBundleExtra("param.intent_params").toParams()
                )
            }

            // The view model drives navigation: Close finishes the activity and OpenLink passes
            // its link out of the app.
            viewModel.collectSideEffect {
                when (it) {
                    is WebContentSideEffect.Close -> finish()
                    is WebContentSideEffect.OpenLink -> openLink(it.link)
                }
            }

            showScreen(false, viewModel)
            enableEdgeToEdge()
            setStatusBarLight(true)
        }
    }

    private fun openLink(link: String) {
        launchLink(link)
    }
}
