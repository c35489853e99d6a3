package qu

import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import app.ui.utils.ThemeAttrs

/**
 * Colours of the current theme.
 */
object ColorUtils {

    /**
     * The colour the context's theme gives the attribute (ThemeAttrs.getColorAttr).
     */
    @ColorInt
    fun getColorFromAttr(context: Context, @AttrRes attr: Int): Int = ThemeAttrs.getColorAttr(context, attr)
}
