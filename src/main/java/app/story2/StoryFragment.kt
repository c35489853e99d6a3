/*
 * Base fragment for a story screen. It inflates a shared layout, reads the story id and an
 * optional source screen from its arguments, and passes them to the subclass's presenter. It
 * forwards progress completion, close clicks, taps and swipes to that presenter. The presenter
 * calls back through the paywall view methods to set the segment count and position, pause or
 * resume the progress bar, show an overlay paywall child fragment, or close. Presenter activity
 * follows the lifecycle and touch: resume and touch-up set it active, while pause and a held press
 * set it inactive. Adding, reusing and removing the overlay paywall all go through one tag string.
 */
package app.story2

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
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentContainerView
import app.analytics.events.AnalyticsScreen as ScreenName
import app.banner.pager.PagerNavigationListener
import ui.binding.StoryBaseBinding
import app.common.StoryId
import app.ui.helpers.fadeIn
import app.ui.helpers.fadeOutGone
import app.ui.helpers.fadeTo
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.story.view.base.mvp.BaseStoryPresenter
import paywall.mvp.PaywallView as BaseSelectionView
import moxy.MvpAppCompatFragment
import paywall.overlay3.StoryOverlayPaywallFragment as StoryOverlayPayWallFragment
import app.util.getParcelableCompat

/**
 * Subclasses supply the presenter, and the type bound ties its view type to the paywall view that
 * this fragment implements.
 */
