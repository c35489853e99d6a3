/*
 * Runs a one-page pregnancy-chance story. On first view attach it loads the story for
 * `selectedDate` on a background dispatcher, then switches to Main. There it either hands the
 * story to the base presenter through `initialize` or tells the view the story is unavailable.
 * Because the date is read only at that moment, `setSelectedDate` has to be called before the
 * first attach to change which date is fetched. Activation restarts a timer and sends a view
 * event, and the final page sends a read event with the elapsed seconds and marks the story as
 * read in the background.
 */
package com.gartavio.womancalendar.story.view.conception.mvp

import analytics.TrackEventUseCase
import app.onboarding4.GetProfileUseCase
import app.story.GetStoryUseCase
import app.story.MarkCycleRelatedStoryAsReadUseCase
import app.analytics.events.StoriesReadEvent
import app.analytics.events.StoriesViewEvent
import com.gartavio.womancalendar.story.view.base.mvp.BaseStoryPresenter
import entity.ConceptionStory
import app.feed.InsightType as StoryCategory
import moxy.InjectViewState
import moxy.presenterScope
import app.story.conception.TelsaFenView as ConceptionChanceStoryView
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.billing.StoryRef as CalendarItem
import app.billing.StoryType
import tracker.StoryPageTracker

@InjectViewState
class ConceptionChanceStoryPresenter(
    private val trackEventUseCase: TrackEventUseCase,
    private val getStoryUseCase: GetStoryUseCase,
    private val markCycleRelatedStoryAsReadUseCase: MarkCycleRelatedStoryAsReadUseCase,
    storyPageTracker: StoryPageTracker,
    getProfileUseCase: GetProfileUseCase
) : BaseStoryPresenter<ConceptionStory, ConceptionChanceStoryView>(
    storyPageTracker,
    getProfileUseCase
) {
    /**
     * Defaults to today and is read only once, in `onFirstViewAttach`.
     */
    private var selectedDate: LocalDate = LocalDate.now()
    /**
     * Assigned only in `applyStory`, and reading it before that throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var story: ConceptionStory

    /**
     * Reset on every activation, so the read duration counts from the latest activation, not from
     * construction.
     */
    private var startTime = LocalDateTime.now()

    private fun fetchStory(date: LocalDate) {
        presenterScope.launch(Dispatchers.Default) {
            // The lookup key is the pregnancy-chance category together with the requested date.
            val item = CalendarItem.Widget(StoryCategory.PREGNANCY_CHANCE, date)
            // Any result that is not a `ConceptionStory`, including null, becomes null through the
            // safe cast and leads to the unavailable state.
            val telsaFen: ConceptionStory? = (getStoryUseCase.executeOrDefault(item) as? ConceptionStory)

            withContext(Dispatchers.Main) {
                if (telsaFen != null) {
                    applyStory(telsaFen)
                } else {
                    viewState.showStoryUnavailable()
                }
            }
        }
    }

    private fun applyStory(story: ConceptionStory) {
        this.story = story
        // The story is passed as both the entity and its only item, so the base presenter gets a
        // one-page list.
        initialize(story, listOf(story))
    }

    fun setSelectedDate(selectedDate: LocalDate) {
        this.selectedDate = selectedDate
    }

    override fun showItemEntity(itemEntity: ConceptionStory) {
        // Each page shows only the pregnancy chance value of the story.
        viewState.showPregnancyChance(itemEntity.pregnancyChance)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        fetchStory(selectedDate)
    }

    override fun onFinalItemShown() {
        super.onFinalItemShown()
        presenterScope.launch(Dispatchers.Default) {
            markCycleRelatedStoryAsReadUseCase.execute(
                MarkCycleRelatedStoryAsReadUseCase.Param(storyId, StoryType.CONCEPTION_CHANCE)
            )
        }
        val storyId = story.id
        // Truncated to whole seconds: activation at 10:00:00 and the final page at 10:00:42.9
        // gives 42.
        val duration = Duration.between(startTime, LocalDateTime.now()).seconds.toInt()
        val source = this.source
        // Null when no source is set, and the event is then sent without a source name.
        val currentSourceName = if ((source != null)) source.analyticsName else null
        trackEventUseCase.trackWithDefault(
            StoriesReadEvent(storyId.toString(), duration, currentSourceName),
            null
        )
    }

    override fun onStoryActivated() {
        super.onStoryActivated()
        startTime = LocalDateTime.now()

        val storyId = story.id
        val currentSourceName = source?.analyticsName

        trackEventUseCase.trackWithDefault(
            StoriesViewEvent(storyId.toString(), currentSourceName),
            null
        )
    }
}
