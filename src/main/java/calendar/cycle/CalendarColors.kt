/*
 * Resolves the calendar's colors and tinted marker icons from the theme of the given Context,
 * once, while the object is being constructed. Every color goes through resolveAttrColor, which
 * turns a theme attribute into a resource id and then into a packed color int. The three icons are
 * loaded drawables recolored with a color filter. All members are read-only, so the values reflect
 * the theme at construction and a changed theme needs a new instance.
 */
package calendar.cycle

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import app.ui.helpers.ThemeAttributes
import com.gartavio.womancalendar.R
import androidx.core.content.ContextCompat as ColorResolver

class CalendarColors(context: Context) {
    val periodColor: Int = resolveAttrColor(context, R.attr.calendarPeriodColor)
    val periodColorSecondary: Int = resolveAttrColor(context, R.attr.calendarPeriodColor)
    val periodTextColor: Int = resolveAttrColor(context, R.attr.calendarPeriodTextColor)
    val smashedColor: Int = resolveAttrColor(context, R.attr.calendarSmashedColor)
    val fertilityColor: Int = resolveAttrColor(context, R.attr.calendarFertilityColor)
    val futureFertilityColor: Int = resolveAttrColor(context, R.attr.calendarFutureFertilityColor)
    val fertilityTextColor: Int = resolveAttrColor(context, R.attr.calendarFertilityTextColor)
    val ovulationFutureDayColor: Int =
        resolveAttrColor(context, R.attr.calendarOvulationFutureDay)
    val ovulationDayTextColor: Int =
        resolveAttrColor(context, R.attr.calendarOvulationDayTextColor)
    val delayColor: Int = resolveAttrColor(context, R.attr.calendarDelayColor)
    val delayTextColor: Int = resolveAttrColor(context, R.attr.calendarDelayTextColor)
    val selectedDayColor: Int = resolveAttrColor(context, R.attr.calendarSelectedDayColor)
    /**
     * The heart drawable is recolored with SRC_ATOP, which keeps the drawable's own alpha as its
     * shape and paints the resolved color over it. getDrawable's result is nullable; when it is
     * null, the safe call skips the filter and the property stays null.
     */
    val sexIcon: Drawable? = resolveAttrColor(context, R.attr.calendarSexColor).let { sexColor ->
        ColorResolver.getDrawable(
            context,
            R.drawable.ic_heart
        ).apply {
            this?.colorFilter = PorterDuffColorFilter(
                sexColor,
                PorterDuff.Mode.SRC_ATOP
            )
        }
    }
    /**
     * Uses the same heart resource as sexIcon but is tinted from a separate theme attribute, so
     * the two hearts differ only in color.
     */
    val sexWithoutProtectionIcon: Drawable? =
        resolveAttrColor(context, R.attr.calendarSexWithoutProtectionColor).let { sexColor ->
            ColorResolver.getDrawable(
                context,
                R.drawable.ic_heart
            ).apply {
                this?.colorFilter = PorterDuffColorFilter(
                    sexColor,
                    PorterDuff.Mode.SRC_ATOP
                )
            }
        }
    val noteColor: Int = resolveAttrColor(context, R.attr.calendarNoteColor)
    val contraceptiveIcon: Drawable? = resolveAttrColor(context, R.attr.calendarPillColor).let { pillColor ->
        ColorResolver.getDrawable(
            context,
            R.drawable.ic_note_contraceptive
        ).apply {
            this?.colorFilter = PorterDuffColorFilter(
                pillColor,
                PorterDuff.Mode.SRC_ATOP
            )
        }
    }

    /**
     * Passes the attribute to ThemeAttributes.getResourceIdAttr and resolves the returned id with
     * ContextCompat.getColor, so that id has to name a color resource for the lookup to succeed.
     */
    private fun resolveAttrColor(context: Context, colorAttrRes: Int): Int {
        return ColorResolver.getColor(
            context,
            ThemeAttributes.getResourceIdAttr(context, colorAttrRes)
        )
    }

    val textPrimaryColor: Int = resolveAttrColor(context, android.R.attr.textColorPrimary)
    val textPrimaryColorAlias: Int = textPrimaryColor
    val grey2BackgroundColor: Int = resolveAttrColor(context, R.attr.generalGrey2BackgroundColor)
}
