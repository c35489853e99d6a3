package mp

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import app.ui.helpers.ThemeAttributes

object ThemeUtils {

    /**
     * The colour a theme attribute resolves to in this context's theme.
     */
    @JvmStatic
    @ColorInt
    fun getThemeColor(context: Context, @AttrRes attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
    }

    /** The boolean a theme attribute resolves to; false when the theme lacks it. */
    @JvmStatic
    fun getBoolean(context: Context, @AttrRes attr: Int): Boolean {
        val value = TypedValue()
        return context.theme.resolveAttribute(attr, value, true) && value.data != 0
    }

    /** The colour a theme attribute resolves to in the activity's own theme. */
    @JvmStatic
    @ColorInt
    fun getColorFromActivity(activity: Activity, @AttrRes attr: Int): Int = getThemeColor(activity, attr)

    /** The resource a theme attribute refers to; -1 when the theme gives none. */
    @JvmStatic
    fun getThemeResource(context: Context, @AttrRes attr: Int): Int = ThemeAttributes.getResourceIdAttr(context, attr)
}
