/*
 * Base fragment for one story screen. It inflates the shared story layout, then hands the
 * presenter the story id and source from the fragment arguments. Presenter view calls drive a
 * segmented progress bar, a looping loading shimmer and a paywall child fragment shown as an
 * overlay. Touches on the root view and on the paywall go through one gesture detector. Release
 * resumes the story, a held press pauses it, taps change pages and a downward fling finishes the
 * activity. onCreateView must run before onViewCreated, because both the binding and the detector
 * are lateinit.
 */
package story2

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.PathInterpolator
import android.view.animation.TranslateAnimation
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import app.analytics.events.AnalyticsScreen
import app.util.getParcelableCompat
import app.ui.utils.animateAlpha as animateAlphaWithDefaults
import app.ui.utils.fadeIn
import app.ui.utils.fadeOutInvisible as fadeOut
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.story.view.base.mvp.BaseStoryPresenter
import moxy.MvpAppCompatFragment
import paywall.mvp.PaywallView
import paywall.overlay3.StoryOverlayPaywallFragment
import pager.PageNavigator
import app.common.StoryId
import ui.binding.StoryBaseBinding

abstract class BaseStoryFragment<Presenter : BaseStoryPresenter<*, out PaywallView>> : MvpAppCompatFragment(),
    PaywallView {

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var baseBinding: StoryBaseBinding

    /**
     * A single instance is built at construction and shared by showLoading and hideLoading, so
     * cancel stops the same animation that was started.
     */
    private val loadingAnimation: Animation = createLoadingAnimation()

    // common story settings
    protected val backgroundColor = Color.BLACK

    /**
     * Set in setupTouchListener during onViewCreated; dispatchTouch uses the same instance.
     */
    private lateinit var gestureDetector: GestureDetector


    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        gestureDetector = createGestureDetector(baseBinding.root)
        baseBinding.root.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                // Release or cancel resumes the story, undoing the pause triggered by onShowPress.
                // The event is still passed to the detector so that taps and flings are
                // recognized.
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> getStoryPresenter().onActiveChanged(true)
            }
            return@setOnTouchListener gestureDetector.onTouchEvent(event)
        }
    }

    private fun showOverlayPaywall(
        @IdRes containerId: Int,
        payWallType: String,
        currentItemIndex: Int
    ) {
        // An existing overlay is reused and only moved to the new item, so repeated showPayWall
        // calls never stack a second paywall.
        var content = childFragmentManager.findFragmentByTag("overlay paywall")
        if (content is StoryOverlayPaywallFragment) {
            content.selectItem(currentItemIndex)
            // The touch callback is bound again so touches on the reused overlay still reach this
            // fragment's detector.
            content.setOnTouched(::dispatchTouch)
        } else {
            content = StoryOverlayPaywallFragment.newInstance(
                payWallType,
                currentItemIndex
            ).apply {
                setOnTouched(::dispatchTouch)
            }

            childFragmentManager.commit {
                setReorderingAllowed(true)
                add(
                    containerId,
                    content as StoryOverlayPaywallFragment,
                    "overlay paywall"
                )
            }
        }
    }

    /**
     * Finds the overlay container by id, or creates a full-size one on the first call. Later calls
     * find the same view and do not add another.
     */
    private fun getOverlayContainer(): FragmentContainerView {
        val overlayContainer = baseBinding.rootContainer.findViewById<View>(R.id.overlayContainer)
        if (overlayContainer is FragmentContainerView) {
            return overlayContainer
        }
        return FragmentContainerView(requireContext()).apply {
            id = R.id.overlayContainer
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            baseBinding.rootContainer.addView(this)
            // The close button and progress bar are raised above the new container so they stay
            // visible and tappable over the paywall.
            baseBinding.btnClose.bringToFront()
            baseBinding.segmentedProgress.bringToFront()
        }
    }

    /**
     * Mirrors the root touch listener, so gestures made on the paywall overlay still pause, resume
     * and page the story.
     */
    private fun dispatchTouch(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> getStoryPresenter().onActiveChanged(true)
        }
        return gestureDetector.onTouchEvent(event)
    }

    /**
     * The reverse_layout resource flips which screen half counts as "next" for taps.
     */
    private fun createGestureDetector(rootView: View): GestureDetector =
        GestureDetector(
            requireContext(),
            StoryGestureListener(
                rootView = rootView,
                isRtl = resources.getBoolean(R.bool.reverse_layout),
                onPauseCallback = { getStoryPresenter().onActiveChanged(false) },
                onNextCallback = { getStoryPresenter().next() },
                onPreviousCallback = { getStoryPresenter().previous() },
                onSwipeDownCallback = { requireActivity().finish() })
        )

    /**
     * Slides the view horizontally from one parent width left to one parent width right, with Y
     * fixed. For a 1080 px parent that runs from -1080 to +1080 px over 2 s, and it restarts
     * forever until hideLoading cancels it.
     */
    private fun createLoadingAnimation(): Animation =
        TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, -1f,
            Animation.RELATIVE_TO_PARENT, 1f,
            Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_PARENT, 0f
        ).apply {
            duration = 2000L
            repeatMode = Animation.RESTART
            repeatCount = Animation.INFINITE
            interpolator =
                PathInterpolator(0.25f, 0.1f, 0.25f, 1f)
        }

    /**
     * Called from many callbacks and lifecycle methods, so it must return the same presenter
     * instance each time.
     */
    protected abstract fun getStoryPresenter(): Presenter

    /**
     * Returns null when there are no arguments or no Intent is stored under EXTRA_TARGET_INTENT.
     */
    private fun getTargetIntent(): Intent? {
        val args = arguments ?: return null
        return args.getParcelableCompat(EXTRA_TARGET_INTENT, Intent::class.java)
    }

    /**
     * The activity finishes even when no target intent was supplied.
     */
    private fun openTargetAndFinish() {
        getTargetIntent()?.let(::startActivity)
        requireActivity().finish()
    }

    override fun showItemsCount(count: Int) {
        baseBinding.segmentedProgress.setSegmentCount(count)
    }

    override fun showStoryPage(num: Int, isStart: Boolean) {
        baseBinding.segmentedProgress.setCurrentSegment(num, isStart)
    }

    override fun setActive(isActive: Boolean) {
        if (isActive) {
            baseBinding.segmentedProgress.resume()
        } else {
            baseBinding.segmentedProgress.pause()
        }
    }

    /**
     * Removes the overlay only when unlocked and one exists; passing false never re-adds it.
     */
    override fun setUnlocked(isUnlocked: Boolean) {
        val overlayPaywall = childFragmentManager.findFragmentByTag("overlay paywall")
        if (isUnlocked && overlayPaywall != null) {
            childFragmentManager.commit {
                remove(overlayPaywall)
            }
        }
    }

    /**
     * Starts the shimmer, then animates vLoading to 0.3 alpha; the callback passed there fades out
     * the background image.
     */
    protected fun showLoading() {
        baseBinding.vLoading.startAnimation(loadingAnimation)
        baseBinding.vLoading.animateAlphaWithDefaults(0.3f, 0) {
            baseBinding.ivBackground.fadeOut(0L)
        }
    }

    /**
     * The shimmer is cancelled only in the fade-out end action, so it keeps moving until vLoading
     * is hidden.
     */
    protected fun hideLoading() {
        baseBinding.ivBackground.fadeIn(duration = 350L)
        baseBinding.vLoading.fadeOut(endAction = {
            loadingAnimation.cancel()
        })
    }

    override fun showPaywall() {
        baseBinding.rootContainer.alpha = 1f
    }

    /**
     * getOverlayContainer runs first so the container exists before its id is used for the
     * fragment transaction.
     */
    override fun showPayWall(payWallType: String, currentItemIndex: Int) {
        showOverlayPaywall(getOverlayContainer().id, payWallType, currentItemIndex)
        baseBinding.rootContainer.fadeIn(duration = 200L)
    }

    /**
     * Shows a short toast and then finishes the activity right away, without waiting for a user
     * choice.
     */
    override fun showCloseConfirmation() {
        Toast.makeText(
            requireContext(),
            R.string.play_market_utils_error,
            Toast.LENGTH_SHORT
        ).show()
        requireActivity().finish()
    }

    /**
     * Does nothing unless the host activity implements PageNavigator.
     */
    override fun moveToStep(isNext: Boolean) {
        val activity = activity
        if (activity is PageNavigator) {
            (activity as PageNavigator?)!!.navigate(isNext)
        }
    }

    override fun close() {
        openTargetAndFinish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments or an unparseable story id throw, so the story screen must always be
        // launched with arguments. The source may be null.
        val args = arguments ?: throw RuntimeException(javaClass.simpleName + ": arguments empty!")
        getStoryPresenter().init(
            storyId = StoryId.parse(args.getString(EXTRA_STORY_ID))
                ?: throw RuntimeException("invalid storyId"),
            source = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                args.getSerializable(EXTRA_SOURCE, AnalyticsScreen::class.java)
            else
                args.getSerializable(EXTRA_SOURCE) as AnalyticsScreen?
        )

        // When the current segment's progress completes, the presenter advances to the next page.
        baseBinding.segmentedProgress.setProgressListener {
            getStoryPresenter().next()
        }
        baseBinding.btnClose.setOnClickListener { getStoryPresenter().close() }
        setupTouchListener()
        // Tied to this fragment's lifecycle. A purchase result removes the overlay just like
        // setUnlocked(true), and a missing flag counts as not purchased.
        childFragmentManager.setFragmentResultListener(
            "story_overlay_paywall_request_key",
            this
        ) { _, bundle ->
            val isPurchased = bundle.getBoolean("result_is_purchased", false)
            if (isPurchased) {
                val overlayPaywall =
                    childFragmentManager.findFragmentByTag("overlay paywall")
                if (overlayPaywall != null) {
                    childFragmentManager
                        .beginTransaction()
                        .remove(overlayPaywall)
                        .commit()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        baseBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fr_story_base,
            container,
            false
        )
        return baseBinding.root
    }

    /**
     * Leaving the foreground pauses the story, and onResume resumes it.
     */
    override fun onPause() {
        super.onPause()
        getStoryPresenter().onActiveChanged(false)
    }

    override fun onResume() {
        super.onResume()
        getStoryPresenter().onActiveChanged(true)
    }

    companion object {

        /**
         * Argument keys; OVERLAY_PAYWALL_KEY has the same value as the "overlay paywall" fragment
         * tag used above.
         */
        protected const val EXTRA_STORY_ID = "story_id"
        protected const val EXTRA_SOURCE = "source"
        protected const val EXTRA_TARGET_INTENT = "target_intent"
        protected const val OVERLAY_PAYWALL_KEY = "overlay paywall"
    }
}
