/*
 * Drives a countdown banner for a guide that unlocks at a date supplied by a use case, and exposes
 * its state through an Orbit container. The initial state holds the target date and the remaining
 * millis, or nulls when there is no date or it has already passed. On create, it logs a screen
 * event and starts a coroutine that recomputes the remaining time each second, then clears the
 * state at zero. Click handlers log events and post side effects, and onCleared cancels the timer.
 */
package banner.guide

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content2.TrackEventUseCase
import com.gartavio.womancalendar.guide.GuideContent
import events.ButtonEvent
import events.ScreenEvent
import events.ViewEvent
import zenlevex.ZenleVexAvailableDateUseCase
import app.assistant.zenlevex.UpdateZenleVexBannerStateUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime

class ZenleVexBannerViewModel(
    private val trackEventUseCase: TrackEventUseCase,
    private val markGuideBannerClosedUseCase: UpdateZenleVexBannerStateUseCase,
    private val getZenleVexAvailableDateUseCase: ZenleVexAvailableDateUseCase,
) : ViewModel(), ContainerHost<ZenleVexBannerState, ZenleVexAction> {

    companion object {
        private const val ONE_SECOND = 1000L
    }

    private var timerJob: Job? = null

    /**
     * Read at most once, while the container builds its initial state; NONE skips locking.
     */
    private val availableDate by lazy(LazyThreadSafetyMode.NONE) {
        getZenleVexAvailableDateUseCase.executeOrDefault(null, null)
    }

    override val container: Container<ZenleVexBannerState, ZenleVexAction> = container(
        initialState = if (computeRemainingMillis() <= 0L) {
            ZenleVexBannerState(targetDateTime = null, millisUntilFinish = null)
        } else {
            ZenleVexBannerState(
                targetDateTime = getTargetDate(),
                millisUntilFinish = computeRemainingMillis(),
            )
        },
        onCreate = {
            trackEventUseCase.executeSafely(ScreenEvent("Gift PDF"))
            startTimerIfNeeded()
        }
    )

    private fun cancelTimer() {
        timerJob?.cancel()
        timerJob = null
    }

    private fun getTargetDate(): LocalDateTime? = availableDate
    private fun computeRemainingMillis(): Long {
        // The elvis return counts a null date as already elapsed; a past date gives a negative
        // duration, which callers treat like zero.
        val diff = Duration.between(LocalDateTime.now(), getTargetDate() ?: return 0L)
        return diff.toMillis()
    }

    private fun startTimerIfNeeded() = intent {
        // Null or non-positive millis means there is nothing to count down, so no loop starts.
        val millis = state.millisUntilFinish ?: return@intent
        if (millis <= 0L) return@intent

        // Cancelling first keeps two loops from updating the same state.
        timerJob?.cancel()

        // Refreshes the remaining time every second until the guide becomes available
        timerJob = viewModelScope.launch {
            while (isActive) {
                // Read from the clock on every tick instead of being decremented, so delay drift
                // never builds up; with 1500 ms left, the next tick sees about 500, then the one
                // after finishes.
                val total = computeRemainingMillis()

                if (total <= 0) {
                    onCountdownFinished()
                    break
                }

                intent {
                    reduce {
                        state.copy(millisUntilFinish = total)
                    }
                }

                delay(ONE_SECOND)
            }
        }
    }

    fun onBannerClicked() = intent {
        trackEventUseCase.executeSafely(ButtonEvent("Gift PDF"))
        postSideEffect(
            ZenleVexAction.LaunchZenleVexActivity(
                giftState = if (computeRemainingMillis() <= 0) {
                    GuideContent.Available
                } else {
                    GuideContent.Countdown
                }
            )
        )
    }

    fun onCloseClicked() = intent {
        trackEventUseCase.executeSafely(ViewEvent("Gift PDF"))
        // The closed state is stored before Close is posted.
        markGuideBannerClosedUseCase.executeOrDefault(null, Unit)
        postSideEffect(ZenleVexAction.Close)
    }

    fun onCountdownFinished() = intent {
        // Clearing both fields keeps a later startTimerIfNeeded from launching a loop.
        reduce {
            state.copy(targetDateTime = null, millisUntilFinish = null)
        }
    }

    override fun onCleared() {
        cancelTimer()
        super.onCleared()
    }
}
