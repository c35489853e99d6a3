/*
 * Reads single theme attribute values through obtainStyledAttributes. Each method returns a fixed
 * fallback when the attribute is absent: transparent for colours, -1 for resource ids, false for
 * booleans.
 */
package app.ui.utils

import android.content.Context
import android.graphics.Color
import android.util.TypedValue

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

object ThemeAttrs {

    @JvmStatic
    @ColorInt
    fun getColorAttr(context: Context, @AttrRes attr: Int): Int {
        val typedValue = TypedValue()
        val typedArray = context.obtainStyledAttributes(typedValue.data, intArrayOf(attr))
        val color = typedArray.getColor(0, Color.TRANSPARENT)
        // The value is copied out before recycling, as a TypedArray must not be read after
        // recycle(); the other two methods follow the same order.
        typedArray.recycle()
        return color
    }

    @JvmStatic
    fun getResourceIdAttr(context: Context, @AttrRes attr: Int): Int {
        val typedValue = TypedValue()
        val typedArray = context.obtainStyledAttributes(typedValue.data, intArrayOf(attr))
        val resourceId = typedArray.getResourceId(0, -1)
        typedArray.recycle()
        return resourceId
    }

    @JvmStatic
    fun getBooleanAttr(context: Context, @AttrRes attr: Int): Boolean {
        val typedValue = TypedValue()
        val typedArray = context.obtainStyledAttributes(typedValue.data, intArrayOf(attr))
        val booleanAttr = typedArray.getBoolean(0, false)
        typedArray.recycle()
        return booleanAttr
    }
}
