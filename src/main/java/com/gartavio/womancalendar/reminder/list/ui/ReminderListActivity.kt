/*
 * Shows a list of reminder settings and opens the settings screen for whichever reminder the user
 * taps. The presenter pushes the reminders in through showReminders, and the adapter fills the
 * list. A tap sends its position back to the presenter, which answers by calling one of the open
 * methods, and each of those starts a separate settings activity. onCreate must inject first,
 * because the theme and the presenter are both read afterwards.
 */
package com.gartavio.womancalendar.reminder.list.ui

import app.settings.adapter.ReminderListAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.SpacingItemDecoration
import app.ui.setStatusBarLight
import app.ui.utils.dpToPxInt
import base.BaseActivity
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.reminder.dradario.ui.DradarioReminderSettingsActivity
import com.gartavio.womancalendar.reminder.dailyTasks.ui.DailyTasksReminderSettingsActivity
import com.gartavio.womancalendar.reminder.delay.ui.DelayReminderSettingsActivity
import com.gartavio.womancalendar.reminder.list.mvp.ReminderListPresenter
import com.gartavio.womancalendar.reminder.multitime.ui.MultitimeReminderSettingsActivity
import com.gartavio.womancalendar.reminder.ovulation.ui.LorveNiaSettingsActivity
import com.gartavio.womancalendar.reminder.period.ui.LordaZaSettingsActivity
import com.gartavio.womancalendar.reminder.periodEnd.ui.PeriodEndReminderSettingsActivity
import app.meta.SettingsBase as Reminder
import injection.Injector
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import onboarding7.AppTheme
import ui.binding.AcReminderListBinding as ActivityReminderListBinding
import reminderlist.ReminderListView

class ReminderListActivity : BaseActivity(), ReminderListView {

    private lateinit var binding: ActivityReminderListBinding
    /**
     * Built when the activity is constructed, before any binding exists, so it is attached to the
     * list only later in setupRecyclerView.
     */
    private val adapter = ReminderListAdapter { position -> handleReminderClick(position) }

    /**
     * Filled by Injector.inject(this) and also declared to Moxy; providePresenter returns this
     * injected instance, so Moxy binds it instead of building its own.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: ReminderListPresenter

    @Inject
    lateinit var theme: AppTheme

    /**
     * position is the tapped row's position in the adapter; the presenter alone decides which
     * reminder type it maps to.
     */
    private fun handleReminderClick(position: Int) {
        presenter.showReminderType(position)
    }

    private fun getThemeStyle(theme: AppTheme): Int {
        return if (theme.isDark) {
            R.style.WomanCalendar_Theme_OriginDark
        } else {
            R.style.WomanCalendar_Theme_OriginLight
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // 16 dp becomes a pixel count for the current screen density; it fills the second and
        // fourth of the four spacing values, and the other two are zero.
        val margin = 16.dpToPxInt()
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(*intArrayOf(0, margin, 0, margin)))
        binding.recyclerView.adapter = adapter
    }

    @ProvidePresenter
    fun providePresenter(): ReminderListPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        Injector.inject(this)
        // The style is applied before super.onCreate and setContentView, so the views inflated
        // later pick up the dark or light theme.
        setTheme(getThemeStyle(theme))
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The status bar is set light only when the theme is not dark.
        setStatusBarLight(!theme.isDark)
        // The toolbar listener and setupRecyclerView both read binding, so they must come after
        // this assignment.
        binding = DataBindingUtil.setContentView(this, R.layout.ac_reminder_list)

        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick)
        setupRecyclerView()
    }

    override fun showReminders(reminderEntities: List<Reminder>) {
        adapter.setReminders(reminderEntities)
    }

    override fun openDailyTasksReminder() {
        val intent = Intent(this, DailyTasksReminderSettingsActivity::class.java)
        startActivity(intent)
    }

    override fun openOvulationReminder() {
        val intent = Intent(this, LorveNiaSettingsActivity::class.java)
        startActivity(intent)
    }

    override fun openPeriodReminder() {
        val intent = Intent(this, LordaZaSettingsActivity::class.java)
        startActivity(intent)
    }

    override fun openPeriodEndReminder() {
        val intent = Intent(this, PeriodEndReminderSettingsActivity::class.java)
        startActivity(intent)
    }

    override fun openDelayReminder() {
        val intent = Intent(this, DelayReminderSettingsActivity::class.java)
        startActivity(intent)
    }

    /**
     * Unlike the other open methods, this screen takes reminderType, so it builds its intent
     * through the activity's own get factory.
     */
    override fun openMultitimeReminder(reminderType: Int) {
        val intent = MultitimeReminderSettingsActivity.get(this, reminderType)
        startActivity(intent)
    }

    override fun openDradarioReminder() {
        val intent = Intent(this, DradarioReminderSettingsActivity::class.java)
        startActivity(intent)
    }

    /**
     * The toolbar's navigation button closes this screen; the view argument is ignored.
     */
    private fun onNavigationClick(view: View) {
        finish()
    }

}
