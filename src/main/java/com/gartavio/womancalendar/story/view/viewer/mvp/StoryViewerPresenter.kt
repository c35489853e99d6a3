/*
 * Loads the list of stories for the viewer and tells the view which one to show first, keeping the
 * screen awake while the presenter lives. show maps the ViewerType to a ViewerStoriesParam and
 * fetches on IO. It then switches to Main, stores the list and passes it to the view with a start
 * index. The other public methods forward navigation, closing and page tracking to the view or the
 * tracker. keepScreenOn is requested on first attach and undone in onDestroy before the base
 * teardown.
 */
package com.gartavio.womancalendar.story.view.viewer.mvp

import app.story.GetViewerStoriesUseCase
import app.story.GetViewerStoriesUseCase.ViewerStoriesParam
import com.gartavio.womancalendar.story.view.viewer.ui.ViewerType
import app.content.StoryEntity as Story
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.MvpPresenter
import moxy.presenterScope
import org.threeten.bp.LocalDate
import app.common.StoryId
import tracker.StoryPageTracker
import viewer.StoryViewerView

class StoryViewerPresenter constructor(
        private val getViewerStoriesUseCase: GetViewerStoriesUseCase,
        private val storyPageTracker: StoryPageTracker
) : MvpPresenter<StoryViewerView>() {

    /**
     * Replaced on each load by setStories.
     */
    private var stories: List<Story> = emptyList()
    private var singleMode: Boolean = false

    private fun fetchStories(storyId: StoryId, singleMode: Boolean, selectedDate: LocalDate, viewerType: ViewerType) {
        // Only some cases use storyId or selectedDate; MultipleById and SelfCare take their values
        // from the viewer type itself.
        val param = when (viewerType) {
            is ViewerType.LannoZo -> ViewerStoriesParam.ProductivityCalendar(selectedDate)
            is ViewerType.SinglePromoLocal -> ViewerStoriesParam.PromoLocal
            is ViewerType.DayInfo -> ViewerStoriesParam.Daily(selectedDate)
            is ViewerType.Category -> ViewerStoriesParam.Category(storyId)
            is ViewerType.SingleById -> ViewerStoriesParam.Single(storyId)
            is ViewerType.MultipleById -> ViewerStoriesParam.Selection(viewerType.selection)
            is ViewerType.SelfCare -> ViewerStoriesParam.SelfCare(viewerType.source)
        }

        presenterScope.launch(Dispatchers.IO) {
            // In single mode only the requested story is kept
            val loadedStories = getViewerStoriesUseCase.execute(param, emptyList())
                    .filter { !singleMode || (singleMode && it.id == storyId) }
            withContext(Dispatchers.Main) {
                setStories(loadedStories, storyId)
            }
        }
    }

    private fun setStories(stories: List<Story>, selectedStory: StoryId) {
        this.stories = stories
        // The start index is the selected story's position, or 0 if it is absent: ids [a, b, c]
        // with b selected give 1, and with d selected give 0.
        viewState.showStories(stories, this.stories.indexOfFirst { it.id == selectedStory }.takeIf { it > -1 }
                ?: 0)
    }

    override fun onDestroy() {
        // Undoes the keepScreenOn requested in onFirstViewAttach.
        viewState.hideKeepScreenOn()
        super.onDestroy()
    }

    fun show(storyId: StoryId, singleMode: Boolean, selectedDate: LocalDate, viewerType: ViewerType) {
        this.singleMode = singleMode
        fetchStories(storyId, singleMode, selectedDate, viewerType)
    }

    fun trackPage(storyId: StoryId) {
        storyPageTracker.trackPage(storyId)
    }

    fun hideViewer() {
        viewState.openTargetIntent()
    }

    fun navigateStory(isNext: Boolean) {
        viewState.onTapNavigate(isNext)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.keepScreenOn()
    }

}
