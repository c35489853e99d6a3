/*
 * Recolors named layers of a Lottie animation with one fixed color.
 */
package app.ui.helpers

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieFrameInfo

fun LottieAnimationView.tintLayers(color: Int, layers: List<String>) {
    val filter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    layers.forEach {
        // The "**" segment makes the key path match the named layer and all its nested content.
        // Each match gets the same SRC_ATOP filter, which keeps the artwork's alpha and replaces
        // its color.
        addValueCallback(KeyPath(it, "**"), LottieProperty.COLOR_FILTER) { _: LottieFrameInfo<ColorFilter> -> filter }
    }
}
