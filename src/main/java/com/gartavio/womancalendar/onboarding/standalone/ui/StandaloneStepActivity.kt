/*
 * Hosts a single onboarding step on its own, outside the full onboarding flow. onCreate injects
 * dependencies, applies a style matching the user's theme type, reads the step from the launching
 * intent and hands it to the presenter. If the intent lacks the step extra, the activity finishes
 * at once. The presenter then calls showStep, which supports only the Goal step and shows it in
 * edit mode. The fragment's result and the back button both route to the presenter, which closes
 * the activity.
 */
package com.gartavio.womancalendar.onboarding.standalone.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import an.StandaloneStepView
import onboarding7.AppTheme
import onboarding7.ThemeType
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.standalone.mvp.StandaloneStepPresenter
import com.gartavio.womancalendar.onboarding.step.goal.ui.GoalFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import base.BaseActivity
import stepresult.StepResult as OnBoardingStepResult
import hm.OnBoardingScreen
import ik.IntentUtils
import je.AcOnboardingBinding
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import injection.Injector
import dagger.android.HasAndroidInjector
import app.permission.NotificationPermissionHandler as PermissionRequestDelegate

class StandaloneStepActivity : BaseActivity(), HasAndroidInjector, StandaloneStepView {

    companion object {
        /**
         * Stores the step under param_step, the same key that onCreate checks for and reads back
         * as a Serializable.
         */
        fun createIntent(context: Context, step: OnBoardingScreen) =
            Intent(context, StandaloneStepActivity::class.java).apply {
                putExtra("param_step", step)
            }
    }

    @Inject
    lateinit var theme: AppTheme

    @Inject
    lateinit var permissionRequestDelegate: PermissionRequestDelegate

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    @InjectPresenter
    lateinit var presenter: StandaloneStepPresenter

    private lateinit var binding: AcOnboardingBinding

    /**
     * Maps each listed theme type to its standalone-step style. Any other type falls back to the
     * StandaloneStepLight style.
     */
    private fun themeResId(themeProvider: AppTheme): Int {
        return when (themeProvider.themeType) {
            ThemeType.DARK -> R.style.WomanCalendar_Theme_StandaloneStepDark
            ThemeType.BERRY_DARK -> R.style.WomanCalendar_Theme_StandaloneStepBerryDark
            ThemeType.BERRY_LIGHT -> R.style.WomanCalendar_Theme_StandaloneStepBerryLight
            ThemeType.PASTEL_BLUE -> R.style.WomanCalendar_Theme_StandaloneStepPastelBlue
            ThemeType.PASTEL_PINK -> R.style.WomanCalendar_Theme_StandaloneStepPastelPink
            ThemeType.HALLOWEEN_DARK -> R.style.WomanCalendar_Theme_StandaloneStepHalloweenDark
            ThemeType.HALLOWEEN_LIGHT -> R.style.WomanCalendar_Theme_StandaloneStepHalloweenLight
            ThemeType.CHRISTMAS_DARK -> R.style.WomanCalendar_Theme_StandaloneStepChristmasDark
            ThemeType.CHRISTMAS_LIGHT -> R.style.WomanCalendar_Theme_StandaloneStepChristmasLight
            ThemeType.TROPICS_DARK -> R.style.WomanCalendar_Theme_StandaloneStepTropicsDark
            ThemeType.TROPICS_LIGHT -> R.style.WomanCalendar_Theme_StandaloneStepTropicsLight
            ThemeType.PARIS_DARK -> R.style.WomanCalendar_Theme_StandaloneStepParisDark
            ThemeType.PARIS_LIGHT -> R.style.WomanCalendar_Theme_StandaloneStepParisLight
            ThemeType.GO_GIRL_LIGHT -> R.style.WomanCalendar_Theme_StandaloneStepGoGirlLight
            ThemeType.GO_GIRL_DARK -> R.style.WomanCalendar_Theme_StandaloneStepGoGirlDark
            else -> R.style.WomanCalendar_Theme_StandaloneStepLight
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first because theme and presenter are lateinit fields read on the next
        // lines. setTheme must precede super.onCreate so the style is in place before any view is
        // inflated.
        Injector.inject(this)
        setTheme(themeResId(theme))
        super.onCreate(savedInstanceState)
        val intent = getIntent()
        if (intent != null && intent.hasExtra("param_step")) {
            // Whatever this yields is passed straight to the presenter, whose getStep throws on
            // first attach if the step is null.
            val step = IntentUtils.getSerializable(intent, "param_step", OnBoardingScreen::class.java)
            permissionRequestDelegate.registerForActivity(this)
            presenter.setStep(step)
            binding = DataBindingUtil.setContentView(this, R.layout.ac_onboarding)
            // This callback replaces the default back handling, so a back press asks the presenter
            // to close the flow.
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    presenter.closeFlow()
                }
            })
            registerStepResultListener()
        } else finish()
    }

    /**
     * Lets fragments hosted here, such as GoalFragment, get their Dagger injections through this
     * activity.
     */
    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    override fun close() {
        finish()
    }

    /**
     * Listens, for as long as this activity's lifecycle allows, for step results sent under
     * on_boarding_step_request. On Android 13 (TIRAMISU) and above, the typed getSerializable
     * overload is used; older versions use the untyped call and a cast. The bundle must carry
     * on_boarding_step_result, because the value is asserted non-null before it reaches the
     * presenter.
     */
    private fun registerStepResultListener() {
        supportFragmentManager.setFragmentResultListener(
            "on_boarding_step_request",
            this@StandaloneStepActivity
        ) { _, bundle ->
            val stepResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("on_boarding_step_result", OnBoardingStepResult::class.java)
            } else {
                bundle.getSerializable("on_boarding_step_result") as OnBoardingStepResult?
            }
            presenter.onStepResult(stepResult!!)
        }
    }

    /**
     * Moxy takes its presenter from here, so the injected instance and the step set on it in
     * onCreate are the ones in use.
     */
    @ProvidePresenter
    fun providePresenter(): StandaloneStepPresenter {
        return presenter
    }

    /**
     * Only the Goal step has a standalone screen, and any other step throws. The fragment replaces
     * whatever flContent holds, is tagged with its class name, and fades in and out.
     */
    override fun showStep(step: OnBoardingScreen) {
        if (step !is OnBoardingScreen.Goal) throw RuntimeException("No Standalone option found for this OnBoardingStep")
        val fragment = GoalFragment.createEditMode(step.source)
        supportFragmentManager.beginTransaction().setCustomAnimations(
            android.R.anim.fade_in, android.R.anim.fade_out
        ).replace(
            R.id.flContent, fragment, fragment.javaClass.simpleName
        ).commit()
    }
}
