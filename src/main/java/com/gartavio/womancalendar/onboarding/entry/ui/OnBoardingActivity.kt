/*
 * Hosts the onboarding flow, in which the presenter chooses each step and showStep maps the screen
 * type to a step fragment and swaps it into flContent. Step fragments report answers as a fragment
 * result under a fixed request key, and the activity deserializes the StepResult and passes it to
 * presenter.handleResult, which closes the loop. The review paywall is started through an
 * activity-result launcher, and any return from it calls presenter.resume. While the activity is
 * started, a back-stack listener finishes it once the stack empties. Injection has to happen
 * before super.onCreate, because the presenter and injector fields are used from that point on.
 */
package com.gartavio.womancalendar.onboarding.entry.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import basestep.BaseStepFragment
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.entry.mvp.OnBoardingPresenter
import com.gartavio.womancalendar.onboarding.step.aboutCycle.ui.AboutCycleStepFragment
import com.gartavio.womancalendar.onboarding.step.ad.apparelle.ui.OnBoardingAdApparelleFragment
import com.gartavio.womancalendar.onboarding.step.ad.pg.ui.OnBoardingAdPGFragment
import com.gartavio.womancalendar.onboarding.step.ad.registration.ui.BriraVikStepFragment
import com.gartavio.womancalendar.onboarding.step.birth.ui.YearOfBirthFragment
import com.gartavio.womancalendar.onboarding.step.calculation.ui.CalculationFragment
import com.gartavio.womancalendar.onboarding.step.care.ui.CareStepFragment
import com.gartavio.womancalendar.onboarding.step.chances.ui.ConceptionChancesFragment
import com.gartavio.womancalendar.onboarding.step.comparison.ui.ComparisonFragment
import com.gartavio.womancalendar.onboarding.step.cyclelength.ui.CycleLengthFragment
import com.gartavio.womancalendar.onboarding.step.discharge.pregnant.ui.DischargeGetPregnantStepFragment
import com.gartavio.womancalendar.onboarding.step.discharge.trackCycle.ui.DischargeChartStepFragment
import com.gartavio.womancalendar.onboarding.step.experts.ui.ExpertsStepFragment
import com.gartavio.womancalendar.onboarding.step.goal.multichoice.ui.MultichoiceGoalFragment
import com.gartavio.womancalendar.onboarding.step.goal.ui.GoalFragment
import com.gartavio.womancalendar.onboarding.step.lastcycle.ui.LastCycleDateFragment
import com.gartavio.womancalendar.onboarding.step.loading.ui.LoadingFragment
import com.gartavio.womancalendar.onboarding.step.nextPeriodOvulation.ui.NextPeriodOvulationStepFragment
import com.gartavio.womancalendar.onboarding.step.periodlength.ui.PeriodLengthFragment
import com.gartavio.womancalendar.onboarding.step.pin.ui.SecurityPinFragment
import com.gartavio.womancalendar.onboarding.step.predictions.ui.AccuratePredictionsStepFragment
import com.gartavio.womancalendar.onboarding.step.questions.ui.QuestionFragment
import com.gartavio.womancalendar.onboarding.step.reachGoal.pregnant.ui.ReachGoalStepFragment
import com.gartavio.womancalendar.onboarding.step.reachGoal.track.ui.ReachGoalTrackCycleStepFragment
import com.gartavio.womancalendar.onboarding.step.review.ui.OneReviewStepFragment
import com.gartavio.womancalendar.onboarding.step.story.ui.StoryStepFragment
import com.gartavio.womancalendar.onboarding.step.termsPrivacy.ui.TermsPrivacyStepFragment
import com.gartavio.womancalendar.onboarding.step.understand.ui.UnderstandStepFragment
import com.gartavio.womancalendar.onboarding.step.weight.ui.AddWeightStepFragment
import com.gartavio.womancalendar.paywall.review.ui.ReviewPayWallActivity
import com.gartavio.womancalendar.root.ui.RootActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import je.AcOnboardingBinding
import extra.ExtraStepFragment
import injection.Injector
import dagger.android.HasAndroidInjector as InjectorProvider
import javax.inject.Inject
import moxy.MvpAppCompatActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.permission.NotificationPermissionHandler as PermissionRequestDelegate
import stepresult.StepResult as OnBoardingStepResult
import hm.OnBoardingScreen
import screen.QuestionScreen
import view.OnBoardingView

