package util

import android.graphics.Color
import androidx.appcompat.widget.Toolbar
import app.ui.helpers.ThemeAttributes

/**
 * The ovulation reminder sheet's toolbar: see-through while the sheet is collapsed, in the
 * expanded action bar colour once it is fully expanded.
 */
object ToolbarStyler {

    fun styleToolbar(toolbar: Toolbar, isTransparent: Boolean) {
        val color = if (isTransparent) {
            Color.TRANSPARENT
        } else {
            ThemeAttributes.getColorAttr(toolbar.context, com.gartavio.womancalendar.R.attr.dialogExpandedActionBarStatusBarColor)
        }
        toolbar.setBackgroundColor(color)
    }
}
