/*
 * Presenter for a one-item productivity calendar story. When the view first attaches, it loads the
 * story for the selected date and the productivity calendar for that date's month on the IO
 * dispatcher. Back on the main thread, it either passes the story to the base presenter's
 * initialize or shows a load error. The overridden base hooks then show the stored calendar,
 * record when the story was activated, and send view and read analytics events. setSelectedDate
 * changes what is loaded only if it is called before the first view attach.
 */
package com.gartavio.womancalendar.story.view.lannoZo.mvp

import analytics.TrackEventUseCase
import app.productivity2.ProductivityCalendarUseCase
import com.gartavio.womancalendar.story.view.base.mvp.BaseStoryPresenter
import app.analytics.events.StoriesButtonEvent
import app.analytics.events.StoriesReadEvent
import app.analytics.events.StoriesViewEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.ProductivityStory
import moxy.InjectViewState
import moxy.presenterScope
import mvpview.CalendarView
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.YearMonth
import app.productivity.ProductivityCalendar
import app.onboarding4.GetProfileUseCase
import app.story.GetWelvoRiaUseCase
import app.story.MarkCycleRelatedStoryAsReadUseCase
import app.billing.StoryType
import tracker.StoryPageTracker

@InjectViewState
class WelvoRiaPresenter(
    private val trackEventUseCase: TrackEventUseCase,
    private val getWelvoRiaUseCase: GetWelvoRiaUseCase,
    private val markCycleRelatedStoryAsReadUseCase: MarkCycleRelatedStoryAsReadUseCase,
    private val getProductivityCalendarUseCase: ProductivityCalendarUseCase,
    storyPageTracker: StoryPageTracker,
    getProfileUseCase: GetProfileUseCase,
) : BaseStoryPresenter<ProductivityStory, CalendarView>(storyPageTracker, getProfileUseCase) {

    /**
     * Set only in showStory. onDetailsClicked, onStoryActivated and onFinalItemShown all read
     * story.id, so each would throw if reached before a load succeeded.
     */
    private lateinit var story: ProductivityStory
    private var productivityCalendar: ProductivityCalendar? = null
    private var selectedDate: LocalDate = LocalDate.now()
    /**
     * Start point for the read-time measurement, reset on every activation.
     */
    private var activatedAt: LocalDateTime = LocalDateTime.now()

    companion object

    fun setSelectedDate(selectedDate: LocalDate) {
        this.selectedDate = selectedDate
    }

    fun onDetailsClicked() {
        // The button event reports a one-based position, so currentIndex 0 is sent as 1.
        trackEventUseCase.trackWithDefault(StoriesButtonEvent(story.id.toString(), "details", currentIndex + 1), null)
        viewState.finishFlow()
    }

    private fun fetchStory(date: LocalDate) {
        presenterScope.launch(Dispatchers.IO) {
            val param = GetWelvoRiaUseCase.Param(date, true)
            val story =
                getWelvoRiaUseCase.execute(param, null)
            val productivityCalendar = getProductivityCalendarUseCase.execute(YearMonth.from(date), null)
            withContext(Dispatchers.Main) {
                // Both results are required; if either is null, nothing is shown beyond the error.
                if (story != null && productivityCalendar != null) {
                    // The calendar is stored before showStory so that showItemEntity has it when
                    // the item is displayed.
                    this@WelvoRiaPresenter.productivityCalendar =
                        productivityCalendar
                    showStory(story)
                } else
                    viewState.showLoadError()
            }
        }
    }

    private fun showStory(storyEntity: ProductivityStory) {
        story = storyEntity
        // The story is given as the only item of its own list.
        initialize(storyEntity, listOf(storyEntity))
    }

    override fun showItemEntity(itemEntity: ProductivityStory) {
        productivityCalendar?.let {
            viewState.showCalendar(it)
        }
    }

    override fun onFinalItemShown() {
        super.onFinalItemShown()
        // Marking the story as read runs in the background and its result is not used; the
        // tracking below does not wait for it.
        presenterScope.launch(Dispatchers.IO) {
            markCycleRelatedStoryAsReadUseCase.execute(
                MarkCycleRelatedStoryAsReadUseCase.Param(
                    storyId,
                    StoryType.PRODUCTIVITY_CALENDAR
                )
            )
        }
        trackEventUseCase.trackWithDefault(
            StoriesReadEvent(
                topic = story.id.toString(),
                timeToRead = (Duration.between(
                    activatedAt,
                    LocalDateTime.now()
                ).seconds.toInt()),
                source = source?.analyticsName
            ),
            null
        )
    }

    override fun onStoryActivated() {
        super.onStoryActivated()
        activatedAt = LocalDateTime.now()
        trackEventUseCase.trackWithDefault(StoriesViewEvent(story.id.toString(), source?.analyticsName), null)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Loads using whatever selectedDate holds at this moment.
        fetchStory(selectedDate)
    }
}
