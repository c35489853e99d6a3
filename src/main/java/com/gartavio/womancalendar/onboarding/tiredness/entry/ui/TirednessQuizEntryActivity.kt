/*
 * Hosts the tiredness quiz entry flow. It injects its dependencies, applies the user's theme, and
 * shows the first step fragment when the presenter first attaches. It finishes itself once a step
 * fragment posts a result under the onboarding step request key. A pay-wall result launcher is
 * also registered, and its result codes are passed to resultCallback.
 */
package com.gartavio.womancalendar.onboarding.tiredness.entry.ui

import com.gartavio.womancalendar.R

import onboarding7.AppTheme as Theme
import onboarding7.ThemeType

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.gartavio.womancalendar.onboarding.tiredness.entry.mvp.TirednessQuizEntryPresenter

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector

import injection.Injector as ActivityInjector
import dagger.android.HasAndroidInjector as AndroidInjectorHolder

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as PayWallContract

import javax.inject.Provider

import androidx.activity.result.ActivityResultLauncher as ResultLauncher

import javax.inject.Inject

import moxy.MvpAppCompatActivity
import moxy.ktx.MoxyKtxDelegate

import entrymvp.TirednessQuizEntryMvpView

import app.onboarding.assessment.TirednessMainFlowFragment as EntryStepFragment

class TirednessQuizEntryActivity : MvpAppCompatActivity(), AndroidInjectorHolder,
    TirednessQuizEntryMvpView {

    @Inject
    lateinit var presenterProvider: Provider<TirednessQuizEntryPresenter>

    // Renamed getter avoids clashing with Activity.getTheme()
    @Inject
    @get:JvmName("getAppTheme")
    lateinit var theme: Theme

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    /**
     * Receives the result code of each pay-wall activity result; by default it ignores it.
     */
    private var resultCallback: (Int) -> Unit = { }

    /**
     * The presenter is created lazily from the injected provider under a key built from the class
     * name, so presenterProvider must be injected before the presenter is first read.
     */
    private val presenterDelegate = MoxyKtxDelegate(
        mvpDelegate,
        TirednessQuizEntryPresenter::class.java.name + ".presenter"
    ) {
        presenterProvider.get()
    }

    private val presenter: TirednessQuizEntryPresenter by presenterDelegate

    private var payWallLauncher: ResultLauncher<Intent>? = null

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    /**
     * Maps each theme type to its style resource; any type not listed falls back to the base
     * AppTheme.
     */
    private fun getThemeResId(theme: Theme) = when (theme.themeType) {
        ThemeType.DARK -> R.style.AppThemeDark
        ThemeType.BERRY_DARK -> R.style.AppThemeBerryDark
        ThemeType.BERRY_LIGHT -> R.style.AppThemeBerryLight
        ThemeType.PASTEL_BLUE -> R.style.AppThemePastelBlue
        ThemeType.PASTEL_PINK -> R.style.AppThemePastelPink
        ThemeType.HALLOWEEN_DARK -> R.style.AppThemeHalloweenDark
        ThemeType.HALLOWEEN_LIGHT -> R.style.AppThemeHalloweenLight
        ThemeType.CHRISTMAS_DARK -> R.style.AppThemeChristmasDark
        ThemeType.CHRISTMAS_LIGHT -> R.style.AppThemeChristmasLight
        ThemeType.TROPICS_DARK -> R.style.AppThemeTropicsDark
        ThemeType.TROPICS_LIGHT -> R.style.AppThemeTropicsLight
        ThemeType.PARIS_DARK -> R.style.AppThemeParisDark
        ThemeType.PARIS_LIGHT -> R.style.AppThemeParisLight
        ThemeType.GO_GIRL_LIGHT -> R.style.AppThemeGoGirlLight
        ThemeType.GO_GIRL_DARK -> R.style.AppThemeGoGirlDark
        else -> R.style.AppTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come first because the lateinit theme is read on the next line, and
        // setTheme must run before super.onCreate and setContentView so that inflated views use
        // the chosen style.
        ActivityInjector.inject(this)
        setTheme(getThemeResId(theme))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_entry_on_boarding)
        setupStepResultListener()
        // Registering in onCreate meets the Activity Result API rule that launchers must be
        // registered before the activity reaches STARTED.
        payWallLauncher = registerForActivityResult(PayWallContract()) {
            resultCallback(it.resultCode)
        }
    }

    override fun showEntryStep() {
        // Replaces whatever is in the content container with a new first step fragment, sliding it
        // in from the right.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.slide_in_from_right,
            R.anim.slide_out_to_left
        )
        transaction.replace(
            R.id.content,
            EntryStepFragment.newInstance(null)
        )
        // Adding to the back stack lets Back pop the step fragment.
        transaction.addToBackStack(null)
        transaction.commit()
    }

    private fun setupStepResultListener() {
        // Any result posted under this key finishes the activity; both the key and the bundle are
        // ignored, and the listener is tied to this activity's lifecycle.
        supportFragmentManager.setFragmentResultListener(
            "on_boarding_step_request",
            this
        ) { _, _ -> finish() }
    }

    companion object {
        fun createIntent(context: Context) =
            Intent(context, TirednessQuizEntryActivity::class.java)
    }
}
