/*
 * Counts down once per second and passes each tick, formatted as minutes and seconds, and the
 * finish event to the callbacks held by a ResendTimer.
 */
package ru.evtatia.sdk.two_fa.utils

import android.os.CountDownTimer
import android.text.format.DateUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * [CountDownTimer] implementation
 */
class ResendCountDownTimer(private val controller: ResendTimer, millisInFuture: Long) :
    CountDownTimer(millisInFuture, DateUtils.SECOND_IN_MILLIS) {

    override fun onFinish() {
        controller.onFinish.invoke()
    }

    override fun onTick(millisUntilFinished: Long) {
        val seconds: DateFormat = SimpleDateFormat("mm:ss", Locale.getDefault())
        // UTC keeps the epoch-based Date from shifting by the local offset, so 75000 ms formats as
        // 01:15. An hour or more loses its hour part.
        seconds.timeZone = TimeZone.getTimeZone("UTC")
        val formatTime = seconds.format(Date(millisUntilFinished))
        controller.onTick.invoke(formatTime)
    }
}
