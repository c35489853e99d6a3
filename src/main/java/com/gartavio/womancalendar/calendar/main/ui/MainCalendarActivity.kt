package com.gartavio.womancalendar.calendar.main.ui

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import app.ui.setStatusBarLight
import calendar.main.MainCalendarFragment
import com.gartavio.womancalendar.R
import injection.Injector
import javax.inject.Inject
import onboarding7.AppTheme

/**
 * Hosts MainCalendarFragment, the month calendar opened from the my-cycle tab.
 */
class MainCalendarActivity : AppCompatActivity() {

    @Inject
    lateinit var theme: AppTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme field is injected, so injection must come first. setTheme must run before
        // super.onCreate so the window and the fragment use the light or dark style.
        Injector.inject(this)
        setTheme(if (theme.isDark) R.style.WomanCalendar_Theme_OriginDark else R.style.WomanCalendar_Theme_OriginLight)
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setStatusBarLight(!theme.isDark)
        // After a recreation the fragment manager has already restored the fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, MainCalendarFragment.create())
                .commit()
        }
    }
}
