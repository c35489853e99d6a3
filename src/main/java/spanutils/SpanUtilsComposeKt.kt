/*
 * Composable wrappers around SpanUtils, so that UI code can build styled text inline. Only spanArg
 * needs Resources, which it takes from the composition.
 */
package spanutils

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

/**
 * LocalResources.current supplies the Resources used to look up and format the string.
 */
@Composable
fun spanArg(@StringRes stringWithParameterRes: Int, parameter: String, spanStyles: List<SpanStyle>): AnnotatedString =
    SpanUtils.formatWithSpans(LocalResources.current, stringWithParameterRes, parameter, spanStyles)

@Composable
fun spanFromTo(text: String, from: String, to: String, spanStyles: List<SpanStyle>): AnnotatedString =
    SpanUtils.spanBetween(text, from, to, spanStyles)

@Composable
fun spanParam(text: String, spanText: String, spanStyles: List<SpanStyle>): AnnotatedString =
    SpanUtils.spanText(text, spanText, spanStyles)
