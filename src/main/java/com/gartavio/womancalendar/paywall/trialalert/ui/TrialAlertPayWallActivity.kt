/*
 * Shows the trial-alert paywall as a Compose screen and turns its outcome into either an activity
 * result or a hand-off to a follow-up paywall. onCreate makes both system bars transparent, builds
 * the purchase component from the application's AppComponent, creates the TrialAlertViewModel
 * through that component's factory and only then sets the content. newIntent may store the
 * follow-up intent under the key that finishWithResult reads back.
 */
package com.gartavio.womancalendar.paywall.trialalert.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import app.prediction.source.FeatureDependenciesProvider
import app.util.getParcelableExtraCompat
import paywall.state.TrialAlertViewModel
import paywall.trialalert.di.DaggerPurchaseComponent
import paywall.trialalert.ui.TrialAlertPayWallScreen

public class TrialAlertPayWallActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)
        )
        // The screen takes this view model: made here, before the activity starts, so that the
        // store's payment launchers can register.
        val dependencies = (application as FeatureDependenciesProvider).dependencies as AppComponent
        val component = DaggerPurchaseComponent.factory().create(dependencies, this)
        // The returned instance is discarded, but ViewModelProvider keeps it in this activity's
        // store, so a later lookup of the same class here gets this instance.
        ViewModelProvider(this, component.viewModelFactory())[TrialAlertViewModel::class.java]
        setContent {
            TrialAlertPayWallScreen(onResult = ::finishWithResult)
        }
    }

    public companion object {
        public fun newIntent(context: Context, nextPayWallIntent: Intent?): Intent {
            return Intent(context, TrialAlertPayWallActivity::class.java).apply {
                nextPayWallIntent?.let {
                    putExtra("param_next_paywall_intent", it)
                }
            }
        }
    }

    private fun finishWithResult(purchased: Boolean) {
        val nextPayWallIntent = intent.getParcelableExtraCompat("param_next_paywall_intent", Intent::class.java)

        // Example: no purchase with a stored intent opens that intent; no purchase without one
        // returns RESULT_CANCELED; a purchase returns RESULT_OK even when a follow-up intent
        // exists.
        if (!purchased && nextPayWallIntent != null) {
            // Result forwarding hands this activity's caller to the next paywall, so the caller
            // receives that screen's result instead of one set here.
            startActivity(nextPayWallIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT))
        } else {
            setResult(if (purchased) RESULT_OK else RESULT_CANCELED)
        }

        finish()
    }
}
