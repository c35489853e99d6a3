package app.ui.helpers

import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

/**
 * Reads a color attribute from this context's theme; transparent when the theme does not set it.
 */
@ColorInt
fun Context.getColorAttr(@AttrRes attr: Int): Int = ThemeAttributes.getColorAttr(this, attr)
