package extensions

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

object WindowInsetsUtils {
    /** The view takes no padding from the system bars. */
    fun resetWindowInsets(view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            v.updatePadding(0, 0, 0, 0)
            insets
        }
    }

    /** Pads the view by the system bars on the sides asked for. */
    fun applyWindowInsets(view: View, top: Boolean = false, bottom: Boolean = false) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(top = if (top) bars.top else v.paddingTop, bottom = if (bottom) bars.bottom else v.paddingBottom)
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }
}
