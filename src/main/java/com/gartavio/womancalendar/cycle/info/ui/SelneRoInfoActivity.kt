/*
 * Shows a static cycle summary screen built from content blocks. onCreate injects dependencies,
 * applies the light or dark theme, reports which source opened the screen to the presenter, then
 * turns each summary item into a view through the injected factory and adds it to the container.
 */
package com.gartavio.womancalendar.cycle.info.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.databinding.DataBindingUtil
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.cycle.info.mvp.CycleSummaryInfoPresenter
import app.ui.bullet.LayoutFactory
import content.model.ContentBlock as BulletContainer
import cycle.summary.CycleSummaryInfo
import moxy.MvpAppCompatActivity
import moxy.MvpView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import events.CycleSummarySource
import onboarding7.AppTheme
import app.ui.setStatusBarLight
import ui.binding.AcCycleSummaryInfoBinding
import injection.Injector
import javax.inject.Inject

class SelneRoInfoActivity : MvpAppCompatActivity(), MvpView {

    @Inject
    lateinit var containerFactory: LayoutFactory<BulletContainer>

    @Inject
    lateinit var theme: AppTheme

    @Inject
    @InjectPresenter
    lateinit var presenter: CycleSummaryInfoPresenter

    private lateinit var binding: AcCycleSummaryInfoBinding

    companion object {
        /**
         * The source travels as its enum name and is turned back into the enum with valueOf in
         * onCreate.
         */
        fun createIntent(context: Context, source: CycleSummarySource) =
            Intent(context, SelneRoInfoActivity::class.java).apply {
                putExtra("param_source", source.name)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come first because setTheme reads the injected theme, and the theme must
        // be set before super.onCreate so views are inflated with it.
        Injector.inject(this)
        setTheme(theme.themeResId())
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setStatusBarLight(!theme.isDark)

        binding = DataBindingUtil.setContentView(this, R.layout.ac_cycle_summary_info)

        // A missing extra falls back to "CYCLE_DETAILS"; a string that matches no constant makes
        // valueOf throw IllegalArgumentException.
        val source = intent?.getStringExtra("param_source") ?: "CYCLE_DETAILS"
        presenter.trackOpened(CycleSummarySource.valueOf(source))

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        val summaryItems = CycleSummaryInfo(this).buildSummaryItems()
        summaryItems.forEach { item ->
            val (layout, layoutParams) = containerFactory.createView(item)
            // The factory may return no layout params, in which case the container applies its
            // default ones.
            if (layoutParams != null) {
                binding.container.addView(layout, layoutParams)
            } else {
                binding.container.addView(layout)
            }
        }
    }

    private fun AppTheme.themeResId() = when (isDark) {
        false -> R.style.WomanCalendar_Theme_OriginLight
        true -> R.style.WomanCalendar_Theme_OriginDark
    }

    /**
     * Moxy obtains the presenter through this method, so it gets the injected instance instead of
     * creating its own.
     */
    @ProvidePresenter
    fun createPresenter(): CycleSummaryInfoPresenter = presenter
}