class OnBoardingActivity : MvpAppCompatActivity(), InjectorProvider, OnBoardingView {

    /**
     * Dagger sets this instance, and providePresenter hands it to Moxy, so Moxy binds the injected
     * object instead of constructing its own.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: OnBoardingPresenter

    /**
     * Returns the Dagger-injected field, so calling it before Injector.inject throws
     * UninitializedPropertyAccessException.
     */
    @ProvidePresenter
    fun providePresenter(): OnBoardingPresenter = presenter

    /**
     * androidInjector returns this, so fragments hosted here can request injection through the
     * activity.
     */
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var permissionRequestDelegate: PermissionRequestDelegate

    /**
     * Assigned in onCreate and not read anywhere else in this class.
     */
    private lateinit var binding: AcOnboardingBinding

    /**
     * Stays null until onCreate registers it, and openReviewPayWall does nothing while it is null.
     */
    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The fields must be set before super.onCreate, where the Moxy base class binds presenters
        // through providePresenter and restored fragments may ask for injection.
        Injector.inject(this)
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.ac_onboarding)

        // Registration happens in onCreate, because the Activity Result API forbids registering
        // once the activity is started.
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            presenter.resume()
        }
        permissionRequestDelegate.registerForActivity(this)

        // With this activity as lifecycle owner, step results are delivered only while it is at
        // least STARTED.
        registerStepResultListener()
    }

    override fun onStart() {
        super.onStart()

        // Paired with the removal in onStop, so the finish-on-empty check runs only while the
        // activity is started.
        supportFragmentManager.addOnBackStackChangedListener(backStackListener)
    }

    override fun onStop() {
        super.onStop()

        supportFragmentManager.removeOnBackStackChangedListener(backStackListener)
    }

    override fun openRootScreen() {
        val intent = Intent(this, RootActivity::class.java)
        startActivity(intent)
        // Finishing keeps Back on the root screen from returning to onboarding.
        finish()
    }

    override fun showStep(step: OnBoardingScreen) {
        // Branches are tested in order, and any screen not listed reaches else and throws, so each
        // new step type needs its own branch here.
        val stepFragment: BaseStepFragment = when (step) {
            is OnBoardingScreen.Goal -> GoalFragment.createDefault()
            is OnBoardingScreen.YearOfBirth -> YearOfBirthFragment.create()
            is OnBoardingScreen.AccuratePredictions -> AccuratePredictionsStepFragment.createFragment()
            is OnBoardingScreen.CycleLength -> CycleLengthFragment.create()
            is OnBoardingScreen.LastCycleDate -> LastCycleDateFragment.newInstance()
            is OnBoardingScreen.PeriodLength -> PeriodLengthFragment.newInstance()
            is OnBoardingScreen.Calculation -> CalculationFragment.newInstance(step.params)
            is OnBoardingScreen.Story -> StoryStepFragment.newInstance(step.params)
            is OnBoardingScreen.SecurityPin -> SecurityPinFragment.newInstance(step.params)
            is OnBoardingScreen.Loading -> LoadingFragment.createWithAlert(step.params)
            is OnBoardingScreen.ConceptionChances -> ConceptionChancesFragment.newInstance()
            is OnBoardingScreen.Comparison -> ComparisonFragment.newInstance()
            is QuestionScreen -> {
                // The smart cast to QuestionScreen is what makes question and options available
                // here.
                QuestionFragment.newInstanceWithToolbarSize(step.question, step.options)
            }
            is OnBoardingScreen.Experts -> ExpertsStepFragment.newInstance()
            is OnBoardingScreen.Understand -> UnderstandStepFragment.newInstance()
            is OnBoardingScreen.Care -> CareStepFragment.newInstance()
            is OnBoardingScreen.BriraVik -> {
                BriraVikStepFragment.newInstance(step.params, step.extras)
            }
            is OnBoardingScreen.AdPG -> OnBoardingAdPGFragment.newInstance(step.params)
            is OnBoardingScreen.AdApparelle -> OnBoardingAdApparelleFragment.newInstance(step.params)
            is OnBoardingScreen.AddWeight -> AddWeightStepFragment.newInstance()
            is OnBoardingScreen.AboutCycle -> AboutCycleStepFragment.newInstance()
            is OnBoardingScreen.ReachGoal -> ReachGoalStepFragment.newInstance()
            is OnBoardingScreen.TermsPrivacy -> TermsPrivacyStepFragment.newInstance()
            is OnBoardingScreen.Extra -> ExtraStepFragment.newInstance(step.params)
            is OnBoardingScreen.ReachGoalTrackCycle -> ReachGoalTrackCycleStepFragment.newInstance()
            is OnBoardingScreen.DischargeChart -> DischargeChartStepFragment.newInstance()
            is OnBoardingScreen.DischargeGetPregnant -> DischargeGetPregnantStepFragment.newInstance()
            is OnBoardingScreen.OneReview -> OneReviewStepFragment.newInstance(step.params)
            is OnBoardingScreen.MultichoiceGoal -> MultichoiceGoalFragment.newInstance()
            is OnBoardingScreen.NextPeriodOvulation -> NextPeriodOvulationStepFragment.create(step.params)
            else -> throw RuntimeException("Step ${step::class.java.simpleName} is not from main onboarding entry")
        }

        supportFragmentManager.beginTransaction().apply {
            // Animations apply only to operations added after this call, so it must come before
            // replace.
            setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
            // The tag is the fragment's simple class name, so fragments of the same step type
            // share a tag.
            replace(R.id.flContent, stepFragment, stepFragment::class.java.simpleName)
            // root steps are not added to the back stack
            if (!step.isRoot) {
                // Example: root Goal is shown (count 0), then YearOfBirth is pushed (count 1);
                // Back pops it to 0, and backStackListener then finishes the activity.
                addToBackStack(null)
            }
            // Commit runs asynchronously and throws IllegalStateException if called after the
            // activity's state is saved.
            commit()
        }
    }

    override fun removeLastStep() {
        // The last fragment in this list is taken as the most recently added one.
        val fragments = supportFragmentManager.fragments
        val lastFragment = fragments.lastOrNull()
        // With no fragments nothing is removed, but the pop below still runs.
        lastFragment?.let {
            supportFragmentManager.beginTransaction().apply {
                remove(lastFragment)
                commit()
            }
        }

        // Also pops the top back-stack entry, so both the fragment and its entry go away; if the
        // stack is empty this does nothing.
        supportFragmentManager.popBackStack()
    }

    override fun openReviewPayWall() {
        val reviewPayWallIntent = ReviewPayWallActivity.createIntent(this, null, "Onboarding")
        // Null-safe, so a call before onCreate registers the launcher silently does nothing.
        activityResultLauncher?.launch(reviewPayWallIntent)
    }

    /**
     * Created when the object is constructed, so it already exists when onStart adds it and onStop
     * removes it.
     */
    private val backStackListener = FragmentManager.OnBackStackChangedListener {
        // Fires only on a change, so a root step shown alone at count 0 does not finish the
        // activity.
        if (supportFragmentManager.backStackEntryCount == 0) {
            finish()
        }
    }

    private fun registerStepResultListener() {
        // The step fragments must call setFragmentResult with this same key, or their results
        // never reach the presenter.
        val requestKey = "on_boarding_step_request"
        supportFragmentManager.setFragmentResultListener(requestKey, this) { _, bundle ->
            val stepResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(
                    "on_boarding_step_result",
                    OnBoardingStepResult::class.java
                )
            } else {
                // The cast throws ClassCastException if the stored value is not a StepResult.
                @Suppress("DEPRECATION") bundle.getSerializable(
                    "on_boarding_step_result"
                ) as OnBoardingStepResult?
            }
            // The !! throws NullPointerException when the bundle has no value under
            // "on_boarding_step_result".
            presenter.handleResult(stepResult!!)
        }
    }

}
