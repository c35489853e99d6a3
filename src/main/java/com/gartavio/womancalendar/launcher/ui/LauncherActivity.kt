/*
 * Routes an app launch to one of three destinations, chosen by LauncherPresenter through the
 * OneShotView callbacks showPaywall, showNextStep and closeScreen. The companion builders store
 * the launch context as intent extras under fixed string keys. onCreate reads those extras and
 * hands them to the presenter. Each callback then starts its target as the root of a cleared task
 * and finishes this activity. The injected AppTheme sets both the window style and the status bar
 * contrast.
 */
package com.gartavio.womancalendar.launcher.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import onboarding7.AppTheme
import backup.RestoreResult as BackupAction
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.launcher.mvp.LauncherPresenter
import com.gartavio.womancalendar.onboarding.app.entry.ui.OnBoardingEntryActivity
import com.gartavio.womancalendar.root.ui.RootActivity
import injection.Injector
import app.launch.LaunchMode
import javax.inject.Inject
import moxy.MvpAppCompatActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import launcher.OneShotView
import app.util.getParcelableExtraCompat
import app.ui.setStatusBarLight
import utils.toParams

class LauncherActivity : MvpAppCompatActivity(), OneShotView {

    /**
     * providePresenter hands Moxy this injected instance, so it has to be assigned before Moxy
     * asks for it; onCreate injects before calling super.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: LauncherPresenter

    @Inject
    lateinit var theme: AppTheme

    @ProvidePresenter
    fun providePresenter(): LauncherPresenter = presenter

    private fun getThemeStyle(theme: AppTheme): Int {
        return if (theme.isDark) {
            R.style.WomanCalendar_Theme_LauncherDark
        } else {
            R.style.WomanCalendar_Theme_LauncherLight
        }
    }

    /**
     * CLEAR_TASK plus NEW_TASK makes the started activity the root of a fresh task with nothing
     * behind it. The passed intent itself is modified, including one taken from extras.
     */
    private fun startAndFinish(targetIntent: Intent) {
        targetIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(targetIntent)
        finish()
    }

    /**
     * Runs only when the launch intent has extras. target_intent reaches the presenter only as a
     * presence flag, because showPaywall later reads the intent itself. widget_action and
     * notification_type are removed after the hand-off, so later reads of this intent no longer
     * see them.
     */
    private fun handleIntentExtras() {
        intent?.let {
            if (it.extras != null) {
                val targetIntentPresent = it.hasExtra("target_intent")
                val notificationType = it.getStringExtra("notification_type")
                val widgetAction = it.getStringExtra("widget_action")
                presenter.setLaunchParams(
                    targetIntentPresent,
                    notificationType,
                    widgetAction,
                    it.getBundleExtra("intent_params").toParams()
                )
                it.removeExtra("widget_action")
                it.removeExtra("notification_type")
            }
        }
    }

    /**
     * setTheme must precede super.onCreate so the launcher style applies to the window being
     * created, and that needs theme injected first. A dark theme selects the dark style and passes
     * false to setStatusBarLight.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Injector.inject(this)
        setTheme(getThemeStyle(theme))
            super.onCreate(savedInstanceState)
            enableEdgeToEdge()
            this@LauncherActivity.setStatusBarLight(!theme.isDark)
            setContentView(R.layout.ac_launcher)
            handleIntentExtras()
    }

    /**
     * If no activity can handle the stored target intent, a short toast appears and this screen
     * stays open instead of finishing.
     */
    override fun showPaywall() {
        try {
            val targetIntent = intent.getParcelableExtraCompat(
                "target_intent",
                Intent::class.java
            )!!
            startAndFinish(targetIntent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, R.string.play_market_utils_error, Toast.LENGTH_SHORT).show()
        }
    }

    override fun showNextStep() {
        startAndFinish(Intent(this, RootActivity::class.java))
    }

    /**
     * Both backup extras are read from the launch intent before the local val named intent shadows
     * it. Each extra is copied only when present, so a null reason adds no key.
     */
    override fun closeScreen() {
        val backupAction = intent?.getStringExtra("backup_action")
        val backupFailedReason = intent?.getStringExtra("backup_failed_reason")
        val intent = OnBoardingEntryActivity.createIntent(this@LauncherActivity, LaunchMode.MAIN)
        backupAction?.let { intent.putExtra("backup_action", it) }
        backupFailedReason?.let { intent.putExtra("backup_failed_reason", it) }
        startAndFinish(intent)
    }

    companion object {
        fun newIntent(context: Context): Intent =
            Intent(context, LauncherActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }

        fun newIntentWithTarget(context: Context, targetIntent: Intent?): Intent =
            Intent(context, LauncherActivity::class.java).apply {
                targetIntent?.let { putExtra("target_intent", it) }
            }

        fun newIntentWithNotification(
            context: Context,
            targetIntent: Intent?,
            notificationType: String
        ): Intent =
            Intent(context, LauncherActivity::class.java).apply {
                targetIntent?.let { putExtra("target_intent", it) }
                putExtra("notification_type", notificationType)
            }

        fun newIntentWithParams(
            context: Context,
            targetIntent: Intent?,
            notificationType: String,
            intentParams: Bundle
        ): Intent =
            Intent(context, LauncherActivity::class.java).apply {
                targetIntent?.let { putExtra("target_intent", it) }
                putExtra("notification_type", notificationType)
                putExtra("intent_params", intentParams)
            }

        /**
         * Stores backupAction.name as a string, which closeScreen reads back with getStringExtra
         * and forwards to onboarding.
         */
        fun newBackupIntent(
            context: Context,
            targetIntent: Intent?,
            backupAction: BackupAction,
            backupFailedReason: String?
        ): Intent =
            Intent(context, LauncherActivity::class.java).apply {
                putExtra("backup_action", backupAction.name)
                backupFailedReason?.let { putExtra("backup_failed_reason", it) }
                targetIntent?.let { putExtra("target_intent", it) }
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }

        /**
         * Sets widget_action but no notification_type, so handleIntentExtras passes a null
         * notificationType for widget launches.
         */
        fun newWidgetIntent(
            context: Context,
            targetIntent: Intent?,
            widgetAction: String
        ): Intent {
            return Intent(context, LauncherActivity::class.java).apply {
                putExtra("widget_action", widgetAction)
                targetIntent?.let { putExtra("target_intent", it) }
            }
        }
    }
}
