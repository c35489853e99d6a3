/*
 * Builds, once per Context, pixel spacings, theme colors and tinted icon drawables that calendar
 * rendering reads as plain properties. Every color passes through resolveColor, which turns a
 * theme attribute into a color resource id and then loads that color. All properties are computed
 * at construction in declaration order, so a theme change needs a new instance.
 * loadSelectedDayTransition is the only part that is fetched again on each call.
 */
package calendar.theme

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import app.ui.helpers.ThemeAttributes
import app.ui.helpers.dpToPxInt
import com.gartavio.womancalendar.R

/**
 * Resolves calendar-related colors and drawables from the current theme's attributes.
 */
class CalendarColors(private val context: Context) {

    val spacingLarge: Int = 8.dpToPxInt()
    val spacingSmall: Int = 1.dpToPxInt()

    /**
     * This is a two-step lookup. ThemeAttributes first reads the resource id that the attribute
     * points to in the context's theme, and ContextCompat then loads that resource as a color, so
     * the attribute must reference a color resource.
     */
    private fun resolveColor(@AttrRes colorAttrRes: Int): Int {
        val resId = ThemeAttributes.getResourceIdAttr(context, colorAttrRes)
        return ContextCompat.getColor(context, resId)
    }

    /**
     * Returns null when the resource does not load as a TransitionDrawable. Otherwise it enables
     * cross-fade, so the first layer fades out while the second fades in rather than the second
     * simply drawing over the first.
     */
    fun loadSelectedDayTransition(): TransitionDrawable? {
        val drawable = ContextCompat.getDrawable(context, R.drawable.oval_calendar_selected_day_transition)
        return (drawable as? TransitionDrawable)?.apply { isCrossFadeEnabled = true }
    }

    val periodColor: Int = resolveColor(R.attr.calendarPeriodColor)
    val periodExpColor: Int = resolveColor(R.attr.calendarPeriodExpColor)
    /**
     * Reads the same attribute as periodColor, so the two values are always equal unless this line
     * is pointed at another attribute.
     */
    val periodFillColor: Int = resolveColor(R.attr.calendarPeriodColor)
    val periodTextColor: Int = resolveColor(R.attr.calendarPeriodTextColor)
    val smashedColor: Int = resolveColor(R.attr.calendarSmashedColor)
    val fertilityColor: Int = resolveColor(R.attr.calendarFertilityColor)
    val futureFertilityColor: Int = resolveColor(R.attr.calendarFutureFertilityColor)
    val fertilityTextColor: Int = resolveColor(R.attr.calendarFertilityTextColor)
    val ovulationFutureDay: Int = resolveColor(R.attr.calendarOvulationFutureDay)
    val ovulationDayTextColor: Int = resolveColor(R.attr.calendarOvulationDayTextColor)
    val delayColor: Int = resolveColor(R.attr.calendarDelayColor)
    val delayTextColor: Int = resolveColor(R.attr.calendarDelayTextColor)
    private val todayDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.oval_calendar_today_day)
    val todayTextColor: Int = resolveColor(R.attr.calendarTodayTextColor)
    val textPrimaryColor: Int = resolveColor(android.R.attr.textColorPrimary)
    val backgroundGrey: Int = resolveColor(R.attr.generalGrey2BackgroundColor)
    val selectedDayColor: Int = resolveColor(R.attr.calendarSelectedDayColor)
    val textFourthlyColor: Int = resolveColor(R.attr.textFourthlyColor)
    /**
     * An alias of textPrimaryColor. It comes from the platform textColorPrimary attribute, not
     * from an app attribute.
     */
    val textColor: Int = textPrimaryColor

    /**
     * Both heart icons load ic_heart and tint it with SRC_ATOP, which paints the color only where
     * the icon has pixels and keeps its shape. They differ only in the attribute that gives the
     * color. Each is null if the drawable cannot be loaded.
     */
    val sexDrawable: Drawable? = run {
        val color = resolveColor(R.attr.calendarSexColor)
        ContextCompat.getDrawable(context, R.drawable.ic_heart)?.apply {
            colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }
    val sexWithoutProtectionDrawable: Drawable? = run {
        val color = resolveColor(R.attr.calendarSexWithoutProtectionColor)
        ContextCompat.getDrawable(context, R.drawable.ic_heart)?.apply {
            colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }
    /**
     * Unlike the other calendar icons, the note icon is used with no color filter.
     */
    val noteDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_note_calendar)
    /**
     * Tinted from calendarPillColor in the same way as the hearts, so it follows the theme's pill
     * color.
     */
    val contraceptiveDrawable: Drawable? = run {
        val color = resolveColor(R.attr.calendarPillColor)
        ContextCompat.getDrawable(context, R.drawable.ic_note_contraceptive)?.apply {
            colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }
}
