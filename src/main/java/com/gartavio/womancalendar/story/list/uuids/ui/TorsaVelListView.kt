/*
 * Shows story previews inside a FrameLayout, either as a horizontal strip or as a two-column grid,
 * depending on a layout attribute. Construction reads that attribute, injects dependencies into
 * the view, inflates the binding and then sets up the RecyclerView, in that order, because the
 * recycler's sizes and layout manager depend on the chosen mode. A host calls attachMvpDelegate so
 * Moxy binds the injected presenter, then passes a selection to loadSelection. The presenter
 * answers through showStories and openStoryViewer, and taps on an item go back to it through
 * onStorySelected.
 */
package com.gartavio.womancalendar.story.list.uuids.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.story.list.uuids.mvp.TorsaVelListPresenter
import com.gartavio.womancalendar.story.view.viewer.ui.StoryViewerActivity
import com.gartavio.womancalendar.story.view.viewer.ui.ViewerType
import app.analytics.events.AnalyticsScreen
import binding.StoryUuidsListBinding
import app.ui.helpers.dpToPxInt
import app.di2.Injector
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.billing.StoryContent as StoriesSelection
import app.content.StoryEntity as Story
import feed.FadeItemAnimator
import app.feed.items.StoriesAdapter as FeedAdapter
import app.feed.items.FeedItem as PreviewItem
import app.common.StoryId
import uuidslistdi.TorsaVelListComponent
import story.uuids.di.TorsaVelListModule
import uuidslistview.TorsaVelListMvpView
import app.util.MvpDelegateUtil
import app.util.MvpDelegateUtil.createChildDelegate
import app.ui.SpacingItemDecoration

class TorsaVelListView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), TorsaVelListMvpView {

    @InjectPresenter
    lateinit var presenter: TorsaVelListPresenter

    private val binding: StoryUuidsListBinding

    /**
     * Stays LIST_HORIZONTAL when no attributes are given; readAttributes may replace it before
     * setupRecycler reads it.
     */
    private var displayMode: DisplayMode = DisplayMode.LIST_HORIZONTAL
    private var mvpDelegate: MvpDelegate<TorsaVelListView>? = null

    private lateinit var storyAdapter: FeedAdapter

