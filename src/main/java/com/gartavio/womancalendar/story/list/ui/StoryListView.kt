/*
 * A horizontal strip of story previews that builds its own Dagger graph, inflates a RecyclerView
 * and hands clicks, date changes and source changes to a Moxy presenter. The presenter answers
 * through the StoriesView methods, which submit items, fire callbacks or start the viewer or
 * all-stories activity. The constructor reads the source attribute, injects, inflates and then
 * pushes the source to the presenter, so injection must come before any presenter use. The Moxy
 * delegate is attached once a parent delegate is supplied and detached when the view leaves the
 * window, while touch interception splits gestures between the list and its parent.
 */
package com.gartavio.womancalendar.story.list.ui

import story.StorySource
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.attrs.AttrIds
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.story.all.ui.AllStoriesActivity
import com.gartavio.womancalendar.story.list.mvp.StoryListPresenter
import com.gartavio.womancalendar.story.view.viewer.ui.StoryViewerActivity
import com.gartavio.womancalendar.story.view.viewer.ui.ViewerType
import app.util.MvpDelegateUtil
import app.util.MvpDelegateUtil.createChildDelegate
import app.ui.SpacingItemDecoration
import app.di2.Injector
import ui.binding.ViewStoryListBinding
import feed.FadeItemAnimator
import feed.FeedAdapter
import feed.FeedItem
import feed.FeedItem as PreviewItem
import injection.StoryComponent
import ce0.StoryListModule
import stories.Story
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.threeten.bp.LocalDate
import app.common.StoryId
import story.list.StoriesView
import app.ui.helpers.dpToPxInt

class StoryListView : FrameLayout, StoriesView {
    private lateinit var binding: ViewStoryListBinding

    private lateinit var storyAdapter: FeedAdapter

    @InjectPresenter
    lateinit var presenter: StoryListPresenter

    /**
     * Returns the field Dagger filled in injectDependencies, so Moxy uses that injected instance
     * instead of building its own.
     */
    @ProvidePresenter
    fun createPresenter(): StoryListPresenter {
        return presenter
    }

