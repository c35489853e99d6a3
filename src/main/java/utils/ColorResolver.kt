package utils

import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import qu.ColorUtils

/**
 * Resolves colour attributes of the context's theme.
 */
object ColorResolver {

    @ColorInt
    fun resolve(context: Context, @AttrRes attr: Int): Int = ColorUtils.getColorFromAttr(context, attr)
}
