/*
 * Loads a sex-drive story for one date, hands it to the base story presenter, and logs view and
 * read events. setSelectedDate only matters before the first view attach, because
 * onFirstViewAttach fetches with selectedDate, which defaults to today. Loading runs on IO, then
 * switches to Main to either initialize the base presenter or tell the view the story is
 * unavailable. onStoryActivated restarts the view timer and logs a view. onFinalItemShown marks
 * the story read and logs the read with the elapsed seconds.
 */
package com.gartavio.womancalendar.story.view.sexDrive.mvp

import analytics.TrackEventUseCase
import app.analytics.events.StoriesReadEvent
import app.analytics.events.StoriesViewEvent
import app.onboarding4.GetProfileUseCase
import app.story.GetStoryUseCase
import app.story.MarkCycleRelatedStoryAsReadUseCase
import com.gartavio.womancalendar.story.view.base.mvp.BaseStoryPresenter
import entity.SexDriveStoryEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.feed.InsightType as StoryCategory
import moxy.presenterScope
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import sexdrive.SexDriveView
import app.billing.StoryRef as StoryArg
import app.billing.StoryType
import tracker.StoryPageTracker

class SexDrivePresenter(private val trackEventUseCase: TrackEventUseCase,
                             private val getStoryUseCase: GetStoryUseCase,
                             private val markCycleRelatedStoryAsReadUseCase: MarkCycleRelatedStoryAsReadUseCase,
                             storyPageTracker: StoryPageTracker,
                             getProfileUseCase: GetProfileUseCase) : BaseStoryPresenter<SexDriveStoryEntity, SexDriveView>(storyPageTracker, getProfileUseCase) {

    /**
     * Set by setStory; both tracking overrides read its id.
     */
    private lateinit var story: SexDriveStoryEntity
    private var selectedDate: LocalDate = LocalDate.now()
    /**
     * Reset on each activation, so the read event measures time from the latest one.
     */
    private var viewStartTime = LocalDateTime.now()

    private fun fetchStory(date: LocalDate) {
        presenterScope.launch(Dispatchers.IO) {
            val loadedStory = getStoryUseCase.executeOrDefault(StoryArg.Widget(StoryCategory.SEX_DRIVE, date))
            withContext(Dispatchers.Main) {
                // Any result that is not a SexDriveStoryEntity is reported to the view as
                // unavailable.
                if (loadedStory is SexDriveStoryEntity) {
                    setStory(loadedStory)
                } else {
                    viewState.onStoryUnavailable()
                }
            }
        }
    }

    private fun setStory(story: SexDriveStoryEntity) {
        this.story = story
        // The story is passed both as the story itself and as its one-item list.
        initialize(story, listOf(story))
    }

    fun setSelectedDate(selectedDate: LocalDate) {
        this.selectedDate = selectedDate
    }

    override fun showItemEntity(itemEntity: SexDriveStoryEntity) {
        viewState.showSexDriveLevel(itemEntity.sexDriveLevel)
    }

    override fun onFinalItemShown() {
        super.onFinalItemShown()

        presenterScope.launch(Dispatchers.IO) {
            // Marking is launched without waiting, so the read event below is tracked right away.
            markCycleRelatedStoryAsReadUseCase.execute(MarkCycleRelatedStoryAsReadUseCase.Param(storyId, StoryType.SEX_DRIVE))
        }
        // Whole seconds since the last activation, truncated; 12.9 s gives 12.
        val seconds: Int = Duration.between(viewStartTime, LocalDateTime.now()).seconds.toInt()
        trackEventUseCase.trackWithDefault(StoriesReadEvent(this.story.id.toString(), seconds, source?.analyticsName), null)
    }

    override fun onStoryActivated() {
        super.onStoryActivated()

        viewStartTime = LocalDateTime.now()
        trackEventUseCase.trackWithDefault(StoriesViewEvent(this.story.id.toString(), source?.analyticsName), null)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        fetchStory(selectedDate)
    }
}
