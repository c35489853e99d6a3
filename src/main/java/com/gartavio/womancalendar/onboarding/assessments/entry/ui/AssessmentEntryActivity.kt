/*
 * Hosts one onboarding assessment. The intent extra picks the assessment and is passed to the
 * presenter, which calls back showAssessment to set a theme and place the matching flow fragment.
 * A fragment result under the step request key closes the activity. Fragments that open a pay wall
 * register a callback and get back the shared launcher, whose result code is forwarded to that
 * callback.
 */
package com.gartavio.womancalendar.onboarding.assessments.entry.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import onboarding7.AppTheme
import assessment.Assessment
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.assessments.entry.mvp.AssessmentEntryPresenter
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import entryview.AssessmentEntryView
import injection.Injector
import dagger.android.HasAndroidInjector as InjectorOwner
import javax.inject.Provider
import javax.inject.Inject
import app.onboarding.assessment.KotexMainFlowFragment as FifthScreen
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import app.onboarding.assessment.PcosMainFlowFragment as NinthScreen
import app.ui.setStatusBarLight
import app.onboarding.assessment.TirednessMainFlowFragment as FourteenthScreen

class AssessmentEntryActivity : MvpAppCompatActivity(), InjectorOwner, AssessmentEntryView {

    @Inject
    lateinit var theme: AppTheme

    @Inject
    lateinit var presenterProvider: Provider<AssessmentEntryPresenter>

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    /**
     * The factory runs only when Moxy has no stored presenter for this activity.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    private var resultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Starts as a no-op, so a result arriving before any registration is dropped; each
     * registration replaces the previous callback.
     */
    private var onPayWallClosed: (resultCode: Int) -> Unit = {}

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    override fun showAssessment(assessment: Assessment) {
        setTheme(resolveTheme(theme, assessment))

        // As an expression this when must cover every Assessment, so a new value needs a branch
        // here.
        val assessmentCategory = when (assessment) {
            Assessment.TIREDNESS -> FourteenthScreen.newInstance(null)
            Assessment.PCOS -> NinthScreen.newInstance(null)
            Assessment.KOTEX -> FifthScreen.newInstance(null)
        }

        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
            // replace, not add, so a later call swaps the current flow fragment instead of
            // stacking another.
            replace(R.id.fragmentContainer, assessmentCategory)
        }.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate and the theme read below, or the lateinit fields
        // would throw.
        Injector.inject(this)
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setStatusBarLight(!theme.isDark)
        setContentView(R.layout.fr_fragment_container)
        // Set before the view attaches so onFirstViewAttach shows this assessment, not the
        // presenter's default.
        presenter.setAssessment(readAssessmentExtra())
        registerStepResultListener()

        // Registered in onCreate because the Activity Result API requires registration before the
        // activity starts.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            deliverPayWallResult(it)
        }
    }

    fun registerPayWallCallback(onPayWallClosed: (resultCode: Int) -> Unit): ActivityResultLauncher<Intent>? {
        this.onPayWallClosed = onPayWallClosed
        return resultLauncher
    }

    private fun registerStepResultListener() {
        supportFragmentManager.setFragmentResultListener("on_boarding_step_request", this) { requestKey, result ->
            onStepRequestResult(requestKey, result)
        }
    }

    /**
     * Any result under the step key ends the activity; neither the key nor the bundle is read.
     */
    private fun onStepRequestResult(requestKey: String, result: Bundle) {
        finish()
    }

    private fun deliverPayWallResult(result: ActivityResult) {
        onPayWallClosed(result.resultCode)
    }

    /**
     * API 33 and later use the typed lookup; a missing intent or extra falls back to TIREDNESS.
     */
    private fun readAssessmentExtra(): Assessment = intent?.let { intent ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(PARAM_ASSESSMENT, Assessment::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(PARAM_ASSESSMENT) as Assessment?
        }
    } ?: Assessment.TIREDNESS

    /**
     * Example: KOTEX with a dark theme gives StandaloneStepDark_PinkAccent, while PCOS with a
     * light theme gives plain StandaloneStepLight.
     */
    private fun resolveTheme(theme: AppTheme, assessment: Assessment): Int = if (assessment == Assessment.KOTEX) {
        when (theme.isDark) {
            true -> com.gartavio.womancalendar.R.style.WomanCalendar_Theme_StandaloneStepDark_PinkAccent
            false -> R.style.WomanCalendar_Theme_StandaloneStepLight_PinkAccent
        }
    } else {
        when (theme.isDark) {
            true -> R.style.WomanCalendar_Theme_StandaloneStepDark
            false -> R.style.WomanCalendar_Theme_StandaloneStepLight
        }
    }

    companion object {
        private const val PARAM_ASSESSMENT = "param_assessment"

        /**
         * readAssessmentExtra reads this Serializable extra back under the same key.
         */
        fun createIntent(context: Context, assessment: Assessment): Intent {
            return Intent(context, AssessmentEntryActivity::class.java).putExtra(PARAM_ASSESSMENT, assessment)
        }
    }
}
