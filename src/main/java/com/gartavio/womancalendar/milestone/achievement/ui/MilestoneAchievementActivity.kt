/*
 * Shows a Compose milestone achievement screen for the AchievementType passed in the launch
 * intent, styled with the injected AppTheme. newIntent writes the type under extra.milestone_type,
 * and onCreate reads it back from that same key.
 */
package com.gartavio.womancalendar.milestone.achievement.ui

import ev.MilestoneAchievementScreen
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import onboarding7.AppTheme
import injection.Injector
import cycle.tracking.AchievementType
import app.ui.setStatusBarLight
import javax.inject.Inject

class MilestoneAchievementActivity : ComponentActivity() {

    @Inject
    lateinit var theme: AppTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        Injector.inject(this)
        super.onCreate(savedInstanceState)

        // From API 33 the class-typed getSerializableExtra is used; older releases use the
        // deprecated untyped call with a nullable cast.
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("extra.milestone_type", AchievementType::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("extra.milestone_type") as AchievementType?
        }

        // Without a type there is nothing to show, so the activity closes before any edge-to-edge
        // or content setup.
        if (type == null) {
            finish()
            return
        }
        enableEdgeToEdge()
        this@MilestoneAchievementActivity.setStatusBarLight(!theme.isDark)

        setContent {
            MilestoneAchievementScreen(theme, type)
        }
    }

    companion object {
        fun newIntent(context: Context, type: AchievementType): Intent =
            Intent(context, MilestoneAchievementActivity::class.java).apply {
                putExtra("extra.milestone_type", type)
            }
    }
}