    init {
        attrs?.let { readAttributes(it) }
        // Injection sets presenter here, so createPresenter has an instance to return once Moxy
        // asks for it.
        injectDependencies()
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_story_uuids_list,
            this, true
        )
        setupRecycler()
    }

    private fun readAttributes(attributeSet: AttributeSet) {
        context.theme.obtainStyledAttributes(
            attributeSet, R.styleable.TorsaVelListView, 0, 0
        ).apply {
            try {
                // The stored integer is used as a DisplayMode ordinal, so reordering the enum
                // changes which mode each attribute value selects; an absent attribute falls back
                // to LIST_HORIZONTAL.
                val displayModeID = getInteger(0, DisplayMode.LIST_HORIZONTAL.ordinal)
                displayMode = DisplayMode.entries[displayModeID]
            } finally {
                // Runs in finally so the TypedArray is recycled even if reading the mode throws.
                recycle()
            }
        }
    }

    private fun addItemDecorations(recyclerView: RecyclerView) {
        val gridSpacing = 4.dpToPxInt()

        for (i in 0 until recyclerView.itemDecorationCount) {
            recyclerView.removeItemDecorationAt(i)
        }

        // Only the horizontal strip gets this extra 12 dp decoration; the grid relies on the
        // uniform spacing below.
        if (displayMode != DisplayMode.LARGE_GRID) {
            val paddings = intArrayOf(12.dpToPxInt(), 0, 12.dpToPxInt(), 0)
            recyclerView.addItemDecoration(SpacingItemDecoration(*paddings))
        }

        // The grid gets 4 dp in all four slots; other modes set only the first and third slots and
        // leave the other two at 0.
        val margins = when (displayMode) {
            DisplayMode.LARGE_GRID -> intArrayOf(gridSpacing, gridSpacing, gridSpacing, gridSpacing)
            else -> intArrayOf(gridSpacing, 0, gridSpacing, 0)
        }
        recyclerView.addItemDecoration(SpacingItemDecoration(*margins))
    }

    private fun setupRecycler() {
        // In the grid the height follows the screen width; for example, a 1080 px screen whose two
        // offsets come to 120 px leaves 960 px, giving (960 / 2) × 1.3 = 624 px per item.
        val height = when (displayMode) {
            DisplayMode.LARGE_GRID -> {
                val availableWidth =
                    context.resources.displayMetrics.widthPixels - 32.dpToPxInt() - 8.dpToPxInt()
                (availableWidth / 2f * 1.3f).toInt()
            }

            else -> {
                displayMode.itemHeight
            }
        }
        // The symptoms and all-stories callbacks point at empty methods, so those adapter actions
        // do nothing in this view.
        storyAdapter = FeedAdapter(
            itemHeight = height,
            itemWidth = displayMode.itemWidth,
            itemClickListener = this::onStoryItemClick,
            symptomsClickListener = this::onEmptyAction,
            allStoriesClickListener = this::onStoryPageEnd
        )
        binding.rvStoryList.layoutManager = createLayoutManager(displayMode.layout, binding.rvStoryList.context)
        binding.rvStoryList.itemAnimator = FadeItemAnimator()
        binding.rvStoryList.adapter = storyAdapter
        // Keeps the list out of nested scrolling, so it does not scroll together with an enclosing
        // scrolling parent.
        binding.rvStoryList.isNestedScrollingEnabled = false
        addItemDecorations(binding.rvStoryList)
    }

    private fun onStoryItemClick(story: Story) {
        presenter.onStorySelected(story)
    }

    private fun onEmptyAction() {
    }

    private fun onStoryPageEnd() {
    }

    private fun injectDependencies() {
        TorsaVelListComponent.builder()
            .appComponent(Injector.getInstance().getAppComponent())
            .torsaVelListModule(TorsaVelListModule())
            .build()
            .bind(this)
    }

    private fun createLayoutManager(
        layoutType: LayoutType,
        context: Context
    ): RecyclerView.LayoutManager {
        return when (layoutType) {
            LayoutType.LINEAR_HORIZONTAL -> LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false
            )

            // The two columns here match the halving of the available width in setupRecycler.
            LayoutType.GRID -> GridLayoutManager(
                context, 2
            )
        }
    }

    private fun noOpAction() {
        // do nothing
    }

    private fun setMvpDelegate(mvpDelegate: MvpDelegate<TorsaVelListView>) {
        this.mvpDelegate = mvpDelegate
        MvpDelegateUtil.attach(mvpDelegate)
    }

    /**
     * The child delegate is keyed by this class's simple name under the host's delegate.
     */
    fun attachMvpDelegate(parentMvpDelegate: MvpDelegate<*>) {
        val viewClassName = TorsaVelListView::class.java.simpleName
        setMvpDelegate(
            parentMvpDelegate.createChildDelegate(this, viewClassName)
        )
    }

    /**
     * Detaches the delegate whenever the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        MvpDelegateUtil.detach(mvpDelegate)
    }

    override fun showStories(stories: List<PreviewItem>) {
        // noOpAction is handed over as the callback, so nothing runs after the stories are
        // submitted.
        storyAdapter.submitStories(stories, ::noOpAction)
    }

    override fun openStoryViewer(
        storyId: StoryId,
        isSingleMode: Boolean,
        viewerType: ViewerType,
        source: AnalyticsScreen
    ) {
        context.startActivity(
            StoryViewerActivity.createIntent(
                context,
                storyId,
                isSingleMode = isSingleMode,
                source = source,
                viewerType = viewerType
            )
        )
    }

    /**
     * Hands Moxy the injected presenter instead of letting it construct one.
     */
    @ProvidePresenter
    fun createPresenter(): TorsaVelListPresenter {
        return presenter
    }

    /**
     * Passes the request on; the stories arrive later through showStories.
     */
    fun loadSelection(selection: StoriesSelection, source: AnalyticsScreen) {
        presenter.setSelectionAndSource(selection, source)
    }

    enum class LayoutType {
        LINEAR_HORIZONTAL,
        GRID
    }

    enum class DisplayMode(
        val itemWidth: Int,
        val itemHeight: Int,
        private val itemsTextSize: Float?,
        val layout: LayoutType
    ) {
        LIST_HORIZONTAL(95.dpToPxInt(), 127.dpToPxInt(), null, LayoutType.LINEAR_HORIZONTAL),
        /**
         * The grid's item width is MATCH_PARENT so each cell fills its column, and setupRecycler
         * computes the grid height from the screen, so the 208 dp value is not used for sizing.
         */
        LARGE_GRID(ViewGroup.LayoutParams.MATCH_PARENT, 208.dpToPxInt(), 15f, LayoutType.GRID)
    }
}
