/*
 * Loads the no-cycles story for the current date, shows its pages through the base story presenter
 * and reports view and read analytics. Loading starts on first view attach; the use case runs on
 * the IO dispatcher, and the result is handled on Main, either by mapping it into pages or by
 * asking the view to confirm closing. A flipped mode, toggled by toggleStoryMode, suspends
 * forwarding of activity changes and turns close into flipping back. The start time set on
 * activation feeds the read duration sent when the final item is shown.
 */
package com.gartavio.womancalendar.story.view.noCycles.mvp

import analytics.TrackEventUseCase
import app.feed.InsightType as StoryCategory
import com.gartavio.womancalendar.story.view.base.mvp.BaseStoryPresenter
import app.analytics.events.StoriesReadEvent
import app.analytics.events.StoriesViewEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import storymapper.LocalStoryMapper
import storyitem.StoryItemEntity
import app.content.NoCyclesStoryEntity as StoryPreview
import moxy.presenterScope
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import app.onboarding4.GetProfileUseCase
import app.billing.StoryRef
import app.billing.StoryType
import talnedex.mapper.StoryPaywallView
import tracker.StoryPageTracker
import app.story.GetStoryUseCase
import app.story.MarkCycleRelatedStoryAsReadUseCase

class NoCyclesStoryPresenter(
    private val localStoryMapper: LocalStoryMapper,
    private val trackEventUseCase: TrackEventUseCase,
    private val getStoryUseCase: GetStoryUseCase,
    private val markCycleRelatedStoryAsReadUseCase: MarkCycleRelatedStoryAsReadUseCase,
    storyPageTracker: StoryPageTracker,
    getProfileUseCase: GetProfileUseCase
) : BaseStoryPresenter<StoryItemEntity, StoryPaywallView>(storyPageTracker, getProfileUseCase) {

    /**
     * While true, activity changes from the view are not forwarded to the base presenter, and
     * close only flips back.
     */
    private var isFlipped = false
    private var date = LocalDate.now()
    /**
     * Assigned only in setStory. The tracking overrides read it, so reaching them before a story
     * loads throws UninitializedPropertyAccessException.
     */
    private lateinit var story: StoryPreview
    /**
     * Reset on every activation, so the read duration counts from the latest activation rather
     * than from construction.
     */
    private var startTime = LocalDateTime.now()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        fetchStory(date)
    }

    override fun onActiveChanged(isActive: Boolean) {
        if (!isFlipped) {
            super.onActiveChanged(isActive)
        }
    }

    private fun fetchStory(date: LocalDate) {
        presenterScope.launch(Dispatchers.IO) {
            val calendarItem = StoryRef.Widget(StoryCategory.NO_CYCLES, date)
            val result = getStoryUseCase.executeOrDefault(calendarItem)
            withContext(Dispatchers.Main) {
                // Any result that is not a no-cycles story skips page setup and leads to the close
                // confirmation instead.
                if (result is StoryPreview) {
                    setStory(result)
                } else {
                    viewState.showCloseConfirmation()
                }
            }
        }
    }

    private fun setStory(story: StoryPreview) {
        this.story = story
        val pages = localStoryMapper.map(story)
        initialize(story, pages)
    }

    fun toggleStoryMode() {
        isFlipped = !isFlipped
        viewState.setEnabled(isFlipped)
        // The view is enabled and made inactive together, and the reverse when flipping back.
        viewState.setActive(!isFlipped)
    }

    fun openCycleDetails() {
        viewState.showRetry()
    }

    override fun showItemEntity(itemEntity: StoryItemEntity) = viewState.showStory(itemEntity)

    override fun close() {
        if (isFlipped) {
            toggleStoryMode()
        } else {
            super.close()
        }
    }

    override fun onFinalItemShown() {
        super.onFinalItemShown()

        // отмечаем циклозависимую сторис как прочитанную
        presenterScope.launch(Dispatchers.IO) {
            val param = MarkCycleRelatedStoryAsReadUseCase.Param(storyId, StoryType.NO_CYCLES)
            markCycleRelatedStoryAsReadUseCase.execute(param)
        }

        // track read story
        val duration = Duration.between(startTime, LocalDateTime.now()).seconds.toInt()
        trackEventUseCase.trackWithDefault(
            StoriesReadEvent(story.analyticsTag, duration, source?.analyticsName),
            null
        )
    }

    override fun onStoryActivated() {
        super.onStoryActivated()

        startTime = LocalDateTime.now()

        trackEventUseCase.trackWithDefault(
            StoriesViewEvent(story.analyticsTag, source?.analyticsName),
            null
        )
    }
}
