package com.gartavio.womancalendar.landador.exercise.ui

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.widget.Chronometer

/**
 * The elapsed-time view of the kegel exercise screen.
 */
class LandadorTimerView(context: Context, attrs: AttributeSet?) : Chronometer(context, attrs) {

    /**
     * Stops counting and sets the shown time back to zero.
     */
    fun reset() {
        stop()
        base = SystemClock.elapsedRealtime()
    }
}
