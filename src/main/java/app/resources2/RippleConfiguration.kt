/*
 * Holder of a ripple color and an optional alpha, with value semantics over both fields; the
 * defaults are an unspecified color and no alpha.
 */
package app.resources2

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.ui.graphics.Color

class RippleConfiguration(
    val color: Color = Color.Unspecified,
    val rippleAlpha: RippleAlpha? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RippleConfiguration) return false

        if (color != other.color) return false
        if (rippleAlpha != other.rippleAlpha) return false

        return true
    }

    /**
     * Hashes the same two fields that equals compares, so equal configurations hash alike; a null
     * alpha contributes 0.
     */
    override fun hashCode(): Int {
        var result = color.hashCode()
        result = 31 * result + (rippleAlpha?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RippleConfiguration(color=$color, rippleAlpha=$rippleAlpha)"
    }
}
