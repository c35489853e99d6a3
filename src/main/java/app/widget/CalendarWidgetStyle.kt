/*
 * Base holder for a calendar widget's drawing parameters: day markers, cycle lengths, scales,
 * colors and four-slot color sets that subclasses fill in. Colors are resolved from resources
 * through ContextCompat with the held context, and the typeface falls back to sans-serif when
 * unset. The lateinit color sets must be assigned before they are read, or the access throws.
 */
package app.widget

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.ContextCompat as ColorResolver

abstract class CalendarWidgetStyle(private val context: Context) {
    var amenorrheaDay: Int = 0
    var ovulationDay: Int = 0
    var fertileEndDay: Int = 0
    lateinit var periodColorSet: IntArray
    lateinit var smashedColorSet: IntArray
    lateinit var futurePeriodColorSet: IntArray
    var pregnancyDay: Int = 0
    var cycleStartDay: Int = 0
    var ovulationStartDay: Int = 0
    var fertileStartDay: Int = 0
    protected lateinit var futureFertilityColorSet: IntArray
    protected lateinit var fertilityColorSet: IntArray
    var periodStartDay: Int = 0
    var periodEndDay: Int = 0
    lateinit var delayColorSet: IntArray
    var periodLength: Int = 0
    var cycleLength: Int = 0
    var lutealLength: Int = 0
    var dayCountOffset: Int = 0
    var cellScale: Float = 0.0f
    var dayCountTextColor: Int = 0
    var weekCellScale: Float = 0.0f
    var ovulationDayColor: Int = 0
    var fertileEndDayColor: Int = 0
    var lutealBackgroundColor: Int = 0
    var ovulationColor: Int = 0
    var periodColor: Int = 0
    var periodEndDayColor: Int = 0
    var fertileBackgroundColor: Int = 0
    var selectedPeriodColor: Int = 0
    var selectedPeriodDayCountTextColor: Int = 0
    lateinit var selectedDelayColorSet: IntArray
    var selectedPeriodDayCountTextBackgroundColor: Int = 0
    var selectedDelayDayCountTextBackgroundColor: Int = 0
    var selectedDelayDayCountTextColor: Int = 0
    var dayCountTypeFace: Typeface? = null
    private var typefaceValue: Typeface? = null

    /**
     * Reading returns SANS_SERIF when nothing was set, so it never yields null, and setting null
     * brings that fallback back.
     */
    var typeface: Typeface?
        get() = typefaceValue ?: Typeface.SANS_SERIF
        set(value) {
            typefaceValue = value
        }

    protected fun getColor(colorRes: Int): Int {
        return ColorResolver.getColor(context, colorRes)
    }

    protected fun buildColorSet(isHalf: Boolean, color: Int): IntArray {
        // A half set zeroes its first two slots: buildColorSet(true, c) gives [0, 0, c, c], while
        // buildColorSet(false, c) gives [c, c, c, c].
        return intArrayOf(if (isHalf) 0 else color, if (isHalf) 0 else color, color, color)
    }

    /**
     * Picks one of the two protected fertility sets, so a subclass must assign both before this is
     * called.
     */
    fun selectColorSet(isFuture: Boolean): IntArray {
        return if (isFuture) {
            futureFertilityColorSet
        } else {
            fertilityColorSet
        }
    }
}
