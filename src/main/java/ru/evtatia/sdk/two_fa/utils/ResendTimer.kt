/*
 * Starts a one-second countdown toward a given moment, or reports completion at once when there is
 * nothing left to wait for.
 */
package ru.evtatia.sdk.two_fa.utils

import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime

/**
 * [ResendCountDownTimer] controller
 */
class ResendTimer(val onTick: (String) -> Unit, val onFinish: () -> Unit) {

    private fun startTimer(time: LocalDateTime) {
        var deltaTime = 0L
        if (time.isAfter(LocalDateTime.now())) {
            // The target is checked again against a fresh now. If it has just passed, the timer
            // runs for 0 ms and finishes right away.
            deltaTime = Duration.between(LocalDateTime.now(), time).toMillis()
        }
        ResendCountDownTimer(this, deltaTime).start()
    }

    fun start(time: LocalDateTime?) {
        if (time != null && time.isAfter(LocalDateTime.now())) {
            startTimer(time)
        } else {
            onFinish.invoke()
        }
    }
}
