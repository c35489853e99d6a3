/*
 * Hosts onboarding in one of two launch modes read from its intent, defaulting to MAIN. In
 * onCreate it picks a theme for that mode, hands the mode to the presenter, and later shows the
 * matching fragment when the presenter calls showMode. A fragment result under
 * "on_boarding_step_request" ends the activity with RESULT_OK and the step result copied into the
 * reply. Separately, fragments can borrow the activity's result launcher through
 * setOnPayWallClosed and receive the launched activity's result code.
 */
package com.gartavio.womancalendar.onboarding.app.entry.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.launch.LaunchMode
import app.period.state.PeriodState
import app.ui.setStatusBarLight
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.app.entry.mvp.OnBoardingEntryPresenter
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import app.flow.view.ModeView as OnBoardingView
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import javax.inject.Inject
import javax.inject.Provider
import onboarding3.OnBoardingStepFragment
import onboarding7.AppTheme
import app.standalone.StandaloneStepFragment
import app.onboarding2.OnBoardingMainFlowFragment
import java.io.Serializable

class OnBoardingEntryActivity : MvpAppCompatActivity(), HasAndroidInjector, OnBoardingView {
    @Inject
    lateinit var theme: AppTheme

    @Inject
    lateinit var presenterProvider: Provider<OnBoardingEntryPresenter>

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    private val presenter by moxyPresenter { presenterProvider.get() }

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    /**
     * Starts as a no-op, so result codes that arrive before setOnPayWallClosed is called are
     * dropped. Only one listener is held at a time.
     */
    private var payWallClosedListener: ((resultCode: Int) -> Unit) = {}

    private var stepResultLauncher: ActivityResultLauncher<Intent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come first because the injected theme is read on the next line, and
        // setTheme must precede super.onCreate for the style to apply.
        AndroidInjection.inject(this)

        setTheme(resolveTheme(theme))
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setStatusBarLight(!theme.isDark)
        setContentView(R.layout.fr_fragment_container)

        registerStepResultListener()

        // The mode must reach the presenter before its first view attach, since onFirstViewAttach
        // reads the lateinit field.
        val mode = onBoardingMode
        presenter.setOnBoardingMode(mode)

        // Registered in onCreate because the Activity Result API requires registration before the
        // activity reaches STARTED.
        stepResultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                ::dispatchStepResult
            )
    }

    /**
     * Replaces any earlier listener and returns the shared launcher, which is still null if
     * onCreate has not run yet.
     */
    fun setOnPayWallClosed(onPayWallClosed: ((resultCode: Int) -> Unit)): ActivityResultLauncher<Intent>? {
        payWallClosedListener = onPayWallClosed
        return stepResultLauncher
    }

    override fun showMode(mode: LaunchMode) {
        val destinationFragment: OnBoardingStepFragment<*> = when (mode) {
            LaunchMode.MAIN -> {
                OnBoardingMainFlowFragment.newInstance(null)
            }

            // Reading standaloneStep throws when the intent lacks the step extra, so STANDALONE
            // needs createStandaloneIntent.
            LaunchMode.STANDALONE -> {
                StandaloneStepFragment.newInstance(
                    null,
                    standaloneStep
                )
            }
        }
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.fade_in,
                R.anim.fade_out
            )
            replace(R.id.fragmentContainer, destinationFragment)
            commit()
        }
    }

    private fun registerStepResultListener() {
        // Bound to this activity's lifecycle, so results are delivered only while it is at least
        // STARTED.
        supportFragmentManager.setFragmentResultListener(
            "on_boarding_step_request",
            this
        ) { _: String, bundle: Bundle ->
            setResult(
                Activity.RESULT_OK, Intent().apply {
                    // API 33+ uses the typed overload; the result may be null if the fragment sent
                    // none, and a null extra is still put.
                    val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getSerializable(
                            "on_boarding_step_result",
                            Serializable::class.java
                        )
                    } else {
                        bundle.getSerializable("on_boarding_step_result")
                    }

                    putExtra("on_boarding_step_result", result)
                }
            )

            finish()
        }
    }

    /**
     * Recomputed from the intent on every read, for example once in resolveTheme and again in
     * onCreate. A missing extra yields MAIN.
     */
    private val onBoardingMode: LaunchMode
        get() {
            val intentMode =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent?.getSerializableExtra(
                        PARAM_ON_BOARDING_MODE,
                        LaunchMode::class.java
                    )
                } else {
                    intent?.getSerializableExtra(PARAM_ON_BOARDING_MODE) as LaunchMode?
                }
            return intentMode ?: LaunchMode.MAIN
        }

    private val standaloneStep: PeriodState
        get() {
            val intentStep = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent?.getSerializableExtra(PARAM_ON_BOARDING_STEP, PeriodState::class.java)
            } else {
                intent?.getSerializableExtra(PARAM_ON_BOARDING_STEP) as PeriodState?
            }
            return intentStep ?: throw RuntimeException("No standalone step")
        }

    private fun dispatchStepResult(result: ActivityResult) {
        // Only the result code is forwarded; the returned Intent data is discarded.
        payWallClosedListener(result.resultCode)
    }

    private fun resolveTheme(theme: AppTheme): Int {
        // Example: STANDALONE with a dark theme gives StandaloneStepDark, and MAIN with a light
        // theme gives OnBoardingLight.
        return if (onBoardingMode == LaunchMode.STANDALONE) {
            if (!theme.isDark) R.style.WomanCalendar_Theme_StandaloneStepLight
            else R.style.WomanCalendar_Theme_StandaloneStepDark
        } else {
            if (theme.isDark) R.style.WomanCalendar_Theme_OnBoardingDark
            else R.style.WomanCalendar_Theme_OnBoardingLight
        }
    }

    companion object {
        const val PARAM_ON_BOARDING_STEP = "param_on_boarding_step"
        /**
         * Private, so callers set the mode only through the two factory methods, while the step
         * key stays public.
         */
        private const val PARAM_ON_BOARDING_MODE = "param_on_boarding_mode"
        fun createIntent(context: Context, mode: LaunchMode): Intent {
            return Intent(context, OnBoardingEntryActivity::class.java).putExtra(
                PARAM_ON_BOARDING_MODE,
                mode
            )
        }

        /**
         * Sets both extras, which keeps showMode's STANDALONE branch from throwing for a missing
         * step.
         */
        fun createStandaloneIntent(context: Context, step: PeriodState): Intent {
            return Intent(context, OnBoardingEntryActivity::class.java).apply {
                putExtra(PARAM_ON_BOARDING_MODE, LaunchMode.STANDALONE)
                putExtra(PARAM_ON_BOARDING_STEP, step)
            }
        }
    }
}
