/*
 * Runs a multi-page content story identified by `storyId`. It loads the story by id only, with no
 * date. On Main it either initializes the base presenter with the story's items as pages or asks
 * the view for a close confirmation when the story is missing or has no items. An `expanded` flag
 * adds a full-content mode. While it is set, activation changes are dropped and `close` collapses
 * the item instead of closing the story. Each newly shown page resets it. Analytics events are
 * keyed by the story's `analyticsTag`, and the final page also marks the story as read and updates
 * the milestone handler in the background.
 */
package com.gartavio.womancalendar.story.view.content.mvp

import analytics.TrackEventUseCase
import app.onboarding4.GetProfileUseCase
import app.story.GetStoryUseCase
import app.story.MarkStoryAsReadUseCase
import app.analytics.events.StoriesButtonEvent
import app.analytics.events.StoriesReadEvent
import app.analytics.events.StoriesViewEvent
import app.analytics.events.StoryCloseEvent
import com.gartavio.womancalendar.story.view.base.mvp.BaseStoryPresenter
import entity.ContentStory
import app.content.ContentItemEntity as StoryItem
import milestone.StoriesMilestoneHandler
import moxy.InjectViewState
import moxy.presenterScope
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import contentstory.ContentStoryView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.billing.StoryRef
import app.common.StoryId
import tracker.StoryPageTracker

@InjectViewState
class ContentStoryPresenter(
    private val getStoryUseCase: GetStoryUseCase,
    private val markStoryAsReadUseCase: MarkStoryAsReadUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    storyPageTracker: StoryPageTracker,
    getProfileUseCase: GetProfileUseCase,
    private val updateMilestoneStoriesUseCase: StoriesMilestoneHandler
) : BaseStoryPresenter<StoryItem, ContentStoryView>(
    storyPageTracker,
    getProfileUseCase
) {
    private lateinit var story: ContentStory

    /**
     * True while the current item is in full-content mode. It is flipped by `toggleExpanded` and
     * cleared by `showItemEntity`.
     */
    private var expanded: Boolean = false

    private var startTime = LocalDateTime.now()

    private fun fetchStory(storyId: StoryId) {
        presenterScope.launch(Dispatchers.Default) {
            // A `NoDate` reference, so only the id selects the story.
            val contentStory: ContentStory? = getStoryUseCase.executeOrDefault(StoryRef.BaseStoryRef.NoDate(storyId)) as? ContentStory

            withContext(Dispatchers.Main) {
                // An empty items list is handled the same way as a missing or wrongly typed story.
                if (contentStory != null && contentStory.items.isNotEmpty()) {
                    applyStory(contentStory)
                } else {
                    viewState.showCloseConfirmation()
                }
            }
        }
    }

    private fun applyStory(story: ContentStory) {
        this.story = story
        initialize(story, story.items)
    }

    fun onActionClicked(action: StoryItem.ActionBlock) {
        // The button position is reported one-based, so `currentIndex` 0 is sent as 1.
        trackEventUseCase.trackSafely(StoriesButtonEvent(story.analyticsTag, action.analyticsTag, currentIndex + 1))
        viewState.openLink(action.actionUri)
    }

    fun toggleExpanded() {
        expanded = !expanded

        // Expanding sets full-content mode and deactivates the item. Collapsing does the reverse,
        // so expanded and active are never both true after a toggle.
        viewState.setFullContentMode(expanded)
        viewState.setActive(!expanded)
    }

    override fun showItemEntity(itemEntity: StoryItem) {
        // Each newly shown item starts collapsed, so expansion never carries over to the next
        // page.
        expanded = false

        viewState.showStory(itemEntity, story.backgroundColor)
        viewState.setFullContentMode(false)
    }

    override fun onActiveChanged(isActive: Boolean) {
        if (expanded) return // activation changes are ignored while the item is expanded
        super.onActiveChanged(isActive)
    }

    override fun close() {
        // an expanded item is collapsed instead of closing the story
        if (expanded) {
            toggleExpanded()
            return
        }
        // Reached only when the item is not expanded, so a collapse never sends a close event.
        trackEventUseCase.trackWithDefault(StoryCloseEvent(story.analyticsTag, source?.analyticsName), null)
        super.close()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        fetchStory(storyId)
    }

    override fun onFinalItemShown() {
        super.onFinalItemShown()
        presenterScope.launch(Dispatchers.Default) {
            // Runs before the milestone update inside the same coroutine, off the main thread.
            markStoryAsReadUseCase.execute(storyId)
            updateMilestoneStoriesUseCase.execute(storyId.toString(), null)
        }

        val storyId = story.id
        // Whole seconds since the most recent `onStoryActivated`.
        val duration = Duration.between(startTime, LocalDateTime.now()).seconds.toInt()
        val source = this.source?.analyticsName

        trackEventUseCase.trackWithDefault(StoriesReadEvent(story.analyticsTag, duration, source), null)
    }

    override fun onStoryActivated() {
        super.onStoryActivated()
        // Restarts the read timer each time the story becomes active again.
        startTime = LocalDateTime.now()

        val storyId = story.id
        val source = this.source?.analyticsName

        trackEventUseCase.trackWithDefault(StoriesViewEvent(story.analyticsTag, source), null)
    }
}
