/*
 * Resolves a single theme attribute from a Context as a color, a resource id or a boolean. Each
 * method obtains a one-entry TypedArray and reads index 0, with a fallback of transparent, −1 or
 * false when the attribute does not resolve. The array is recycled before the value is returned,
 * so it must be read first.
 */
package app.ui.helpers

import android.content.Context
import android.graphics.Color
import android.util.TypedValue

object ThemeAttributes {

    @JvmStatic
    fun getColorAttr(context: Context, attr: Int): Int {
        val attrs = context.obtainStyledAttributes(TypedValue().data, intArrayOf(attr))
        val result = attrs.getColor(0, Color.TRANSPARENT)
        attrs.recycle()
        return result
    }

    @JvmStatic
    fun getResourceIdAttr(context: Context, attr: Int): Int {
        val attrs = context.obtainStyledAttributes(TypedValue().data, intArrayOf(attr))
        val result = attrs.getResourceId(0, -1)
        attrs.recycle()
        return result
    }

    @JvmStatic
    fun getBooleanAttr(context: Context, attr: Int): Boolean {
        val attrs = context.obtainStyledAttributes(TypedValue().data, intArrayOf(attr))
        val result = attrs.getBoolean(0, false)
        attrs.recycle()
        return result
    }
}
