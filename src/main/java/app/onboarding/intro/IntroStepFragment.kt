/*
 * Shows the onboarding intro step: a ViewPager2 of intro pages plus three girl images and their
 * shadows, one pair per review index. A page swipe is reported to the presenter through
 * setReviewIndex. showReviewIndex, reached through IntroStepView, shrinks the previous pair,
 * enlarges the new one, fades the shadow tints between black and accent, and moves the pager. The
 * two colors and the shared animationDuration are fields read by every animation helper, and the
 * colors are set in onViewCreated. The Next button and showResult hand control and the step's
 * result to the presenter and to the parent fragment manager.
 */
package app.onboarding.intro

import android.animation.ArgbEvaluator
import stepresult.StepResultBundles
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import ui.binding.FrOnboardingStepIntroBinding
import app.resources.ColorResolver
import injection.Injector
import javax.inject.Provider
import app.onboarding.bundles.OnBoardingStepFragment
import app.onboarding.toolbar.OnBoardingToolbarConfig
import app.ui.helpers.ThemeAttributes
import com.google.android.material.imageview.ShapeableImageView
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.app.step.intro.mvp.IntroStepPresenter
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import telvitor.IntroPagerAdapter
import pelravo.IntroStepView
import scope.ScopeResult

class IntroStepFragment : OnBoardingStepFragment(), IntroStepView {

    /**
     * Filled by Injector.inject in onAttach; each get() builds a presenter, which moxyPresenter
     * then keeps.
     */
    @Inject
    lateinit var presenterProvider: Provider<IntroStepPresenter>

    private lateinit var binding: FrOnboardingStepIntroBinding
    /**
     * Set in onViewCreated; the shadow tint animates between this value and accentColor.
     */
    private var blackColor = 0
    private var accentColor = 0
    /**
     * Duration in milliseconds shared by scaleView, resetScale and animateTint; it stays 0 until
     * the first showReviewIndex call ends, then stays 600.
     */
    private var animationDuration = 0L

    override val presenter: IntroStepPresenter by moxyPresenter { presenterProvider.get() }

    /**
     * Returns null, so this step offers no view to host a toolbar.
     */
    override val toolbarContainer: Nothing?
        get() = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so presenterProvider is already set when the
        // moxyPresenter delegate creates the presenter.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_onboarding_step_intro, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        blackColor = ColorResolver.getColor(requireContext(), R.color.both_black_100)
        accentColor = ThemeAttributes.getColorAttr(requireContext(), R.attr.colorAccent)

        binding.btnNext.setOnClickListener { presenter.onNextClick() }

        //init pager
        val pagerAdapter = IntroPagerAdapter(requireActivity())
        // Each page the user lands on is reported by its position, the same index that
        // showReviewIndex later receives.
        binding.viewPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                presenter.setReviewIndex(position)
            }
        })
        binding.viewPager.adapter = pagerAdapter

    }

    fun showMapImage() {
        binding.ivMap.setImageResource(R.drawable.img_onboarding_intro_map_usa_light)
    }

    override fun showReviewIndex(prevReviewIndex: Int?, reviewIndex: Int) {
        // With no previous index there is nothing to reset; otherwise the old pair returns to
        // scale 1 and its shadow fades from accent back to black.
        prevReviewIndex?.let {
            //reset prev
            getGirlImage(it).resetScale()
            getGirlShadowImage(it).apply {
                animateTint(accentColor, blackColor)
                resetScale()
            }
        }

        //update current
        getGirlImage(reviewIndex).apply {
            scaleView()
        }

        // The selected shadow fades from black to accent and grows to 1.5, while its girl image
        // grows to the default 1.6.
        getGirlShadowImage(reviewIndex).apply {
            animateTint(blackColor, accentColor)
            scaleView(1.5f)
        }

        // Smooth scrolling keeps the pager in step when the index comes from the presenter rather
        // than from a swipe.
        binding.viewPager.setCurrentItem(reviewIndex, true)

        // the first selection is applied without animation
        if (animationDuration == 0L) {
            animationDuration = 600L
        }
    }

    /**
     * Hands the step's result up under the same keys as the other onboarding steps.
     */
    override fun showResult(result: ScopeResult) {
        parentFragmentManager.setFragmentResult(
            REQUEST_KEY_ON_BOARDING_STEP,
            StepResultBundles.toBundle(result)
        )
    }

    /**
     * Indexes 0 and 1 map to the first two images; any other value, such as 2, 5 or -1, maps to
     * the third.
     */
    private fun getGirlImage(reviewIndex: Int) = when (reviewIndex) {
        0 -> binding.ivGirl1
        1 -> binding.ivGirl2
        else -> binding.ivGirl3
    }

    private fun getGirlShadowImage(reviewIndex: Int) = when (reviewIndex) {
        0 -> binding.ivGirlShadow1
        1 -> binding.ivGirlShadow2
        else -> binding.ivGirlShadow3
    }

    /**
     * Scales both axes from the current scale to scaleValue over animationDuration with the view's
     * ViewPropertyAnimator, which cancels a running animation of the same properties.
     */
    private fun ShapeableImageView.scaleView(scaleValue: Float = 1.6f) {
        animate().scaleY(scaleValue)
            .scaleX(scaleValue)
            .setDuration(animationDuration)
            .start()
    }

    private fun ShapeableImageView.resetScale() {
        animate().scaleY(1f)
            .scaleX(1f)
            .setDuration(animationDuration)
            .start()
    }

    /**
     * ArgbEvaluator blends each color channel, so halfway from black to accent the tint is the
     * midpoint color; each frame sets a single-color tint list.
     */
    private fun ShapeableImageView.animateTint(startColor: Int, endColor: Int) {
        val colorAnimator = ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor)
        colorAnimator.duration = animationDuration

        colorAnimator.addUpdateListener {
            imageTintList = ColorStateList.valueOf(it.animatedValue as Int)
        }
        colorAnimator.start()
    }

    companion object {
        /**
         * The toolbar config, which may be null here, is stored in the arguments by
         * createArguments.
         */
        fun newInstance(toolbarConfig: OnBoardingToolbarConfig?): IntroStepFragment {
            return IntroStepFragment()
                .apply {
                    arguments = createArguments(toolbarConfig)
                }
        }
    }
}
