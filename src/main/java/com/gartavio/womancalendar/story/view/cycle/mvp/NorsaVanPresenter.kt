/*
 * Loads the cycle story for a chosen date and presents it as a day-of-cycle page followed by a
 * phase page. The host calls setSelectedDate first. The first attach then sets the background and
 * fetches the story on IO, switching back to Main to initialize the base presenter. Activation and
 * the final page send view and read analytics, and the final page also marks the story as read.
 */
package com.gartavio.womancalendar.story.view.cycle.mvp

import analytics.TrackEventUseCase
import com.gartavio.womancalendar.story.view.base.mvp.BaseStoryPresenter
import story.view.cycle.CycleStoryView as NorsaVanView
import app.analytics.events.StoriesReadEvent
import app.analytics.events.StoriesViewEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.presenterScope
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import app.onboarding4.GetProfileUseCase
import app.billing.StoryRef as CalendarItem
import app.billing.StoryType
import app.feed.InsightType as StoryCategory
import app.content.NorsaVanEntity as CycleStory
import app.story.cycle.StoryItem
import tracker.StoryPageTracker
import app.story.GetStoryUseCase
import app.story.MarkCycleRelatedStoryAsReadUseCase
import javax.inject.Inject

class NorsaVanPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase,
    private val getStoryUseCase: GetStoryUseCase,
    private val markCycleRelatedStoryAsReadUseCase: MarkCycleRelatedStoryAsReadUseCase,
    storyPageTracker: StoryPageTracker,
    getProfileUseCase: GetProfileUseCase
) : BaseStoryPresenter<StoryItem, NorsaVanView>(storyPageTracker, getProfileUseCase) {

    /**
     * Set only when a fetch returns a CycleStory. The analytics callbacks read story.id and throw
     * if they run before that.
     */
    private lateinit var story: CycleStory

    /**
     * Passed unchanged to the view as the background selector; it stays 0 unless setSelectedDate
     * runs.
     */
    private var cycleDayType: Int = 0
    /**
     * Defaults to today, so a fetch without a prior setSelectedDate loads today's story.
     */
    private var selectedDate: LocalDate = LocalDate.now()
    private var viewStartTime = LocalDateTime.now()

    private fun fetchStory(date: LocalDate) {
        presenterScope.launch(Dispatchers.IO) {
            val fetchedStoryItem = getStoryUseCase.executeOrDefault(CalendarItem.Widget(StoryCategory.CYCLE_DAY, date))

            withContext(Dispatchers.Main) {
                // Any fetched value other than a CycleStory shows the error view instead.
                if (fetchedStoryItem is CycleStory) {
                    showStory(fetchedStoryItem as CycleStory)
                } else {
                    viewState.showError()
                }
            }
        }
    }

    private fun showStory(story: CycleStory) {
        this.story = story
        // The story is stored before initialize, so any callback reached from initialize finds it
        // set.
        initialize(
            story,
            listOf(
                StoryItem.DayOfCycle(story),
                StoryItem.Phase(story)
            )
        )
    }

    /**
     * Must be called before the first view attach, because onFirstViewAttach reads both values.
     */
    fun setSelectedDate(selectedDate: LocalDate, cycleDayType: Int) {
        this.selectedDate = selectedDate
        this.cycleDayType = cycleDayType
    }

    override fun showItemEntity(itemEntity: StoryItem) {
        viewState.showStory(itemEntity)
    }

    override fun onFinalItemShown() {
        super.onFinalItemShown()
        // Marking as read runs on IO and is not awaited, so the read event below is tracked right
        // away.
        presenterScope.launch(Dispatchers.IO) {
            markCycleRelatedStoryAsReadUseCase.execute(
                MarkCycleRelatedStoryAsReadUseCase.Param(
                    storyId,
                    StoryType.CYCLE_INFO
                )
            )
        }


        // If activation was at 10:00:00 and the final page at 10:00:42.7, the value is 42;
        // Duration.seconds drops the fraction.
        val readDurationInSeconds: Int =
            Duration.between(viewStartTime, LocalDateTime.now()).seconds.toInt()
        trackEventUseCase.trackWithDefault(
            StoriesReadEvent(
                story.id.toString(),
                readDurationInSeconds,
                source?.analyticsName
            ), null
        )

    }

    override fun onStoryActivated() {
        super.onStoryActivated()
        // Resetting here makes the read duration count from the latest activation, not from when
        // the presenter was created.
        viewStartTime = LocalDateTime.now()
        trackEventUseCase.trackWithDefault(
            StoriesViewEvent(
                story.id.toString(),
                source?.analyticsName
            ), null
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setCycleDayBackground(cycleDayType)
        fetchStory(selectedDate)
    }
}