abstract class StoryFragment<Presenter : BaseStoryPresenter<*, out BaseSelectionView>> :
    MvpAppCompatFragment(), BaseSelectionView {

    /**
     * Called from lifecycle, touch and view callbacks; init runs on the returned presenter in
     * onViewCreated, so later calls should return that same instance.
     */
    protected abstract fun getStoryPresenter(): Presenter

    /**
     * Assigned in onCreateView; any access before then throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var baseBinding: StoryBaseBinding

    /**
     * One instance per fragment, shared by startLoading and stopLoading, so stopping cancels the
     * same animation that starting began.
     */
    private val slideAnimation = createSlideAnimation()

    /**
     * Built in setupTouchListener and shared by the root touch listener and overlay paywall
     * touches, so both feed one gesture state.
     */
    private lateinit var gestureDetector: GestureDetector

    protected val backgroundColor: Int = Color.BLACK

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        baseBinding = DataBindingUtil.inflate(inflater, R.layout.fr_story_base, container, false)
        return baseBinding.root
    }

    override fun onPause() {
        super.onPause()
        // Marks the presenter inactive while the fragment is not resumed; onResume marks it active
        // again.
        getStoryPresenter().onActiveChanged(false)
    }

    override fun onResume() {
        super.onResume()
        getStoryPresenter().onActiveChanged(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments are required, so the fragment fails at once instead of starting a story with
        // no id.
        val arguments = arguments ?: throw RuntimeException(
            "${this::class.java.simpleName}: arguments empty!"
        )

        // The story id is mandatory: a missing string or one that StoryId.fromString maps to null
        // throws. The source screen may be absent and is then passed as null.
        getStoryPresenter().init(
            StoryId.fromString(arguments.getString("story_id")) ?: throw RuntimeException("invalid storyId"),
            Build.VERSION.SDK_INT.let {
                // From API 33 the typed getSerializable is used, and older versions use the
                // deprecated untyped overload. The cast to a nullable ScreenName covers both, and
                // a value of another type would throw ClassCastException.
                if (it >= Build.VERSION_CODES.TIRAMISU) {
                    arguments.getSerializable(
                        "source",
                        ScreenName::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    arguments.getSerializable("source")
                }
            } as ScreenName?
        )

        // When the current segment's progress finishes, the presenter advances to the next page.
        baseBinding.segmentedProgress.setProgressListener {
            getStoryPresenter().next()
        }

        baseBinding.btnClose.setOnClickListener {
            getStoryPresenter().close()
        }

        setupTouchListener()

        // The overlay paywall reports a purchase through this fragment result. Only a true flag
        // removes the overlay, and a missing flag counts as not purchased.
        childFragmentManager.setFragmentResultListener(
            "story_overlay_paywall_request_key",
            this
        ) { _, bundle ->
            val purchased = bundle.getBoolean("result_is_purchased", false)

            val overlayFragment = childFragmentManager.findFragmentByTag("overlay paywall")
            if (purchased && overlayFragment != null) {
                childFragmentManager.beginTransaction()
                    .remove(overlayFragment)
                    .commit()
            }
        }

    }

    /**
     * The root touch listener never calls performClick, which this lint check would otherwise
     * flag.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        // The callbacks are passed in the listener's order: pause, next, previous, swipe-down. The
        // reverse_layout boolean decides which half of the screen counts as forward.
        gestureDetector = GestureDetector(
            requireContext(),
            StoryGestureListener(
                rootView = baseBinding.root,
                isRtl = resources.getBoolean(R.bool.reverse_layout),
                {
                    // A held press pauses the story, and the root touch listener resumes it when
                    // the finger is lifted.
                    getStoryPresenter().onActiveChanged(false)
                },
                { getStoryPresenter().next() },
                { getStoryPresenter().previous() },
                { finishActivity() }
            )
        )

        // Every event goes to the detector, and the detector's result is returned. Because onDown
        // returns true, the view keeps receiving the rest of each gesture. Up or cancel
        // reactivates the presenter first, so a pause from a held press ends on release.
        baseBinding.root.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    getStoryPresenter().onActiveChanged(true)
                }
            }
            gestureDetector.onTouchEvent(event)
        }
    }

    private fun finishActivity() {
        requireActivity().finish()
    }

    /**
     * Maps the presenter's active state onto the progress bar, so segment timing stops while the
     * story is inactive.
     */
    override fun setActive(isActive: Boolean) {
        when (isActive) {
            true -> baseBinding.segmentedProgress.resume()
            false -> baseBinding.segmentedProgress.pause()
        }
    }


    override fun showItemsCount(count: Int) {
        baseBinding.segmentedProgress.setSegmentCount(count)
    }

    /**
     * num selects the segment, and isStart is forwarded unchanged to the progress view.
     */
    override fun showStoryPage(num: Int, isStart: Boolean) {
        baseBinding.segmentedProgress.setCurrentSegment(num, isStart)
    }

    /**
     * Shows a short toast and then finishes the host activity at once, without waiting for any
     * answer.
     */
    override fun showCloseConfirmation() {
        Toast.makeText(requireContext(), R.string.play_market_utils_error, Toast.LENGTH_SHORT)
            .show()
        requireActivity().finish()
    }

    /**
     * Only makes the root container fully opaque; unlike showPayWall, it adds no paywall fragment.
     */
    override fun showPaywall() {
        baseBinding.rootContainer.alpha = 1f
    }

    /**
     * The container must exist before the transaction because the fragment is added by the
     * container's id; the container then fades in.
     */
    override fun showPayWall(payWallType: String, currentItemIndex: Int) {
        val container = ensureOverlayContainer()
        setupOverlayPaywall(container.id, payWallType, currentItemIndex)
        baseBinding.rootContainer.fadeIn(200)
    }

    /**
     * An overlay already registered under the tag is reused: it jumps to the current item and has
     * its touch handler set again. Otherwise a new overlay is created and added with reordering
     * allowed. For example, showPayWall with index 2 and then index 4 adds one fragment and then
     * calls selectItem(4) on it.
     */
    private fun setupOverlayPaywall(containerId: Int, payWallType: String, currentItemIndex: Int) {
        val manager = childFragmentManager
        val existingFragment = manager.findFragmentByTag("overlay paywall") as? StoryOverlayPayWallFragment
        if (existingFragment != null) {
            existingFragment.selectItem(currentItemIndex)
            existingFragment.setOnTouched { event -> handleGesture(event) }
            return
        }
        val newFragment = StoryOverlayPayWallFragment.newInstance(payWallType, currentItemIndex)
        newFragment.setOnTouched { event -> handleGesture(event) }

        manager.beginTransaction().apply {
            setReorderingAllowed(true)
            add(containerId, newFragment, "overlay paywall")
            commit()
        }
    }

    /**
     * Creates a container only when the id does not already resolve to a FragmentContainerView, so
     * repeated paywall calls reuse one container. A new container fills the root and is added
     * last, so the close button and progress bar are brought to the front to stay above it and
     * remain tappable.
     */
    private fun ensureOverlayContainer(): FragmentContainerView {
        val existingContainer = baseBinding.rootContainer.findViewById<View?>(R.id.overlayContainer)
        if (existingContainer is FragmentContainerView) {
            return existingContainer
        }

        val newContainer = FragmentContainerView(requireContext()).apply {
            id = R.id.overlayContainer
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        baseBinding.rootContainer.addView(newContainer)
        baseBinding.btnClose.bringToFront()
        baseBinding.segmentedProgress.bringToFront()
        return newContainer
    }


    /**
     * Unlocking removes an attached overlay paywall; a false value leaves any overlay in place.
     */
    override fun setUnlocked(isUnlocked: Boolean) {
        val overlayFragment = childFragmentManager.findFragmentByTag("overlay paywall")
        if (isUnlocked && overlayFragment != null) {
            childFragmentManager.beginTransaction()
                .remove(overlayFragment)
                .commit()
        }
    }

    /**
     * If the arguments carry a target intent, that activity starts before this one finishes;
     * otherwise the activity just finishes.
     */
    override fun close() {
        val targetIntent = getTargetIntent()
        if (targetIntent != null) {
            startActivity(targetIntent)
        }
        requireActivity().finish()
    }

    /**
     * Page moves are delegated to the host activity when it implements PagerNavigationListener;
     * otherwise the call does nothing.
     */
    override fun moveToStep(isNext: Boolean) {
        (activity as? PagerNavigationListener)?.onNavigate(isNext)
    }

    /**
     * Handles touches forwarded from the overlay paywall the same way as the root listener, so
     * taps and swipes still navigate while the overlay covers the story.
     */
    private fun handleGesture(event: MotionEvent): Boolean {
        val action = event.actionMasked
        // Playback resumes once the finger is lifted or the gesture is cancelled
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            getStoryPresenter().onActiveChanged(true)
        }
        return gestureDetector.onTouchEvent(event)
    }

    /**
     * Returns null when there are no arguments or when getParcelableCompat finds no intent under
     * the key.
     */
    private fun getTargetIntent(): Intent? {
        val args = arguments
        return if (args != null) {
            args.getParcelableCompat("target_intent", Intent::class.java)
        } else null
    }

    /**
     * Starts the endless slide on the loading view and fades the view to 0.3 alpha; when that fade
     * ends, fadeInBackground hides the background image.
     */
    protected fun startLoading() {
        baseBinding.vLoading.startAnimation(slideAnimation)
        baseBinding.vLoading.fadeTo(0.3f, 0, onEnd = { fadeInBackground() })
    }

    /**
     * Undoes startLoading: the background image fades in while the loading view fades out to gone,
     * and only after that is the slide cancelled.
     */
    protected fun stopLoading() {
        baseBinding.ivBackground.fadeIn(350)
        baseBinding.vLoading.fadeOutGone(endAction = { cancelLoadingAnimation() })
    }

    private fun fadeInBackground() {
        baseBinding.ivBackground.fadeOutGone(0)
    }

    private fun cancelLoadingAnimation() {
        slideAnimation.cancel()
    }

    /**
     * Moves the view from one parent width left to one parent width right with no vertical
     * movement. Each pass takes 2000 ms and restarts forever, so the animation runs until
     * cancelLoadingAnimation stops it.
     */
    private fun createSlideAnimation(): Animation {
        return TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, -1f,
            Animation.RELATIVE_TO_PARENT, 1f,
            Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_PARENT, 0f
        ).apply {
            duration = 2000L
            repeatMode = Animation.RESTART
            repeatCount = Animation.INFINITE
            interpolator = PathInterpolator(0.25f, 0.1f, 0.25f, 1f)
        }
    }

    companion object
}
