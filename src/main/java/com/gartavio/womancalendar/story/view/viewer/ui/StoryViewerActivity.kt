/*
 * Hosts a full-screen, horizontally paged story viewer whose content and navigation are driven by
 * a Moxy presenter. Callers build the launch intent with createIntent, and onCreate reads those
 * extras back, sets up the pager and hands the parsed story id, mode, date and viewer type to the
 * presenter. The presenter answers through the StoryViewerView callbacks, for example showStories,
 * which fills the adapter and jumps to a page. Taps, page changes and over-scroll gestures are
 * routed back to the presenter. A looping sweep animation on the loading view runs from onCreate
 * until stories arrive.
 */
package com.gartavio.womancalendar.story.view.viewer.ui

import app.analytics.events.AnalyticsScreen
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.PathInterpolator
import android.view.animation.TranslateAnimation
import androidx.activity.enableEdgeToEdge
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import base.BaseActivity
import ui.binding.LoadingPagerBindingBase
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.story.view.viewer.mvp.StoryViewerPresenter
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import javax.inject.Provider
import dagger.android.HasAndroidInjector
import injection.Injector
import javax.inject.Inject
import app.content.StoryEntity as Story
import moxy.ktx.moxyPresenter
import org.threeten.bp.LocalDate
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper as OverScrollHelper
import pager.PageNavigator
import pager.PageTransformer
import pager.ScreenPagerAdapter
import pager.SwipeFinishCallback
import app.common.StoryId
import app.util.getParcelableExtraCompat
import app.ui.setStatusBarLight
import app.ui.utils.IsoDateUtils
import app.ui.utils.animateAlpha as animateAlphaWithDefaults
import app.ui.utils.dpToPx
import app.ui.utils.fadeOutInvisible as fadeOutThen
import viewer.StoryViewerView

class StoryViewerActivity : BaseActivity(), HasAndroidInjector, StoryViewerView, PageNavigator {

    companion object {
        private const val EXTRA_STORY_ID = "story_id"
        private const val EXTRA_SINGLE_MODE = "single_mode"
        private const val EXTRA_SELECTED_DATE = "selected_date"
        private const val EXTRA_SOURCE = "source"
        private const val EXTRA_VIEWER_TYPE = "viewer_type"
        private const val EXTRA_TARGET_INTENT = "target_intent"

        /**
         * Packs every launch parameter into extras that onCreate and the parse helpers read back.
         * The date is stored as an ISO string, and the source as its enum name, which parseSource
         * turns back with valueOf. The viewer type travels as a Serializable object, and the
         * optional target intent as a Parcelable.
         */
        fun createIntent(
                context: Context,
                storyId: StoryId,
                selectedDate: LocalDate = LocalDate.now(),
                isSingleMode: Boolean = false,
                source: AnalyticsScreen? = null,
                viewerType: ViewerType = ViewerType.DayInfo,
                targetIntent: Intent? = null
        ): Intent {
            return Intent(context, StoryViewerActivity::class.java).apply {
                putExtra(EXTRA_STORY_ID, storyId.toString())
                putExtra(EXTRA_SINGLE_MODE, isSingleMode)
                putExtra(EXTRA_SELECTED_DATE, IsoDateUtils.formatLocalDate(selectedDate))
                putExtra(EXTRA_VIEWER_TYPE, viewerType)
                if (source != null) this@apply.putExtra(
                    EXTRA_SOURCE,
                    source.name
                )
                targetIntent?.let { this@apply.putExtra(EXTRA_TARGET_INTENT, it) }
            }
        }
    }

