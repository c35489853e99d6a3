/*
 * Wraps the shared button composables with fixed color sets. The transparent variant hands off to
 * FlatButton, while the two filled variants hand off to ButtonBase with ButtonStyle.Inverse and
 * pass a loading flag through. Colors are read from AppTheme each time the function composes.
 */
package ru.evtatia.sdk.guiCompose.views.buttons

import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import theme.AppTheme
import ru.evtatia.sdk.guiCompose.theme.ButtonStyle

/**
 * Takes no loading flag, unlike the filled variants below.
 */
@Composable
fun FlatButtonView(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // The background stays transparent whether the button is enabled or not, so only the text
    // color marks the disabled state. No style is passed, so FlatButton's default
    // ButtonStyle.Colored applies.
    FlatButton(
        text = text,
        modifier = modifier,
        buttonsColors = ButtonDefaults.buttonColors(
            backgroundColor = Color.Transparent,
            contentColor = AppTheme.colors.accent.main,
            disabledBackgroundColor = Color.Transparent,
            disabledContentColor = AppTheme.colors.content.disabled,
        ),
        enabled = enabled,
        onClick = onClick
    )
}

@Composable
fun PrimaryButtonView(
    text: String,
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Fills with the accent color and uses inverse text. The disabled pair matches
    // PrimaryColoredButtonView's, so both look the same when disabled.
    ButtonBase(
        text = text,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = AppTheme.colors.accent.main,
            contentColor = AppTheme.colors.content.inverse,
            disabledBackgroundColor = AppTheme.colors.disabled.background,
            disabledContentColor = AppTheme.colors.content.disabled
        ),
        loading = loading,
        enabled = enabled,
        style = ButtonStyle.Inverse,
        onClick = onClick
    )
}

/**
 * The fill color has no default and must always be given. Because onClick is not the last
 * parameter, callers cannot pass it as a trailing lambda.
 */
@Composable
fun PrimaryColoredButtonView(
    text: String,
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
    backgroundColor: Color,
    contentColor: Color = AppTheme.colors.content.inverse,
) {
    // Only the enabled colors come from the caller; the disabled colors stay fixed to the theme.
    ButtonBase(
        text = text,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            disabledBackgroundColor = AppTheme.colors.disabled.background,
            disabledContentColor = AppTheme.colors.content.disabled
        ),
        loading = loading,
        enabled = enabled,
        style = ButtonStyle.Inverse,
        onClick = onClick
    )
}
