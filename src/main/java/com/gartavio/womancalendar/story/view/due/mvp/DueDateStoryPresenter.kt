/*
 * Presents a due-date story. On the first view attach it loads the story for selectedDate on the
 * IO dispatcher, then on the main thread passes it to the base presenter as its only item, and
 * showItemEntity displays its predicted due date. Any result that is not a DueDateStory makes the
 * view show an error instead. Activating the story restarts a timer and logs a view event. Showing
 * the final item marks the story as read and logs a read event with the seconds since activation.
 * The lateinit story is set only by a successful load, so these analytics calls need that load to
 * finish first.
 */
package com.gartavio.womancalendar.story.view.due.mvp

import analytics.TrackEventUseCase
import app.analytics.events.StoriesReadEvent
import app.analytics.events.StoriesViewEvent
import app.onboarding4.GetProfileUseCase
import app.story.GetStoryUseCase
import app.story.MarkCycleRelatedStoryAsReadUseCase
import duedate.view.DueDateView
import app.billing.StoryRef as CalendarItem
import tracker.StoryPageTracker
import app.billing.StoryType
import entity.DueDateStory
import app.feed.InsightType as StoryCategory
import com.gartavio.womancalendar.story.view.base.mvp.BaseStoryPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.presenterScope
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

class DueDateStoryPresenter(
    private val trackEventUseCase: TrackEventUseCase,
    private val getStoryUseCase: GetStoryUseCase,
    private val markCycleRelatedStoryAsReadUseCase: MarkCycleRelatedStoryAsReadUseCase,
    storyPageTracker: StoryPageTracker,
    getProfileUseCase: GetProfileUseCase
) : BaseStoryPresenter<DueDateStory, DueDateView>(storyPageTracker, getProfileUseCase) {

    private lateinit var story: DueDateStory
    /**
     * Read only in onFirstViewAttach, so a caller must set it before the first attach for it to
     * choose which day's story loads; otherwise it stays the date of construction.
     */
    var selectedDate: LocalDate = LocalDate.now()
    /**
     * Holds the construction time until onStoryActivated resets it, and is the start point for the
     * read duration.
     */
    private var startedAt = LocalDateTime.now()

    // Loads the story in the background and hands the result to the view on the main thread
    private fun fetchStory(date: LocalDate) {
        presenterScope.launch(Dispatchers.IO) {
            val story =
                getStoryUseCase.executeOrDefault(CalendarItem.Widget(StoryCategory.DUE_DATE, date))
            withContext(Dispatchers.Main) {
                // This also covers whatever fallback executeOrDefault returns when it is not a
                // DueDateStory.
                if (story is DueDateStory) {
                    showStory(story)
                } else {
                    viewState.showError()
                }
            }
        }
    }

    private fun showStory(entity: DueDateStory) {
        story = entity
        initialize(entity, listOf(entity))
    }

    override fun showItemEntity(itemEntity: DueDateStory) {
        viewState.showPredictedDueDate(itemEntity.predictedDueDate)
    }

    override fun onFinalItemShown() {
        super.onFinalItemShown()
        // The read mark is launched and not awaited, so the read event below is sent without
        // waiting for it to finish.
        presenterScope.launch(Dispatchers.IO) {
            markCycleRelatedStoryAsReadUseCase.execute(
                MarkCycleRelatedStoryAsReadUseCase.Param(storyId, StoryType.DUE_DATE)
            )
        }
        // Duration.seconds drops the fraction, so activation at 10:00:00.0 and a final item at
        // 10:01:30.8 report 90.
        trackEventUseCase.trackWithDefault(
            StoriesReadEvent(
                story.id.toString(),
                Duration.between(startedAt, LocalDateTime.now()).seconds.toInt(),
                source?.analyticsName
            ),
            null
        )
    }

    override fun onStoryActivated() {
        super.onStoryActivated()
        startedAt = LocalDateTime.now()
        trackEventUseCase.trackWithDefault(StoriesViewEvent(story.id.toString(), source?.analyticsName), null)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        fetchStory(selectedDate)
    }
}
