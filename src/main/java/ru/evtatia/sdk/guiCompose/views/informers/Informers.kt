/*
 * Draws a rounded, themed status card holding an optional leading icon, a message and an optional
 * action link. Informer takes every value explicitly, while InformerAlertView fills in defaults
 * and always passes the alert main color as colorValue. The isError flag drives all the colors and
 * decides whether the action link responds to taps.
 */
package ru.evtatia.sdk.guiCompose.views.informers

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.graphics.painter.Painter

import theme.AppTheme

/**
 * Компонент сообщений состояния.
 */
@Composable
fun Informer(
    message: String,
    modifier: Modifier,
    actionText: String?,
    icon: Painter?,
    isError: Boolean,
    colorValue: Color,
    onClick: () -> Unit
) {
    // Background comes before padding in the chain, so the rounded fill covers the padded area and
    // the content sits inset inside it.
    Column(
        modifier = modifier
            .testTag("Informer.root")
            .fillMaxWidth()
            .background(
                color = AppTheme.colors.alert.background,
                shape = RoundedCornerShape(AppTheme.spacing.primaryInformersRadius)
            )
            .padding(AppTheme.spacing.primaryInformersPadding)
    ) {
        Row {
            // With a null icon nothing is drawn and the message starts the row; colorValue tints
            // the icon only when isError is true, otherwise it uses the secondary text color.
            icon?.let {
                Icon(
                    it,
                    contentDescription = null,
                    modifier = Modifier.padding(end = AppTheme.spacing.primaryInformersPadding),
                    tint = if (isError) colorValue else AppTheme.colors.text.secondary
                )
            }
            // Error messages use the primary text color and non-error messages the secondary one.
            Text(
                modifier = Modifier.testTag("Informer.message"),
                text = message,
                color = if (isError) AppTheme.colors.text.primary else AppTheme.colors.text.secondary,
                style = AppTheme.typography.captionLargeText,
            )
        }
        // Both null and empty actionText hide the link, and the check smart-casts actionText to a
        // non-null String for Text.
        if (!actionText.isNullOrEmpty()) {
            // The link is clickable only when isError is true and shows no ripple; align End pins
            // it to the card's right edge, and textAlign End keeps wrapped lines right-aligned
            // too.
            Text(
                text = actionText,
                modifier = Modifier
                    .testTag("Informer.action")
                    .padding(top = AppTheme.spacing.primaryInformersActionTop)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = isError,
                        onClick = onClick
                    )
                    .align(Alignment.End),
                color = if (isError) AppTheme.colors.theme.accent else AppTheme.colors.text.secondary,
                textAlign = TextAlign.End,
                style = AppTheme.typography.bodySmallUnderline
            )
        }
    }
}

/**
 * Компонент сообщений об ошибке.
 */
@Composable
fun InformerAlertView(
    message: String,
    modifier: Modifier = Modifier,
    actionText: String? = null,
    icon: Painter? = null,
    isError: Boolean = true,
    onClick: () -> Unit = {}
) = Informer(
    message = message,
    modifier = modifier,
    actionText = actionText,
    icon = icon,
    isError = isError,
    colorValue = AppTheme.colors.alert.main,
    onClick = onClick
)