    /**
     * DAYINFO when the layout gives no attribute; only the constructor reads this, and setSource
     * passes straight to the presenter without updating it.
     */
    private var source: StorySource = StorySource.DAYINFO
    /**
     * One-shot: fired by the first showProgress and then cleared.
     */
    private var storiesListLoadedCallback: (() -> Unit)? = null
    private var symptomsStoryCallback: () -> Unit = { }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        MvpDelegateUtil.detach(mvpDelegate)
    }

    /**
     * The setter attaches every new child delegate as soon as it is assigned.
     */
    private var mvpDelegate: MvpDelegate<StoriesView>? = null
        set(value) {
            field = value
            MvpDelegateUtil.attach(value)
        }

    private var touchStartX = 0f

    private var touchStartY = 0f

    /**
     * Lazy so the context's ViewConfiguration is read on first touch; the value is in pixels.
     */
    private val touchSlop by lazy { ViewConfiguration.get(context).scaledTouchSlop }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (attrs != null) {
            readAttributes(attrs)
        }
        // Must run before presenter.setSource, because presenter is lateinit and only set by
        // injection; binding must exist before setupRecyclerView.
        injectDependencies()
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_story_list, this, true)
        presenter.setSource(source)
        setupRecyclerView()
    }

    private fun readAttributes(attributeSet: AttributeSet) {
        val a = context.theme.obtainStyledAttributes(attributeSet, AttrIds.`StoryList`, 0, 0)
        try {
            // Reads the first StoryList attribute as a StorySource ordinal, so stored values must
            // follow enum declaration order; an out-of-range value throws here, and finally still
            // recycles the array.
            val source = a.getInteger(0, StorySource.DAYINFO.ordinal)
            this.source = StorySource.values()[source]

        } finally {
            a.recycle()
        }
    }

    private fun addItemDecorations(recyclerView: RecyclerView) {
        // Both decorations set 4dp or 8dp in the first and third slots and zero in the others;
        // RecyclerView adds their offsets together, in the order added.
        val storyMargin = 4.dpToPxInt()
        val storyMargins = intArrayOf(storyMargin, 0, storyMargin, 0)

        val storySpacing = 8.dpToPxInt()
        val rvStoryDecor = SpacingItemDecoration(
            *intArrayOf(
                storySpacing, 0, storySpacing, 0
            )
        )
        val marginsDecorator = SpacingItemDecoration(*storyMargins)

        recyclerView.addItemDecoration(rvStoryDecor)
        recyclerView.addItemDecoration(marginsDecorator)
    }

    private fun canScrollInDirection(direction: Int): Boolean =
        binding.rvStoryList.canScrollHorizontally(direction)

    // Keeps horizontal swipes in the list while it can still scroll, lets vertical ones go to the parent
    private fun handleTouchIntercept(e: MotionEvent) {
        // If the content fits and the list cannot scroll either way, nothing is requested and the
        // parent handles the whole gesture.
        if (canScrollInDirection(-1) || canScrollInDirection(1)) {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchStartX = e.x
                    touchStartY = e.y
                    // Claims the gesture at once so the parent cannot intercept before the
                    // direction is known.
                    parent.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_MOVE -> {

                    val dx = e.x - touchStartX
                    val dy = e.y - touchStartY
                    // Halving dx favours vertical: dx 30 and dy 20 give 15 against 20, so the
                    // parent gets the gesture back; the slop test uses the halved value too.
                    val absDx = kotlin.math.abs(dx) * 0.5f
                    val absDy = kotlin.math.abs(dy)

                    if (absDx > touchSlop || absDy > touchSlop) {
                        if (absDy > absDx) {
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            // A rightward move (dx > 0) gives -1, scrolling toward the start; at
                            // that edge canScrollInDirection is false and the parent may take
                            // over.
                            val direction = -kotlin.math.sign(dx).toInt()
                            parent.requestDisallowInterceptTouchEvent(
                                canScrollInDirection(
                                    direction
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleTouchIntercept(e)
        // Never consumes the event itself; it only sets the parent's disallow flag.
        return super.onInterceptTouchEvent(e)
    }

    private fun setupRecyclerView() {
        // The all-stories button calls trackScreenOpened and the reload button calls
        // reloadStories, through helpers whose names differ from these actions.
        storyAdapter = FeedAdapter(
            itemClickListener = { story ->
                onStoryClicked(story)
            },
            symptomsClickListener = {
                invokeSymptomsCallback()
            },
            allStoriesClickListener = {
                onStoriesFinished()
            },
            reloadStoriesClickListener = {
                onStoryViewerDismissed()
            }

        )
        binding.rvStoryList.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            itemAnimator = FadeItemAnimator()
            adapter = storyAdapter
            // Keeps the horizontal list out of the parent's nested scrolling.
            isNestedScrollingEnabled = false
        }

        addItemDecorations(binding.rvStoryList)

    }

    private fun onStoryClicked(story: Story) {
        presenter.onStoryClicked(story)
    }

    private fun invokeSymptomsCallback() {
        symptomsStoryCallback.invoke()
    }

    private fun onStoriesFinished() {
        presenter.trackScreenOpened()
    }

    private fun onStoryViewerDismissed() {
        presenter.reloadStories()
    }

    private fun injectDependencies() {
        // Each view builds a new StoryComponent with a fresh StoryListModule; inject fills
        // presenter.
        val appComponent = Injector.getInstance().getAppComponent()
        StoryComponent.builder()
            .appComponent(appComponent)
            .storyListModule((StoryListModule()))
            .build()
            .inject(this)
    }

    fun setSelectedDate(date: LocalDate) {
        presenter.setSelectedDate(date)
    }

    /**
     * Unlike the XML attribute, this does not change the stored source field.
     */
    fun setSource(source: StorySource) {
        presenter.setSource(source)
    }

    fun attachMvpDelegate(parentMvpDelegate: MvpDelegate<*>) {
        // The child delegate is tagged with the class's simple name under the given parent
        // delegate.
        mvpDelegate = parentMvpDelegate.createChildDelegate(
            this,
            StoryListView::class.java.simpleName
        )
    }

    fun setStoriesListLoadedCallback(storiesListLoadedCallback: () -> Unit) {
        this.storiesListLoadedCallback = storiesListLoadedCallback
    }

    fun setSymptomsStoryCallback(symptomsStoryCallback: () -> Unit) {
        this.symptomsStoryCallback = symptomsStoryCallback
    }

    override fun showProgress() {
        // The loaded callback runs on the first progress call only; later calls find null and do
        // nothing.
        storiesListLoadedCallback?.invoke()
        storiesListLoadedCallback = null
    }

    override fun showStories(stories: List<PreviewItem>, isSelectedDateChanged: Boolean) {
        // True when any item is a SymptomsItem.
        val hasSymptoms = stories.firstOrNull { it is FeedItem.SymptomsItem } != null
        storyAdapter.submitItems(stories) {
            scrollToStartAfterLoad(isSelectedDateChanged, hasSymptoms)
        }
    }

    private fun scrollToStartAfterLoad(isSelectedDateChanged: Boolean, hasSymptoms: Boolean) {
        // Scrolls back only when the date changed and a symptoms item is present; the call runs
        // after submitItems completes and then waits 100 ms on the RecyclerView's queue.
        if (isSelectedDateChanged && hasSymptoms) {
            binding.rvStoryList.postDelayed({
                scrollToStart()
            }, 100)
        }
    }

    private fun scrollToStart() {
        binding.rvStoryList.smoothScrollToPosition(0)
    }

    override fun openStory(
        storyId: StoryId,
        selectedDate: LocalDate,
        isSingleMode: Boolean,
        source: StorySource,
    ) {
        // Exhaustive over StorySource, so a new enum value needs a branch here; the self-care
        // sources travel inside the viewer type, and both day-info sources map to the same object.
        val viewerType = when (source) {
            StorySource.SELFCARE, StorySource.SELFCARE_TOOLS, StorySource.SELFCARE_TESTS -> ViewerType.SelfCare(
                source
            )

            StorySource.DAYINFO, StorySource.DAYINFO_CALENDAR -> ViewerType.DayInfo
        }

        context.startActivity(
            StoryViewerActivity.createIntent(
                context,
                storyId,
                selectedDate,
                isSingleMode,
                source.analyticsStorySource,
                viewerType
            )
        )
    }

    override fun showEmptyState() {
        // An empty list opens the all-stories screen instead of showing a placeholder in place.
        context.startActivity(Intent(context, AllStoriesActivity::class.java))
    }

    fun findViewByPosition(position: Int): View? {
        // Null when no layout manager is set or that position is not currently laid out.
        return binding.rvStoryList.layoutManager?.findViewByPosition(position)
    }
}
