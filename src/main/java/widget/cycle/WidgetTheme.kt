/*
 * Holds a widget theme's colours in private fields that the public setters fill and the
 * WidgetSource getters read back, often under another name. For instance, getTodayTextColor
 * returns the value given to setCycleDateHeaderTextColor. Six colour sets are lazy, and each
 * copies one field when first read. The protected helpers let subclasses read colour resources and
 * dim colours while filling the fields.
 */
package widget.cycle

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.gartavio.womancalendar.R

/**
 * A widget's colour theme: subclasses set every colour once in init, and the renderer reads them
 * through WidgetSource. Each colour set is built from one colour into the four cell slots.
 */
abstract class WidgetTheme(private val context: Context) : WidgetSource {

    /**
     * A colour that is never set stays 0, which Android draws as fully transparent.
     */
    private var widgetBackgroundColor = 0
    private var cycleTextColor = 0
    private var pregnancyDeliveryBackgroundColor = 0
    private var pregnancyDeliveryColor = 0
    private var pregnancyWeekBackgroundColor = 0
    private var evaDayBackgroundColor = 0
    private var evaDayTextColor = 0
    private var cycleBackgroundColor = 0
    private var cycleDayBackgroundColor = 0
    private var cycleDayDottedBorderColor = 0
    private var cycleDayTextColor = 0
    private var cycleDayDatesTextColor = 0
    private var pregnancyDayBackgroundColor = 0
    private var pregnancyDayTextColor = 0
    private var cycleDayArrowColor = 0
    private var cycleDateHeaderTextColor = 0
    private var textHintTextColor = 0
    private var textHintBackgroundColor = 0
    private var phaseIndicatorTextColor = 0
    private var cycleDayEdgeRadius = 0f
    /**
     * Sans serif until setTypeface is called.
     */
    private var typefaceValue: Typeface = Typeface.SANS_SERIF

    /**
     * Each lazy set copies its field on first read, and a setter called after that leaves the set
     * unchanged.
     */
    private val delayColors by lazy { colorSet(widgetBackgroundColor) }
    private val periodColors by lazy { colorSet(evaDayBackgroundColor) }
    private val futurePeriodColors by lazy { colorSet(pregnancyDeliveryColor) }
    private val fertileColors by lazy { colorSet(cycleDayBackgroundColor) }
    private val fertilePastColors by lazy { colorSet(cycleBackgroundColor) }
    private val selectedColors by lazy { colorSet(pregnancyDayBackgroundColor) }

