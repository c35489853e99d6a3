/*
 * Renders a single underlined text input with a hint that floats above as a label, a placeholder
 * or hint overlay, a clear button and an error line beneath. The caller owns the text: every edit
 * and the clear button go through onTextChange, so the field shows only what the caller passes
 * back. A local `focused` flag is set from the field's focus callbacks. It drives label and
 * overlay visibility, underline thickness and colour, and whether the clear button appears.
 * Whenever the field gains focus, a coroutine waits 300 ms and then asks enclosing scrollable
 * parents to bring the whole column into view.
 */
package ru.evtatia.sdk.guiCompose.views.form

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ru.evtatia.sdk.guiCompose.R
import theme.AppTheme
import ru.evtatia.sdk.guiCompose.theme.ButtonStyle
import ru.evtatia.sdk.guiCompose.theme.ButtonSurface

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TextInputView(
    text: String,
    onTextChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    hint: String? = null,
    error: String? = null,
    action: InputAction? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    onFocusChange: (Boolean) -> Unit = {},
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE
) {
    // The requester is attached to the root Column, so bringIntoView targets the whole block,
    // including label and error line, not only the text field.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val coroutineScope = rememberCoroutineScope()
    // Starts false, so on first composition the hint is drawn inside an empty field until a focus
    // callback reports otherwise.
    var focused by remember { mutableStateOf(false) }

    // The hint sits above the field as a label once the field is focused or filled,
    // otherwise it is shown inside the empty field.
    val shouldDisplayLabel = hint != null && (focused || text.isNotEmpty())
    // Label and in-field hint are mutually exclusive: with hint "Name" and empty text, unfocused
    // shows "Name" inside the field, while focusing or typing "a" moves it up as the label.
    val shouldDisplayHint = hint != null && !focused && text.isEmpty()
    // With a hint but no placeholder, a focused empty field shows no overlay at all; with both, it
    // shows the label above and the placeholder inside.
    val shouldDisplayPlaceholder = (text.isEmpty() && placeholder != null) || shouldDisplayHint

    Column(
        modifier = modifier.testTag("TextInputView.root")
            .bringIntoViewRequester(bringIntoViewRequester)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Bottom
        ) {
            Column(modifier = Modifier.weight(1f)) {
                // The label fades via alpha rather than leaving composition, so its line stays
                // reserved and the field does not jump when the label appears; with a null hint it
                // renders an empty line.
                val labelAlpha by animateFloatAsState(if (shouldDisplayLabel) 1f else 0f)
                Text(
                    text = hint ?: "",
                    modifier = Modifier.alpha(labelAlpha),
                    color = if (!error.isNullOrEmpty() && enabled) {
                        AppTheme.colors.common.error
                    } else {
                        AppTheme.colors.text.secondary
                    },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.caption1
                )

                // The Box stacks the overlay Text over the field, so the placeholder sits on the
                // same line as the input.
                Box {
                    BasicTextField(
                        value = text,
                        onValueChange = onTextChange,
                        modifier = Modifier.testTag("TextInputView.field")
                            .fillMaxWidth()
                            .onFocusChanged { focusState ->
                                focused = focusState.isFocused
                                // Local state is updated before the caller is notified, so both
                                // see the same focus value.
                                onFocusChange(focusState.isFocused)
                            }
                            .onFocusEvent { focusState ->
                                if (focusState.isFocused) {
                                    // Each focus event that reports focus launches its own delayed
                                    // request; none are cancelled, so several events within 300 ms
                                    // each end in a scroll.
                                    coroutineScope.launch {
                                        delay(300)
                                        bringIntoViewRequester.bringIntoView()
                                    }
                                }
                            }
                            .padding(vertical = AppTheme.spacing.xs),
                        enabled = enabled,
                        readOnly = readOnly,
                        textStyle = AppTheme.typography.body.copy(
                            color = if (enabled) AppTheme.colors.text.primary else AppTheme.colors.text.secondary
                        ),
                        keyboardOptions = keyboardOptions,
                        keyboardActions = keyboardActions,
                        singleLine = singleLine,
                        maxLines = maxLines,
                        visualTransformation = visualTransformation,
                        cursorBrush = SolidColor(AppTheme.colors.theme.tint)
                    )

                    // The fully qualified call selects the top-level AnimatedVisibility rather
                    // than the ColumnScope extension available from the enclosing Column.
                    androidx.compose.animation.AnimatedVisibility(
                        visible = shouldDisplayPlaceholder,
                        enter = fadeIn(animationSpec = spring(stiffness = 1500f)),
                        exit = fadeOut(animationSpec = spring(stiffness = 1500f))
                    ) {
                        // Shows the hint when it belongs inside the field, otherwise the
                        // placeholder; the empty-string fallbacks keep the Text valid while it
                        // fades out.
                        Text(
                            text = if (shouldDisplayHint) hint ?: "" else placeholder ?: "",
                            modifier = Modifier.padding(vertical = AppTheme.spacing.xs),
                            color = AppTheme.colors.text.secondary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTheme.typography.body
                        )
                    }
                }
            }

            // This fixed-size box is always laid out, so the text field keeps the same width
            // whether or not the clear button is shown.
            Box(
                modifier = Modifier
                    .padding(start = AppTheme.spacing.m, bottom = AppTheme.spacing.xs)
                    .size(AppTheme.spacing.xl)
            ) {
                // The clear button appears only for an enabled, editable, focused, non-empty
                // field; a click sends "" through onTextChange and leaves the clearing to the
                // caller.
                if (enabled && text.isNotEmpty() && focused && !readOnly) {
                    ButtonSurface(ButtonStyle.Colored) {
                        val source = remember { MutableInteractionSource() }
                        Icon(
                            painter = painterResource(R.drawable.ic_clear),
                            contentDescription = null,
                            modifier = Modifier.testTag("TextInputView.action")
                                .clickable(
                                    interactionSource = source,
                                    indication = ripple(bounded = false),
                                    enabled = enabled,
                                    onClick = { onTextChange("") }
                                ),
                            tint = AppTheme.colors.theme.tint
                        )
                    }
                }
            }
        }

        // The fixed 2 dp box centres the line, so switching between 1 dp and 2 dp on focus does
        // not change the column height.
        Box(
            modifier = Modifier.height(2.dp),
            contentAlignment = Alignment.Center
        ) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(if (focused) 2.dp else 1.dp)
                    .background(
                        when {
                            // Order sets priority: disabled beats error, and error beats focus, so
                            // an enabled focused field with an error shows the error colour.
                            !enabled -> AppTheme.colors.common.border
                            !error.isNullOrEmpty() -> AppTheme.colors.common.error
                            focused -> AppTheme.colors.theme.tint
                            else -> AppTheme.colors.common.border
                        }
                    )
            )
        }

        // The error Text is always present, with an empty string when there is no error or the
        // field is disabled, so its line stays reserved and showing an error does not shift the
        // layout.
        Text(
            text = if (enabled && error != null) error else "",
            modifier = Modifier.testTag("TextInputView.error")
                .padding(top = AppTheme.spacing.xs),
            color = AppTheme.colors.common.error,
            style = AppTheme.typography.caption2
        )
    }
}