    @Inject
    lateinit var presenterProvider: Provider<StoryViewerPresenter>

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Suppress("DEPRECATION")
    private fun parseViewerType(): ViewerType {
        // Falls back to DayInfo when the extras are missing or hold no viewer type. From API 33
        // the typed getSerializable overload is used, and older releases use the deprecated
        // untyped call with a cast.
        return intent?.extras?.let { bundle ->
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(EXTRA_VIEWER_TYPE, ViewerType::class.java)
            } else {
                bundle.getSerializable(EXTRA_VIEWER_TYPE) as ViewerType?
            }
        } ?: ViewerType.DayInfo
    }

    private lateinit var binding: LoadingPagerBindingBase
    private lateinit var adapter: ScreenPagerAdapter
    private val presenter by moxyPresenter { presenterProvider.get() }
    /**
     * The animation object is built once, when the activity is constructed, so that
     * startLoadingAnimation and showLoading share the same instance and cancel can stop it.
     */
    private val loadingAnimation = createLoadingAnimation()

    override fun showStories(stories: List<Story>, selectedIndex: Int) {
        adapter.setItems(stories)
        binding.viewPager.setCurrentItem(selectedIndex, false)
        // Fades the loading view out once stories are in place and passes a callback that cancels
        // the sweep animation.
        showLoading()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that presenterProvider is set before the
        // moxyPresenter delegate first asks it for an instance.
        Injector.inject(this)

        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setStatusBarLight(false)

        binding = DataBindingUtil.setContentView(this, R.layout.ac_story_viewer)
        setupViewPager()

        // Missing extras or an unparsable story id are treated as fatal and crash the launch. A
        // missing date falls back to today.
        with(intent?.extras ?: throw RuntimeException("${StoryViewerActivity::class.java.simpleName}: intent extras empty!")) {
            val storyId =
                StoryId.parse(getString(EXTRA_STORY_ID)) ?: throw RuntimeException("invalid storyId")
            val isSingleMode = getBoolean(EXTRA_SINGLE_MODE)
            val selectedDate = getString(EXTRA_SELECTED_DATE)?.let { IsoDateUtils.parseLocalDate(it) } ?: LocalDate.now()
            // setupViewPager runs before this call so that the adapter and pager already exist if
            // the presenter calls showStories.
            presenter.show(storyId, isSingleMode, selectedDate, parseViewerType())
        }
        startLoadingAnimation()
    }


    private fun setupViewPager() {
        adapter = ScreenPagerAdapter(parseSource(), this, getTargetIntent())

        binding.viewPager.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            setPageTransformer(PageTransformer())
            // Keeps one page on each side of the current page built, so swiping to a neighbouring
            // story does not rebuild it.
            offscreenPageLimit = 1

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Every page selection, including the jump made in showStories, is reported to
                    // the presenter with the story at that position.
                    presenter.trackPage(this@StoryViewerActivity.adapter.itemAt(position))
                }
            })

            adapter = this@StoryViewerActivity.adapter
        }

        setupOverScroll()
    }

    private fun parseSource() = intent?.extras?.getString(EXTRA_SOURCE)?.let {
        AnalyticsScreen.valueOf(
            it
        )
    }

    private fun setupOverScroll() {
        // ViewPager2 does not expose its inner RecyclerView, so it is found among the pager's
        // child views. If none is found, over-scroll is simply not set up.
        binding.viewPager.children
                .firstOrNull { it is RecyclerView }
                ?.let { it as RecyclerView }
                ?.let { recyclerView ->
                    val overScrollDecor = OverScrollHelper.setUpOverScroll(recyclerView, 1)

                    // Closes the viewer once the pager is over-scrolled far enough
                    overScrollDecor.setOverScrollUpdateListener(
                        SwipeFinishCallback(
                            overScrollDecor.currentState,
                            40f.dpToPx()
                        ) { presenter.hideViewer() }
                    )
                }
    }

    /**
     * Moves one page when a neighbour exists; otherwise the viewer is hidden. Example: with 3
     * items, a next tap on index 2 fails 2 > 2 and hides the viewer, and a previous tap on index 0
     * hides it as well.
     */
    override fun onTapNavigate(isNext: Boolean): Unit = binding.viewPager.run {
        when {
            isNext && this@StoryViewerActivity.adapter.itemCount - 1 > currentItem -> currentItem++
            ! isNext && currentItem > 0 -> currentItem--
            else -> presenter.hideViewer()
        }
    }

    private fun startLoadingAnimation() {
        binding.vLoading.startAnimation(loadingAnimation)
        binding.vLoading.animateAlphaWithDefaults(0.3f, android.view.View.VISIBLE)
    }

    private fun showLoading() {
        binding.vLoading.fadeOutThen { loadingAnimation.cancel() }
    }

    /**
     * Slides the view from one parent width to the left, to one parent width to the right, on a
     * fixed vertical position. The slide repeats from the start every 2 seconds until it is
     * cancelled.
     */
    private fun createLoadingAnimation(): Animation = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, -1.0f,
            Animation.RELATIVE_TO_PARENT, 1.0f,
            Animation.RELATIVE_TO_PARENT, 0.0f,
            Animation.RELATIVE_TO_PARENT, 0.0f
    ).apply {
        duration = 2000
        repeatMode = Animation.RESTART
        repeatCount = Animation.INFINITE
        interpolator = PathInterpolator(0.25f, 0.1f, 0.25f, 1.0f)
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    override fun navigate(isNext: Boolean) {
        presenter.navigateStory(isNext)
    }

    override fun openTargetIntent() {
        // The activity finishes even when no target intent was supplied.
        getTargetIntent()?.let { startActivity(it) }
        finish()
    }

    private fun getTargetIntent(): Intent? {
        return intent?.let {
            it.getParcelableExtraCompat(EXTRA_TARGET_INTENT, Intent::class.java)
        }
    }

    /**
     * Sets and clears the window flag, so the presenter decides when the display may sleep.
     */
    override fun keepScreenOn() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun hideKeepScreenOn() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
