/*
 * Hosts the backup help screen: a pager with one tab per PlatformTab, each showing help for the
 * BackupSource that opened the screen. onCreate injects dependencies, applies the dark or light
 * theme and reports the source through the presenter. It then wires the pager, its tab titles and
 * two close actions that finish the activity.
 */
package com.gartavio.womancalendar.backup.help.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.databinding.DataBindingUtil
import backup.BackupSource
import ui.binding.AcBackupHelpBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.backup.help.mvp.BackupHelpPresenter
import injection.Injector
import javax.inject.Inject
import moxy.MvpAppCompatActivity
import moxy.MvpView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import onboarding7.AppTheme
import app.backup.help.BackupHelpPagerAdapter
import app.platform.PlatformTab
import app.ui.setStatusBarLight

class BackupHelpActivity : MvpAppCompatActivity(), MvpView {

    @Inject
    @InjectPresenter
    lateinit var presenter: BackupHelpPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    @Inject
    lateinit var theme: AppTheme

    private lateinit var binding: AcBackupHelpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first because theme is read on the next line and Moxy asks for the
        // injected presenter during super.onCreate.
        Injector.inject(this)
        // The theme is set before super.onCreate and setContentView so the layout inflates with
        // it.
        setTheme(resolveThemeStyle(theme))
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setStatusBarLight(!theme.isDark)

        binding = DataBindingUtil.setContentView(this, R.layout.ac_backup_help)

        // A missing extra falls back to SETTINGS, so SETTINGS is tracked; an unknown name makes
        // valueOf throw IllegalArgumentException.
        val source = BackupSource.valueOf(intent?.getStringExtra(PARAM_SOURCE) ?: BackupSource.SETTINGS.name)
        presenter.trackSource(source)

        binding.topAppBar.setNavigationOnClickListener {
            finish()
        }
        binding.viewPager.adapter = BackupHelpPagerAdapter(this, source)
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            configureTab(tab, position)
        }.attach()
        binding.button.setOnClickListener {
            finish()
        }
    }

    private fun resolveThemeStyle(theme: AppTheme): Int {
        return if (theme.isDark) R.style.WomanCalendar_Theme_OriginDark
        else R.style.WomanCalendar_Theme_OriginLight
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Tab position maps to enum declaration order: position 0 takes the first PlatformTab, and
        // a position past the last entry throws IndexOutOfBoundsException.
        val helpTabType = PlatformTab.entries[position]
        tab.setText(helpTabType.tabName)
    }

    companion object {
        fun newIntent(context: Context, source: BackupSource): Intent {
            val intent = Intent(context, BackupHelpActivity::class.java)
            intent.putExtra(PARAM_SOURCE, source.name)
            return intent
        }

        private const val PARAM_SOURCE: String = "param_source"
    }
}