    /**
     * ContextCompat resolves the colour against the context's theme where the platform supports
     * it.
     */
    protected fun getColor(colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    /**
     * A dimmed colour keeps half of its alpha; otherwise the colour is returned as is.
     */
    protected fun resolveColor(dimmed: Boolean, color: Int): Int =
        if (dimmed) ColorUtils.setAlphaComponent(color, Color.alpha(color) / 2) else color

    /**
     * The default getters read fixed colour resources on each call, not the theme's fields.
     */
    protected fun getDefaultCycleColor(): Int = getColor(R.color.white)

    protected fun getDefaultPregnancyWeekColor(): Int = getColor(R.color.white_64)

    protected fun getDefaultEvaDayTextColor(): Int = getColor(R.color.white)

    protected fun getDefaultCycleDayTextColor(): Int = getColor(R.color.white)

    protected fun getDefaultCycleDayDatesTextColor(): Int = getColor(R.color.white_64)

    /**
     * Four copies of one colour, one per cell slot, in a new array on each call.
     */
    private fun colorSet(color: Int): IntArray = intArrayOf(color, color, color, color)

    /**
     * Setters only store a value; they do not rebuild any colour set that has already been read.
     */
    fun setWidgetBackgroundColor(color: Int) { widgetBackgroundColor = color }
    fun setCycleTextColor(color: Int) { cycleTextColor = color }
    fun setPregnancyDeliveryBackgroundColor(color: Int) { pregnancyDeliveryBackgroundColor = color }
    fun setPregnancyDeliveryColor(color: Int) { pregnancyDeliveryColor = color }
    fun setPregnancyWeekBackgroundColor(color: Int) { pregnancyWeekBackgroundColor = color }
    fun setEvaDayBackgroundColor(color: Int) { evaDayBackgroundColor = color }
    fun setEvaDayTextColor(color: Int) { evaDayTextColor = color }
    fun setCycleBackgroundColor(color: Int) { cycleBackgroundColor = color }
    fun setCycleDayBackgroundColor(color: Int) { cycleDayBackgroundColor = color }
    fun setCycleDayDottedBorderColor(color: Int) { cycleDayDottedBorderColor = color }
    fun setCycleDayTextColor(color: Int) { cycleDayTextColor = color }
    fun setCycleDayDatesTextColor(color: Int) { cycleDayDatesTextColor = color }
    fun setPregnancyDayBackgroundColor(color: Int) { pregnancyDayBackgroundColor = color }
    fun setPregnancyDayTextColor(color: Int) { pregnancyDayTextColor = color }
    fun setCycleDayArrowColor(color: Int) { cycleDayArrowColor = color }
    fun setCycleDateHeaderTextColor(color: Int) { cycleDateHeaderTextColor = color }
    fun setTextHintTextColor(color: Int) { textHintTextColor = color }
    fun setTextHintBackgroundColor(color: Int) { textHintBackgroundColor = color }
    fun setPhaseIndicatorTextColor(color: Int) { phaseIndicatorTextColor = color }
    /**
     * The radius set here is the value getTextSize returns.
     */
    fun setCycleDayedgeRadius(radius: Float) { cycleDayEdgeRadius = radius }
    fun setTypeface(typeface: Typeface) { typefaceValue = typeface }

    override fun getTodayTextColor(): Int = cycleDateHeaderTextColor
    override fun getTodayCircleColor(): Int = cycleDayArrowColor
    override fun getDefaultTextColor(): Int = cycleTextColor
    override fun getDelayTextColor(): Int = pregnancyDayTextColor
    /**
     * Returns the one cached array, so a slot the renderer overwrites stays overwritten for the
     * next read.
     */
    override fun getDelayColorSet(): IntArray = delayColors
    override fun getFutureTextColor(): Int = cycleDayDatesTextColor
    override fun getPeriodTextColor(): Int = evaDayTextColor
    /**
     * Future periods use the set built from pregnancyDeliveryColor; past and present ones use the
     * set built from evaDayBackgroundColor.
     */
    override fun getPeriodColorSet(isFuture: Boolean): IntArray = if (isFuture) futurePeriodColors else periodColors
    /**
     * Returns the live field, while the period set keeps the value evaDayBackgroundColor had when
     * the set was first read.
     */
    override fun getPeriodStartColor(): Int = evaDayBackgroundColor
    override fun getOvulationTextColor(): Int = textHintBackgroundColor
    override fun getOvulationOutlineColor(): Int = cycleDayDottedBorderColor
    override fun getFertileColorSet(): IntArray = fertileColors
    override fun getFertilePastColorSet(): IntArray = fertilePastColors
    /**
     * Single-colour reads of the same fields the fertile sets copy, but these follow later setter
     * calls.
     */
    override fun getFertileColor(): Int = cycleDayBackgroundColor
    override fun getFertileFutureColor(): Int = pregnancyWeekBackgroundColor
    override fun getFertileTextColor(): Int = cycleDayTextColor
    /**
     * Shares cycleBackgroundColor with the past fertile set.
     */
    override fun getNextFertileColor(): Int = cycleBackgroundColor
    override fun getSelectedColorSet(): IntArray = selectedColors
    override fun getTypeface(): Typeface = typefaceValue
    /**
     * Returns the value from setCycleDayedgeRadius, which is 0 until that setter runs.
     */
    override fun getTextSize(): Float = cycleDayEdgeRadius
}
