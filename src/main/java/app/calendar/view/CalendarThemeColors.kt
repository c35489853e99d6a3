/*
 * Resolves a fixed set of calendar colors and icons from the theme of the given context, all in
 * the constructor, and exposes them as read-only properties. Colors go through getColorFromAttr,
 * which turns a theme attribute into a resource id and loads that color. Themed icons go through
 * getDrawableFromAttr in the same way. Three icons are loaded directly and tinted with theme
 * colors. Every value is read once at construction, so a later theme change is only seen by a new
 * instance.
 */
package app.calendar.view

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.gartavio.womancalendar.R

import app.ui.utils.ThemeAttrs

class CalendarThemeColors(context: Context) {
    /**
     * The private fields are reachable only through the renaming getters at the end of the class,
     * while the public vals below are read directly.
     */
    private val grey2BackgroundColor: Int
    private val textColorPrimary: Int
    private val textColorPrimaryAlt: Int
    private val periodExpColor: Int
    private val periodExpColorAlt: Int
    private val periodTextColor: Int
    private val smashedColor: Int
    private val selectedDayColor: Int
    private val delayColor: Int
    private val delayTextColor: Int
    private val fertilityColor: Int
    val futureFertilityColor: Int
    private val fertilityTextColor: Int
    val ovulationFutureDayColor: Int
    val ovulationDayTextColor: Int
    val noteColor: Int
    val sexIcon: Drawable?
    val pillIcon: Drawable?
    val sexWithoutProtectionIcon: Drawable?
    val eyePeriodIcon: Drawable?
    val eyeFertilityIcon: Drawable?
    val eyeCrossIcon: Drawable?
    val eyeRegularIcon: Drawable?

    init {
        grey2BackgroundColor = getColorFromAttr(context, R.attr.generalGrey2BackgroundColor)
        textColorPrimary = getColorFromAttr(context, android.R.attr.textColorPrimary)
        // The alternate primary text color is the same value as textColorPrimary, so textColor and
        // primaryTextColor always return equal colors.
        textColorPrimaryAlt = textColorPrimary
        periodExpColor = getColorFromAttr(context, R.attr.calendarPeriodExpColor)
        // This reads the same attribute as periodExpColor, so periodColorAlt and
        // primaryPeriodColor return the same color.
        periodExpColorAlt = getColorFromAttr(context, R.attr.calendarPeriodExpColor)
        periodTextColor = getColorFromAttr(context, R.attr.calendarPeriodTextColor)
        smashedColor = getColorFromAttr(context, R.attr.calendarSmashedColor)
        selectedDayColor = getColorFromAttr(context, R.attr.calendarSelectedDayColor)
        delayColor = getColorFromAttr(context, R.attr.calendarDelayColor)
        delayTextColor = getColorFromAttr(context, R.attr.calendarDelayTextColor)
        fertilityColor = getColorFromAttr(context, R.attr.calendarFertilityColor)
        futureFertilityColor = getColorFromAttr(context, R.attr.calendarFutureFertilityColor)
        fertilityTextColor = getColorFromAttr(context, R.attr.calendarFertilityTextColor)
        ovulationFutureDayColor = getColorFromAttr(context, R.attr.calendarOvulationFutureDay)
        ovulationDayTextColor = getColorFromAttr(context, R.attr.calendarOvulationDayTextColor)
        val sexColor = getColorFromAttr(context, R.attr.calendarSexColor)
        // ContextCompat.getDrawable can return null, and the safe call then leaves the icon null
        // and untinted. SRC_ATOP paints sexColor only over the drawable's opaque pixels, so the
        // heart outline and its transparent areas are kept.
        sexIcon = ContextCompat.getDrawable(context, R.drawable.ic_heart)?.apply {
            colorFilter = PorterDuffColorFilter(sexColor, PorterDuff.Mode.SRC_ATOP)
        }
        val sexWithoutProtectionColor = getColorFromAttr(context, R.attr.calendarSexWithoutProtectionColor)
        // This is a second load of the same heart drawable, tinted with a different theme color
        // than sexIcon.
        sexWithoutProtectionIcon = ContextCompat.getDrawable(context, R.drawable.ic_heart)?.apply {
            colorFilter = PorterDuffColorFilter(sexWithoutProtectionColor, PorterDuff.Mode.SRC_ATOP)
        }
        noteColor = getColorFromAttr(context, R.attr.calendarNoteColor)
        val pillColor = getColorFromAttr(context, R.attr.calendarPillColor)
        pillIcon = ContextCompat.getDrawable(context, R.drawable.ic_note_contraceptive)?.apply {
            colorFilter = PorterDuffColorFilter(pillColor, PorterDuff.Mode.SRC_ATOP)
        }
        // These four icons come straight from drawables chosen by the theme and are not tinted
        // here, so their colors are whatever those drawables contain.
        eyePeriodIcon = getDrawableFromAttr(context, R.attr.elsaTorEyePeriod)
        eyeFertilityIcon = getDrawableFromAttr(context, R.attr.elsaTorEyeFertility)
        eyeCrossIcon = getDrawableFromAttr(context, R.attr.elsaTorEyeCross)
        eyeRegularIcon = getDrawableFromAttr(context, R.attr.elsaTorEyeRegular)
    }

    // Resolves the theme attribute to a color resource and loads it
    private fun getColorFromAttr(context: Context, colorAttrRes: Int): Int =
        ContextCompat.getColor(context, ThemeAttrs.getResourceIdAttr(context, colorAttrRes))

    // Resolves the theme attribute to a drawable resource and loads it
    private fun getDrawableFromAttr(context: Context, drawableAttrRes: Int): Drawable? =
        ContextCompat.getDrawable(context, ThemeAttrs.getResourceIdAttr(context, drawableAttrRes))

    /**
     * The getters below return the private values under public names, and each value is fixed at
     * construction.
     */
    val grey2Color: Int
        get() = grey2BackgroundColor
    val textColor: Int
        get() = textColorPrimary
    val primaryDelayColor: Int
        get() = delayColor
    val primaryDelayTextColor: Int
        get() = delayTextColor
    val primaryFertilityColor: Int
        get() = fertilityColor
    val primaryFertilityTextColor: Int
        get() = fertilityTextColor
    val periodColorAlt: Int
        get() = periodExpColorAlt
    val primaryPeriodColor: Int
        get() = periodExpColor
    val primaryPeriodTextColor: Int
        get() = periodTextColor
    val primarySelectedDayColor: Int
        get() = selectedDayColor
    val primarySmashedColor: Int
        get() = smashedColor
    val primaryTextColor: Int
        get() = textColorPrimaryAlt

}
