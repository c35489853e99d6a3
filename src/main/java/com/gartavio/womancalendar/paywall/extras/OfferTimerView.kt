/*
 * Shows an offer countdown inside this RelativeLayout. XML attributes name a layout to inflate and
 * the id of a text view within it. setTimeTillOfferEnd writes the remaining time there as
 * hh:mm:ss, or as mm:ss when hours are off. The text starts invisible and fades in on the first
 * update. setShowHours takes effect on the next update. setTimeTillOfferEnd needs the timer
 * inflated first.
 */
package com.gartavio.womancalendar.paywall.extras

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import app.ui.helpers.fadeIn
import com.gartavio.womancalendar.R
import java.util.Locale
import java.util.concurrent.TimeUnit

class OfferTimerView(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {

    private lateinit var timerText: AppCompatTextView
    /**
     * -1 marks an attribute that was not given.
     */
    private var timerLayoutId = -1
    private var timerId = -1
    private var mShowHours: Boolean

    fun setShowHours(show: Boolean) {
        mShowHours = show
    }

    init {
        mShowHours = true
        if (attrs != null) {
            readAttributes(attrs)
        }
        // Both ids must be present; otherwise nothing is inflated and timerText stays unset.
        if (timerLayoutId != -1 && timerId != -1) {
            inflateTimer()
        }
    }

    private fun readAttributes(attrs: AttributeSet) {
        val typedValue = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.OfferTimerView, 0, 0
        )
        try {
            // Attribute indices: 0 = show hours, 1 = timer view id, 2 = timer layout id
            mShowHours = typedValue.getBoolean(0, true)
            timerLayoutId = typedValue.getResourceId(2, -1)
            timerId = typedValue.getResourceId(1, -1)
        } finally {
            typedValue.recycle()
        }
    }

    private fun inflateTimer() {
        inflate(context, timerLayoutId, this)
        timerText = findViewById(timerId)
        timerText.alpha = 0f
    }

    fun setTimeTillOfferEnd(timeTillEndInMillis: Long) {
        // Minutes and seconds are what remains after whole hours and minutes are removed;
        // 3,723,500 ms gives 1 h, 62 − 60 = 2 min and 3723 − 3600 − 120 = 3 s, shown as 01:02:03.
        val hours = TimeUnit.HOURS.convert(timeTillEndInMillis, TimeUnit.MILLISECONDS)
        val minutes = TimeUnit.MINUTES.convert(
            timeTillEndInMillis,
            TimeUnit.MILLISECONDS
        ) - TimeUnit.MINUTES.convert(hours, TimeUnit.HOURS)
        val seconds = TimeUnit.SECONDS.convert(
            timeTillEndInMillis,
            TimeUnit.MILLISECONDS
        ) - TimeUnit.SECONDS.convert(hours, TimeUnit.HOURS) - TimeUnit.SECONDS.convert(
            minutes,
            TimeUnit.MINUTES
        )

        val timerValue: String = if (mShowHours) {
            String.format(
                Locale.getDefault(),
                "%02d:%02d:%02d",
                hours.toInt(),
                minutes.toInt(),
                seconds.toInt()
            )
        } else {
            // Hours are left out rather than added to minutes, so the same 3,723,500 ms shows as
            // 02:03.
            String.format(
                Locale.getDefault(),
                "%02d:%02d",
                minutes.toInt(),
                seconds.toInt()
            )
        }
        timerText.text = timerValue

        // The fade-in runs only while the text is still at the alpha of 0 set when the timer was
        // inflated.
        if (timerText.alpha == 0f) {
            timerText.fadeIn()
        }
    }

    companion object
}
