/*
 * Hosts the promo as a Moxy activity. Injection fills the presenter field, Moxy takes the
 * presenter through the provider method, and the two buttons pass their clicks to it. The view
 * callbacks open the root screen at its settings section and finish the activity.
 */
package com.gartavio.womancalendar.themes.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.root.ui.RootActivity
import com.gartavio.womancalendar.themes.mvp.FreeThemesPromoPresenter
import app.navigation.MenuSection as RootScreen
import injection.Injector as ActivityInjector
import ku.FreeThemesPromoView
import moxy.MvpAppCompatActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import wb.FreeThemesPromoBinding
import javax.inject.Inject

class FreeThemesPromoActivity: MvpAppCompatActivity(), FreeThemesPromoView {

    @Inject
    @InjectPresenter
    lateinit var presenter: FreeThemesPromoPresenter
    private lateinit var binding: FreeThemesPromoBinding

    @ProvidePresenter
    fun createPresenter(): FreeThemesPromoPresenter {
        // Returns the injected instance for Moxy to use when it has no presenter stored for this
        // activity.
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate because Moxy's delegate can ask for the presenter
        // there, and the lateinit field must already be set.
        ActivityInjector.inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.ac_free_themes_promo)
        binding.confirmButton.setOnClickListener { presenter.onPromoConfirmed() }
        binding.dismissButton.setOnClickListener { presenter.onPromoDismissed() }
    }

    override fun openSettings() {
        startActivity(RootActivity.createIntent(this@FreeThemesPromoActivity, RootScreen.SETTINGS))
    }

    override fun close() {
        finish()
    }
}
