package com.gartavio.womancalendar.utils

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes

object ThemeUtils {

    /**
     * The resource a theme attribute points to in this context's theme; 0 when the theme lacks it
     * or gives a plain value.
     */
    @JvmStatic
    fun getAttrResId(context: Context, @AttrRes attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return value.resourceId
    }
}
