/*
 * Hosts the daily conception-task screen. It injects its dependencies, picks a light or dark
 * theme, inflates the layout and forwards both buttons' clicks to a Moxy-held presenter. Commands
 * coming back from the presenter either open the symptom list or end the activity.
 */
package com.gartavio.womancalendar.dailyTask.ui

import injection.Injector as ActivityInjector
import android.os.Bundle
import android.view.View
import androidx.annotation.StyleRes
import androidx.databinding.DataBindingUtil
import onboarding7.AppTheme
import app.binding.ProfileBindingBase as ProfileBinding
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.dailyTask.mvp.DailyTaskForConceptionPresenter
import com.gartavio.womancalendar.symptom.list.ui.SymptomListActivity
import dailytask.DailyTaskForConceptionView
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.threeten.bp.LocalDate
import app.analytics.calendar.AnalyticsScreen
import javax.inject.Inject
import javax.inject.Provider

class DailyTaskForConceptionActivity : MvpAppCompatActivity(), DailyTaskForConceptionView {

    @Inject
    lateinit var theme: AppTheme

    @Inject
    lateinit var presenterProvider: Provider<DailyTaskForConceptionPresenter>

    /**
     * Built lazily from the injected provider, so the injection in onCreate must run before first
     * access. Moxy keeps the instance across configuration changes.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }
    private lateinit var binding: ProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and setTheme run before super.onCreate so the theme field is set and applied
        // before any view is inflated.
        ActivityInjector.inject(this)
        setTheme(getThemeStyle(theme))
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.ac_daily_task_for_conception)
        binding.primaryButton.setOnClickListener(this::onTaskRequestClick)
        binding.secondaryButton.setOnClickListener(this::onCloseClick)
    }

    @StyleRes
    private fun getThemeStyle(theme: AppTheme): Int {
        // For example, a dark AppTheme yields OriginDark, and anything else yields OriginLight.
        return if (theme.isDark) R.style.WomanCalendar_Theme_OriginDark
        else R.style.WomanCalendar_Theme_OriginLight
    }

    private fun onTaskRequestClick(view: View) {
        presenter.onGetTaskRequested()
    }

    private fun onCloseClick(view: View) {
        presenter.closeScreen()
    }

    override fun openSymptomList(selectedDate: LocalDate, source: AnalyticsScreen) {
        startActivity(SymptomListActivity.start(this, selectedDate, source))
        // Finishing removes this screen from the back stack, so pressing back in the symptom list
        // does not return here.
        finish()
    }

    override fun close() {
        finish()
    }
}
