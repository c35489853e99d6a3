/*
 * Shows a Compose detail screen for one milestone, rebuilding a MilestoneProgress from intent
 * extras. newIntent writes each progress field into its own extra, and onCreate reads them back
 * under the same keys. A key renamed on only one side silently falls back to its default.
 */
package com.gartavio.womancalendar.milestone.detail.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import onboarding7.AppTheme
import milestone.detail.ui.MilestoneDetailScreen as milestoneDetailScreen
import injection.Injector
import cycle.tracking.AchievementType
import cycle.tracking.MilestoneProgress
import app.ui.setStatusBarLight
import javax.inject.Inject

class MilestoneDetailActivity : ComponentActivity() {

    @Inject
    lateinit var theme: AppTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        Injector.inject(this)
        super.onCreate(savedInstanceState)

        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("extra.milestone_type", AchievementType::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("extra.milestone_type") as AchievementType?
        }

        // The type is the only required extra; when it is missing, the activity finishes without
        // building progress or content.
        if (type == null) {
            finish()
            return
        }
        // Absent extras default to earned false, current 0, target 0 and a null earnedDate, so an
        // intent carrying only a type yields an unearned progress of 0 of 0.
        val progress = MilestoneProgress(
            type = type,
            earned = intent.getBooleanExtra("extra.milestone_earned", false),
            current = intent.getIntExtra("extra.milestone_current", 0),
            target = intent.getIntExtra("extra.milestone_target", 0),
            earnedDate = intent.getStringExtra("extra.milestone_earned_date")
        )

        enableEdgeToEdge()
        this@MilestoneDetailActivity.setStatusBarLight(!theme.isDark)

        setContent {
            milestoneDetailScreen(theme, progress)
        }
    }

    companion object {
        fun newIntent(
            context: Context,
            progress: MilestoneProgress
        ): Intent =
            Intent(context, MilestoneDetailActivity::class.java).apply {
                putExtra("extra.milestone_type", progress.type)
                putExtra("extra.milestone_earned", progress.earned)
                putExtra("extra.milestone_current", progress.current)
                putExtra("extra.milestone_target", progress.target)
                // earnedDate may be null, and getStringExtra then returns null on the read side.
                putExtra("extra.milestone_earned_date", progress.earnedDate)
            }
    }
}
