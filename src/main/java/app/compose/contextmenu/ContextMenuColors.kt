/*
 * Holds the five colors of a context menu behind getters: background, text, icon, disabled text
 * and disabled icon. It gives them value semantics: equals and hashCode both use all five fields,
 * so two instances with the same colors are equal and hash alike.
 */
package app.compose.contextmenu

import androidx.compose.ui.graphics.Color

class ContextMenuColors(
    backgroundColor: Color,
    textColor: Color,
    iconColor: Color,
    disabledTextColor: Color,
    disabledIconColor: Color,
) {
    private val backgroundColor: Color
    private val textColor: Color
    private val iconColor: Color
    private val disabledTextColor: Color
    private val disabledIconColor: Color

    /**
     * Compares the fields in declaration order and returns false at the first mismatch. Anything
     * that is not a ContextMenuColors, including null, is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || other !is ContextMenuColors) {
            return false
        }
        if (backgroundColor != other.backgroundColor) {
            return false
        }
        if (textColor != other.textColor) {
            return false
        }
        if (iconColor != other.iconColor) {
            return false
        }
        if (disabledTextColor != other.disabledTextColor) {
            return false
        }
        return if (disabledIconColor != other.disabledIconColor) {
            false
        } else true
    }

    /**
     * Folds the five hashes with the multiply-by-31 step, over the same fields equals compares, so
     * equal objects give equal hashes. Overflow wraps, as Int arithmetic does.
     */
    override fun hashCode(): Int {
        var result = backgroundColor.hashCode()
        result = result * 31 + textColor.hashCode()
        result = result * 31 + iconColor.hashCode()
        result = result * 31 + disabledTextColor.hashCode()
        result = result * 31 + disabledIconColor.hashCode()
        return result
    }

    fun getBackgroundColor(): Color {
        return backgroundColor
    }

    fun getDisabledIconColor(): Color {
        return disabledIconColor
    }

    fun getDisabledTextColor(): Color {
        return disabledTextColor
    }

    fun getIconColor(): Color {
        return iconColor
    }

    fun getTextColor(): Color {
        return textColor
    }

    override fun toString(): String {
        return "ContextMenuColors(backgroundColor=$backgroundColor, textColor=$textColor, iconColor=$iconColor, disabledTextColor=$disabledTextColor, disabledIconColor=$disabledIconColor)"
    }

    /**
     * Copies the constructor arguments into the private fields, which the getters return
     * unchanged.
     */
    init {
        this.backgroundColor = backgroundColor
        this.textColor = textColor
        this.iconColor = iconColor
        this.disabledTextColor = disabledTextColor
        this.disabledIconColor = disabledIconColor
    }
}
