/*
 * Shows the intro screen and turns user input into presenter calls. Flings and taps on the root
 * layout and the next button call move, and the segmented progress bar's listener calls next. The
 * presenter answers through showStep, which updates the progress segment and animates the
 * background colour, icon and title from the old step to the new one. It also answers through
 * openOnboarding, which starts the onboarding screen and closes this one. The reversed flag, read
 * from a resource, mirrors the horizontal meaning of swipes and taps.
 */
package com.gartavio.womancalendar.intro.ui

import databinding.IntroBinding
import app.launch.LaunchMode as OnBoardingSource
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.databinding.DataBindingUtil
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.intro.mvp.IntroPresenter
import com.gartavio.womancalendar.onboarding.app.entry.ui.OnBoardingEntryActivity
import step.IntroStep
import mvpview.IntroView
import style.IntroStepStyle
import moxy.MvpAppCompatActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import animation.AnimationUtils
import animation.ViewAnimations
import injection.ActivityInjector
import javax.inject.Inject
import kotlin.math.abs

class IntroActivity : MvpAppCompatActivity(), IntroView {

    private lateinit var binding: IntroBinding
    private var reversed = false

    @Inject
    @InjectPresenter
    lateinit var presenter: IntroPresenter

    private val gestureListener: GestureDetector.SimpleOnGestureListener = object : GestureDetector.SimpleOnGestureListener() {
        // Returning true from onDown keeps the detector receiving the gesture, so later fling and
        // tap callbacks can fire.
        override fun onDown(e: MotionEvent) = true

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, vX: Float, vY: Float): Boolean {
            val yMovement = abs(vY)
            val xMovement = abs(vX)

            // Mostly vertical flings are ignored. For example, vX = -800 and vY = 1200 return
            // false, and nothing moves.
            if (yMovement > xMovement) {
                return false
            }

            // Normally a leftward fling (negative vX) goes forward. With reversed set, a rightward
            // fling does.
            navigate(if (reversed) vX > 0 else vX < 0)
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // The first third of the screen (in reading direction) goes back, the rest goes forward
            val segment = binding.root.width / 3f
            // With a 900 px wide root, segment is 300. Normally x > 300 goes forward. With
            // reversed set, x < 600 goes forward, so the back zone becomes the far-right third.
            val canNavigateForward = if (reversed) e.x < segment * 2 else e.x > segment
            navigate(canNavigateForward)
            return true
        }
    }

    private fun navigate(isForward: Boolean) = presenter.move(isForward)

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListeners() {
        val gestureDetector = GestureDetector(this, gestureListener)
        // Events the detector does not consume fall through to the activity's own onTouchEvent.
        binding.root.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) || super.onTouchEvent(event) }
        binding.btnNext.setOnClickListener { navigate(true) }
    }

    private fun showStepChange(currentStep: IntroStep, stepToDisplay: IntroStep) {
        animateBackground(currentStep, stepToDisplay)
        animateIcon(currentStep, stepToDisplay)
        animateTitle(stepToDisplay)
    }

    private fun animateBackground(currentStep: IntroStep, stepToDisplay: IntroStep) {
        AnimationUtils.animateColor(
            this,
            binding.rootContainer,
            "backgroundColor",
            IntroStepStyle.backgroundColor(currentStep),
            IntroStepStyle.backgroundColor(stepToDisplay),
            450
        )
    }

    private fun animateIcon(currentStep: IntroStep, stepToDisplay: IntroStep) {
        AnimationUtils.animateDrawable(
            this,
            binding.ivPelraVo,
            IntroStepStyle.iconRes(currentStep),
            IntroStepStyle.iconRes(stepToDisplay),
            450
        )
    }

    private fun animateTitle(stepToDisplay: IntroStep) {
        val titleRes = IntroStepStyle.titleRes(stepToDisplay)
        // The title fades out in 150 ms, then fades in over the remaining 300 ms, so the whole
        // change lasts as long as the 450 ms background and icon animations.
        val fadeInDuration = 450 - 150L

        ViewAnimations.animateOut(binding.tvStepTitle, 0.2f, 0, 150L) {
            updateTitle(titleRes, fadeInDuration)
        }
    }

    private fun updateTitle(titleRes: Int, fadeInDuration: Long) {
        binding.tvStepTitle.setText(titleRes)
        ViewAnimations.fadeIn(binding.tvStepTitle, fadeInDuration)
    }

    override fun setStepsCount(stepsCount: Int) {
        binding.segmentedProgress.setSegmentCount(stepsCount)
        // The progress listener calls next rather than move. Those advances are tracked for
        // analytics and can mark the intro finished, which swipes, taps and the button never do.
        binding.segmentedProgress.setProgressListener { presenter.next() }
    }

    @ProvidePresenter
    fun providePresenter(): IntroPresenter {
        // Returns the injected instance, so Moxy reuses it instead of creating a presenter of its
        // own.
        return presenter
    }

    override fun openOnboarding() {
        startActivity(
            OnBoardingEntryActivity.createIntent(
                this,
                OnBoardingSource.MAIN
            )
        )
        // Finishing removes the intro from the back stack, so pressing back on onboarding does not
        // return here.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate because Moxy's delegate binds presenters there,
        // and providePresenter reads the injected field.
        ActivityInjector.inject(this)
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.intro)
        reversed = resources.getBoolean(R.bool.mirror_animations)

        setupTouchListeners()
    }

    override fun showStep(currentStep: IntroStep, stepToDisplay: IntroStep, stepToDisplayIndex: Int) {
        binding.segmentedProgress.setCurrentSegment(stepToDisplayIndex, true)
        showStepChange(currentStep, stepToDisplay)
    }
}
