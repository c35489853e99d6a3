/*
 * Shows a one-minute countdown as minutes, seconds and hundredths, with each digit in its own text
 * view. startTimer stores an end time and posts a main-thread runnable that redraws every 10 ms
 * until the time runs out, then shows zeros. Detaching cancels pending callbacks, and reattaching
 * reposts the same runnable, which reads the stored end time, so time spent detached still counts
 * down.
 */
package com.gartavio.womancalendar.paywall.review.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.gartavio.womancalendar.R
import databinding.TimerReviewHeaderBinding
import java.text.NumberFormat
import java.util.Locale

class TimerReviewHeader
(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    private val binding: TimerReviewHeaderBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.timer_review_header, this, true)
    // Bound to the main looper, so the runnable updates the views on the UI thread.
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var timerRunnable: Runnable
    private val numberFormat: NumberFormat
    private var endTimeMillis: Long = 0

    init {
        val localeUs = Locale.getDefault()
        numberFormat = NumberFormat.getInstance(localeUs)
        // With at least two integer digits and no grouping, every value formats to two or more
        // characters (5 becomes 05), so the indexed reads below always find both digits.
        numberFormat.minimumIntegerDigits = 2
        numberFormat.isGroupingUsed = false
        // Until startTimer runs, the display reads 01:00.00.
        updateDisplay(0, 1, 0, 0)
    }

    private fun updateDisplay(hours: Int, minutes: Int, seconds: Int, hundredths: Long) {
        val minutesText = numberFormat.format(minutes)
        val secondsText = numberFormat.format(seconds)
        val hundredthsText = numberFormat.format(hundredths)

        binding.tvMinutesTens.text = minutesText[0].toString()
        binding.tvMinutesUnits.text = minutesText[1].toString()
        binding.tvSecondsTens.text = secondsText[0].toString()
        binding.tvSecondsUnits.text = secondsText[1].toString()
        binding.tvMillisTens.text = hundredthsText[0].toString()
        binding.tvMillisUnits.text = hundredthsText[1].toString()
    }

    private fun showRemaining(millisUntilFinished: Long) {
        val millisInSecond = 1000
        // For 61,234 ms left, secondsAll is 61, minutes is 1, seconds is 1 and hundredths is 234 /
        // 10 = 23.
        val secondsAll = (millisUntilFinished / millisInSecond).toInt()

        val hours = secondsAll / 3600
        val minutes = (secondsAll % 3600) / 60
        val seconds = secondsAll % 60

        val hundredths = (millisUntilFinished % millisInSecond) / 10

        updateDisplay(hours, minutes, seconds, hundredths)
    }

    fun startTimer() {
        endTimeMillis = System.currentTimeMillis() + 60 * 1_000 //1min
        timerRunnable = Runnable {
            val millisUntilFinished = endTimeMillis - System.currentTimeMillis()

            if (millisUntilFinished > 0) {
                showRemaining(millisUntilFinished)
                // Reposts itself every 10 ms. The last tick draws zeros and posts nothing more.
                handler.postDelayed(timerRunnable, 10)
            } else {
                showRemaining(0)
            }
        }
        // Clearing pending callbacks first means a second startTimer call does not run two update
        // loops.
        handler.removeCallbacksAndMessages(null)
        handler.post(timerRunnable)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skipped when startTimer has never run, because timerRunnable is lateinit.
        if (::timerRunnable.isInitialized) {
            handler.removeCallbacksAndMessages(null)
            handler.post(timerRunnable)
        }
    }

    override fun onDetachedFromWindow() {
        // Stops the update loop while detached, so an off-screen view is not redrawn.
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }
}
