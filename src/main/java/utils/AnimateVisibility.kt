package utils

import android.view.View
import app.util.setVisibilityAnimated

/**
 * Fades the view in (VISIBLE) or out (ending GONE) over the short default fade duration.
 */
fun View.animateVisibility(isVisible: Boolean) = setVisibilityAnimated(isVisible, 150L)
