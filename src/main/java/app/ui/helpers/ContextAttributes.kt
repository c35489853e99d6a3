package app.ui.helpers

import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

/**
 * Reads a color attribute from this context's theme; transparent when the theme does not set it.
 */
@ColorInt
fun Context.getColorAttr(@AttrRes attr: Int): Int = ThemeAttributes.getColorAttr(this, attr)

/**
 * Reads a resource id attribute from this context's theme.
 */
fun Context.getResourceIdAttr(@AttrRes attr: Int): Int = ThemeAttributes.getResourceIdAttr(this, attr)
