/*
 * Shows a dialog that the user cannot cancel, styled by the app theme, congratulating the user on
 * an anniversary term taken from its arguments. The injector fills the presenter and theme on
 * attach, and Moxy binds that same presenter through providePresenter. The term from the arguments
 * goes to the presenter, which calls showTerm to fill the texts. The Continue button makes the
 * presenter call openPayWall, which closes this dialog and opens the pop-up pay wall with the same
 * term.
 */
package com.gartavio.womancalendar.anniversary.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import base.BaseDialogFragment
import app.util.getSerializableCompat

import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.anniversary.mvp.AnniversaryPresenter
import com.gartavio.womancalendar.paywall.popup.ui.PopUpPayWallDialog

import databinding.AnniversaryDialogBinding

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import injection.Injector

import app.period.Period as AnniversaryTerm
import app.period.TimeUnit2 as AnniversaryTermUnit

import qa.AnniversaryView

import onboarding7.AppTheme
import onboarding7.ThemeType

import java.util.Locale

import javax.inject.Inject

class AnniversaryDialog : BaseDialogFragment(), AnniversaryView {

    /**
     * The field is both injected and marked for Moxy. Because providePresenter returns it, Moxy
     * binds the injected instance rather than creating another one.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: AnniversaryPresenter

    @Inject
    lateinit var theme: AppTheme

    private lateinit var binding: AnniversaryDialogBinding

    @ProvidePresenter
    fun providePresenter(): AnniversaryPresenter = presenter

    /**
     * Maps each listed theme type to its matching dialog style. Any type not listed, including the
     * plain light one, falls back to the light anniversary style.
     */
    private fun resolveThemeRes(appTheme: AppTheme): Int {
        return when (appTheme.themeType) {
            ThemeType.DARK -> R.style.WomanCalendar_Theme_AnniversaryDarkDialog
            ThemeType.PASTEL_BLUE -> R.style.WomanCalendar_Theme_AnniversaryPastelBlueDialog
            ThemeType.PASTEL_PINK -> R.style.WomanCalendar_Theme_AnniversaryPastelPinkDialog
            ThemeType.PARIS_LIGHT -> R.style.WomanCalendar_Theme_AnniversaryParisLightDialog
            ThemeType.PARIS_DARK -> R.style.WomanCalendar_Theme_AnniversaryParisDarkDialog
            ThemeType.BERRY_LIGHT -> R.style.WomanCalendar_Theme_AnniversaryBerryLightDialog
            ThemeType.BERRY_DARK -> R.style.WomanCalendar_Theme_AnniversaryBerryDarkDialog
            ThemeType.TROPICS_LIGHT -> R.style.WomanCalendar_Theme_AnniversaryTropicsLightDialog
            ThemeType.TROPICS_DARK -> R.style.WomanCalendar_Theme_AnniversaryTropicsDarkDialog
            ThemeType.HALLOWEEN_LIGHT -> R.style.WomanCalendar_Theme_AnniversaryHalloweenLightDialog
            ThemeType.HALLOWEEN_DARK -> R.style.WomanCalendar_Theme_AnniversaryHalloweenDarkDialog
            ThemeType.CHRISTMAS_LIGHT -> R.style.WomanCalendar_Theme_AnniversaryChristmasLightDialog
            ThemeType.CHRISTMAS_DARK -> R.style.WomanCalendar_Theme_AnniversaryChristmasDarkDialog
            ThemeType.GO_GIRL_LIGHT -> R.style.WomanCalendar_Theme_AnniversaryGoGirlLightDialog
            ThemeType.GO_GIRL_DARK -> R.style.WomanCalendar_Theme_AnniversaryGoGirlDarkDialog
            else -> R.style.WomanCalendar_Theme_AnniversaryLightDialog
        }
    }

    /**
     * Continue does not dismiss the dialog directly. It goes through the presenter, which calls
     * back openPayWall.
     */
    private fun onCloseClick(dialog: AnniversaryDialog, view: View) {
        dialog.presenter.showAnniversaryTerm()
    }

    /**
     * Picks the plural resource for the term's unit and uses term.value both as the quantity and
     * as the format argument. For example, DAYS with value 3 selects the days_anniversary form for
     * 3 and inserts 3.
     */
    override fun showTerm(term: AnniversaryTerm) {
        val anniversaryTermText = when (term.time) {
            AnniversaryTermUnit.DAYS -> {
                resources.getQuantityString(R.plurals.days_anniversary, term.value, term.value)
            }
            AnniversaryTermUnit.MONTHS -> {
                resources.getQuantityString(R.plurals.months_anniversary, term.value, term.value)
            }
            AnniversaryTermUnit.YEARS -> {
                resources.getQuantityString(R.plurals.years_anniversary, term.value, term.value)
            }
        }

        binding.tvCongrats.text = getString(R.string.anniversary_congrats_term, anniversaryTermText)
        // Formats the number with the device's default locale, so the digits follow the user's
        // locale.
        binding.tvTermValue.text = String.format(Locale.getDefault(), "%d", term.value)
    }

    /**
     * Dismisses this dialog, allowing state loss, and then adds the pay wall to the activity's
     * fragment manager. This dialog's own manager goes away with it, so the pay wall is placed
     * there instead. requireActivity throws if the dialog is not attached.
     */
    override fun openPayWall(term: AnniversaryTerm) {
        dismissAllowingStateLoss()
        val fragment = PopUpPayWallDialog.newInstance("Anniversary", term)
        val fm = requireActivity().supportFragmentManager
        val tag: String? = PopUpPayWallDialog::class.java.simpleName
        fm.beginTransaction().add(fragment, tag).commit()
    }

    /**
     * Injection runs before super.onAttach so that the presenter and theme are filled before
     * base-class attach or create code can read them.
     */
    override fun onAttach(context: Context) {
        Injector.inject(this)
        super.onAttach(context)
    }

    /**
     * The style is set in onCreate, before the view is inflated, so that it takes effect. With
     * isCancelable false, back presses and outside taps do not close the dialog; only Continue
     * leads away.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, resolveThemeRes(theme))
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.view_anniversary_dialog, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments or the "anniversary_term" entry are missing, the presenter's term stays
        // unset.
        val args = arguments
        if (args != null) {
            val term = args.getSerializableCompat("anniversary_term", AnniversaryTerm::class.java)
            if (term != null) {
                presenter.setAnniversaryTerm(term)
            }
        }
        binding.animationView.playAnimation()
        binding.btnContinue.setOnClickListener { view -> onCloseClick(this, view) }
    }
}
