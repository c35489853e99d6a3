/*
 * Screen listing story categories in a vertical RecyclerView, driven by AllStoriesPresenter
 * through the AllStoriesView methods. onCreate injects dependencies, applies the light or dark
 * theme, inflates the layout, and wires item clicks, retry and back navigation. The presenter then
 * calls showLoading, showStories and openStory. These fade the spinner, list and failure panels in
 * and out, fill the adapter, or start the story viewer.
 */
package com.gartavio.womancalendar.story.all.ui

import app.story.ui.StoryCategoryAdapter
import allstories.AllStoriesView
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.annotation.StyleRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import onboarding7.AppTheme
import app.billing.StoryCategory
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.story.all.mvp.AllStoriesPresenter
import com.gartavio.womancalendar.story.view.viewer.ui.StoryViewerActivity
import com.gartavio.womancalendar.story.view.viewer.ui.ViewerType
import ui.binding.AcStoriesAllBinding
import injection.Injector
import app.analytics.events.AnalyticsScreen
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import app.common.StoryId
import app.content.StoryEntity as Story
import app.ui.SpacingItemDecoration
import app.ui.setStatusBarLight
import app.ui.utils.dpToPxInt
import app.ui.utils.fadeBoolean
import javax.inject.Inject
import javax.inject.Provider

class AllStoriesActivity : MvpAppCompatActivity(), AllStoriesView {

    private lateinit var binding: AcStoriesAllBinding

    @Inject
    lateinit var theme: AppTheme

    private lateinit var categoriesAdapter: StoryCategoryAdapter

    @Inject
    lateinit var presenterProvider: Provider<AllStoriesPresenter>

    /**
     * Moxy creates the presenter lazily through the injected provider, so injection must already
     * have happened when it is first used.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run first, because setTheme reads the injected theme and the presenter delegate
        // needs presenterProvider.
        Injector.inject(this)

        // The theme is set before super.onCreate so that the views inflated afterwards pick up its
        // styles.
        setTheme(getThemeResId(theme))
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Dark status bar icons are requested only for the light theme.
        setStatusBarLight(!theme.isDark)
        binding = DataBindingUtil.setContentView(this, R.layout.ac_stories_all)

        // Each category item click is forwarded to the presenter, which tracks it and calls
        // openStory.
        categoriesAdapter = StoryCategoryAdapter { handleStoryClick(it) }
        with(binding.rvAllStories) {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = categoriesAdapter
        }

        addItemDecorations(binding.rvAllStories)

        binding.retryButton.setOnClickListener { handleRetryClick(it) }
        binding.toolbar.setNavigationOnClickListener { handleBackClick(it) }
    }

    override fun showStories(stories: List<StoryCategory>) {
        categoriesAdapter.setItems(stories)
    }

    override fun openStory(storyId: StoryId) {
        // Opens the viewer on this story with today's date, the ALL analytics screen and the
        // Category viewer type.
        startActivity(
            StoryViewerActivity.createIntent(
                this,
                storyId,
                org.threeten.bp.LocalDate.now(),
                false,
                AnalyticsScreen.ALL,
                ViewerType.Category,
                null
            )
        )
    }

    /**
     * Exactly one panel is visible for each reachable pair: (true, false) shows the spinner,
     * (false, false) shows the list, and (false, true) shows the failure panel. Each fade lasts
     * 250 ms.
     */
    override fun showLoading(isLoading: Boolean, isFailed: Boolean) {
        binding.pgLoading.fadeBoolean(isLoading, 250L)
        binding.rvAllStories.fadeBoolean(!isLoading && !isFailed, 250L)
        binding.llFailedState.fadeBoolean(!isLoading && isFailed, 250L)
    }

    private fun handleStoryClick(story: Story) {
        presenter.onStoryClick(story)
    }

    private fun handleRetryClick(view: View) {
        // Retry cancels the current fetch and starts a new one, which shows the spinner again.
        presenter.refresh()
    }

    private fun handleBackClick(view: View) {
        finish()
    }

    private fun addItemDecorations(recyclerView: RecyclerView) {
        // Two separate decorations are added. RecyclerView sums their offsets, so the 4dp margins
        // stack on top of the 12dp and 68dp spacings in the second and fourth slots.
        val margin = 4.dpToPxInt()
        val margins = intArrayOf(0, margin, 0, margin)
        val spacings = intArrayOf(0, 12.dpToPxInt(), 0, 68.dpToPxInt())
        recyclerView.addItemDecoration(SpacingItemDecoration(*spacings))
        recyclerView.addItemDecoration(SpacingItemDecoration(*margins))
    }

    @StyleRes
    private fun getThemeResId(theme: AppTheme): Int {
        // The dark flag alone picks the dark style; every other case gets the light one.
        return when {
            theme.isDark -> R.style.WomanCalendar_Theme_OriginDark
            else -> R.style.WomanCalendar_Theme_OriginLight
        }
    }
}
