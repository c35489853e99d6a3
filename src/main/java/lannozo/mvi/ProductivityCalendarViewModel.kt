/*
 * Orbit MVI view model for the current month's productivity calendar. When the container is
 * created, it logs an open event and loads the calendar. The loaded calendar goes into state, or a
 * Close side effect is posted if nothing usable comes back. The save, share and close handlers log
 * analytics where relevant and post side effects for the UI to carry out.
 */
package lannozo.mvi

import analytics.TrackEventUseCase
import androidx.lifecycle.ViewModel
import app.productivity2.ProductivityCalendarUseCase
import calendar.CalendarInfoOpenEvent
import calendar.CalendarOpenEvent
import calendar.CalendarSaveEvent
import calendar.CalendarShareEvent
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import org.threeten.bp.YearMonth

class ProductivityCalendarViewModel(
    private val trackEventUseCase: TrackEventUseCase,
    private val getProductivityCalendarUseCase: ProductivityCalendarUseCase,
) : ViewModel(), ContainerHost<ProductivityCalendarState, ProductivityCalendarAction> {

    override val container: Container<ProductivityCalendarState, ProductivityCalendarAction> =
        container(ProductivityCalendarState()) {
            // Tracking happens before loading, so the open event is logged even when loading ends
            // by closing the screen.
            trackEventUseCase.execute(CalendarOpenEvent(), null)
            loadCalendar()
        }

    private fun loadCalendar() = intent {
        val calendar = getProductivityCalendarUseCase.execute(YearMonth.now(), null)
        // A month whose days all have null blocks counts as empty, just like a null result, and
        // closes the screen instead of showing it.
        if (calendar != null && calendar.days.any { it.block != null }) {
            reduce {
                state.copy(
                    calendar = calendar
                )
            }
        } else {
            postSideEffect(ProductivityCalendarAction.Close)
        }
    }

    fun onInfoOpened() = intent {
        trackEventUseCase.execute(CalendarInfoOpenEvent(), null)
    }

    fun onSaveClicked() = intent {
        trackEventUseCase.execute(CalendarSaveEvent(), null)
        postSideEffect(ProductivityCalendarAction.SaveImage)
    }

    fun onShareClicked() = intent {
        trackEventUseCase.execute(CalendarShareEvent(), null)
        postSideEffect(ProductivityCalendarAction.ShareImage)
    }

    /**
     * Unlike the other handlers, closing posts its side effect without tracking an analytics
     * event.
     */
    fun onCloseClicked() = intent {
        postSideEffect(ProductivityCalendarAction.Close)
    }
}
