/*
 * Shows a Compose milestone streak screen built from a streak count and a week-start day, which
 * createIntent writes as intent extras. The day travels as a DayOfWeek ordinal and is turned back
 * into a DayOfWeek on arrival. The theme is injected before anything reads it.
 */
package com.gartavio.womancalendar.milestone.streak.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import onboarding7.AppTheme
import injection.Injector
import org.threeten.bp.DayOfWeek
import milestone.streak.ui.MilestoneStreakScreen
import app.ui.setStatusBarLight
import javax.inject.Inject

class MilestoneStreakActivity : ComponentActivity() {

    @Inject
    lateinit var theme: AppTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so theme is set before the status bar and content
        // use it.
        Injector.inject(this)
        super.onCreate(savedInstanceState)

        // A missing count falls back to 1, and a missing day falls back to Monday's ordinal, which
        // is 0.
        val streakCount = intent.getIntExtra(EXTRA_MILESTONE_STREAK_COUNT, 1)
        val weekStartDay = intent.getIntExtra(EXTRA_MILESTONE_STREAK_START_DAY_OF_WEEK, DayOfWeek.MONDAY.ordinal)
        // The ordinal indexes DayOfWeek.values(), so it must lie in 0..6, as createIntent writes
        // it.
        val weekStart = DayOfWeek.values()[weekStartDay]
        enableEdgeToEdge()
        // Dark status bar icons are requested only for a light theme.
        setStatusBarLight(!theme.isDark)
        setContent {
            MilestoneStreakScreen(theme, streakCount, weekStart)
        }
    }

    companion object {

        private const val EXTRA_MILESTONE_STREAK_COUNT = "extra.milestone_streak_count"
        private const val EXTRA_MILESTONE_STREAK_START_DAY_OF_WEEK = "extra.milestone_streak_start_dow"

        fun createIntent(context: Context, count: Int, startDayOfWeek: DayOfWeek): Intent {
            val intent = Intent(context, MilestoneStreakActivity::class.java)
            intent.putExtra(EXTRA_MILESTONE_STREAK_COUNT, count)
            intent.putExtra(EXTRA_MILESTONE_STREAK_START_DAY_OF_WEEK, startDayOfWeek.ordinal)

            return intent
        }
    }
}
