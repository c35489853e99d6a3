package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.runtime.Composable
import theme3.RippleTheme
import theme3.RippleVariant

/** The press style of a button is the ripple variant of theme3. */
typealias ButtonStyle = RippleVariant

/**
 * Draws [content] with the ripple of the given button [style].
 */
@Composable
fun ButtonSurface(
    style: ButtonStyle = ButtonStyle.Colored,
    content: @Composable () -> Unit
) {
    RippleTheme(variant = style, content = content)
}
