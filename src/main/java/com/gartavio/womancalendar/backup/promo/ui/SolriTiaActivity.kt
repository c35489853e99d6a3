/*
 * Shows the backup promo screen and acts as the SourceView of BackupPromoPresenter. onCreate
 * injects the presenter and theme, applies the light or dark style and inflates ac_backup_promo.
 * It wires the second button to the presenter's later action and the first button to its save
 * action. The presenter answers through showSource, which opens BackupCreateActivity and finishes
 * this screen, or through close, which only finishes it.
 */
package com.gartavio.womancalendar.backup.promo.ui

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.databinding.DataBindingUtil
import app.analytics.events3.SaveSource as ContentBlock
import base.BaseActivity
import ui.binding.AcBackupPromoBinding as ActionCardBinding
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.backup.create.ui.BackupCreateActivity
import com.gartavio.womancalendar.backup.promo.mvp.BackupPromoPresenter
import injection.Injector
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import onboarding7.AppTheme
import ui.source.SourceView
import app.ui.setStatusBarLight

class SolriTiaActivity : BaseActivity(), SourceView {

    private lateinit var binding: ActionCardBinding

    @Inject
    @InjectPresenter
    lateinit var presenter: BackupPromoPresenter

    @Inject
    lateinit var theme: AppTheme

    @ProvidePresenter
    fun providePresenter(): BackupPromoPresenter {
        return presenter
    }

    private fun resolveThemeStyle(theme: AppTheme): Int {
        return when (theme.isDark) {
            false -> R.style.WomanCalendar_Theme_OriginLight
            true -> R.style.WomanCalendar_Theme_OriginDark
        }
    }

    private fun onLaterClick(v: View) {
        presenter.onLaterPressed()
    }

    private fun onSaveClick(v: View) {
        presenter.onSavePressed()
    }

    override fun showSource(source: ContentBlock) {
        // Whatever source is passed in, BackupCreateActivity receives ContentBlock.PROMO;
        // finishing removes the promo screen from the back stack.
        startActivity(BackupCreateActivity.createIntent(this, ContentBlock.PROMO))
        finish()
    }

    override fun close() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come first: theme is read just below, and providePresenter returns the
        // lateinit presenter, which throws if it is read before being set.
        Injector.inject(this)

        // The style is set before super.onCreate and setContentView so that the inflated layout
        // uses it.
        setTheme(resolveThemeStyle(theme))
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        setStatusBarLight(!theme.isDark)

        binding = DataBindingUtil.setContentView(this, R.layout.ac_backup_promo)

        binding.secondButton.setOnClickListener(this::onLaterClick)
        binding.firstButton.setOnClickListener(this::onSaveClick)
    }
}
