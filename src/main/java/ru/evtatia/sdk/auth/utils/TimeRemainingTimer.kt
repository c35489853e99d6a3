package ru.evtatia.sdk.auth.utils

import android.os.CountDownTimer
import org.threeten.bp.Duration
import org.threeten.bp.OffsetDateTime

/**
 * Counts down to a moment once a second, passing the milliseconds left to [onTick], and calls
 * [onFinish] when the moment is reached.
 */
class TimeRemainingTimer(
    private val onTick: (Long) -> Unit,
    private val onFinish: () -> Unit,
) {

    fun start(until: OffsetDateTime): CountDownTimer {
        // A moment already passed counts down from zero and finishes at once.
        val millisLeft = Duration.between(OffsetDateTime.now(), until).toMillis().coerceAtLeast(0L)
        return object : CountDownTimer(millisLeft, TICK_MILLIS) {
            override fun onTick(millisUntilFinished: Long) = this@TimeRemainingTimer.onTick(millisUntilFinished)

            override fun onFinish() = this@TimeRemainingTimer.onFinish()
        }.start()
    }

    private companion object {
        const val TICK_MILLIS = 1000L
    }
}
