/*
 * Tints the named Lottie layers with one shared colour filter; the "**" in each KeyPath matches
 * that layer and everything nested under it, and SRC_ATOP keeps the artwork's alpha while
 * replacing its colour.
 */
package app.ui.utils

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

import androidx.annotation.ColorInt

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath

fun LottieAnimationView.applyColorFilter(@ColorInt color: Int, layers: List<String>) {
    val colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    layers.forEach { layerName ->
        addValueCallback(
            KeyPath(layerName, "**"),
            LottieProperty.COLOR_FILTER
        ) { _ -> colorFilter }
    }
}
