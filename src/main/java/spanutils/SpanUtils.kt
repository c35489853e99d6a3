/*
 * Builds Compose AnnotatedStrings that apply a list of SpanStyles to parts of a text. The
 * formatting path fills a string resource's placeholders, finds each placeholder in the raw
 * template and styles the inserted text at its shifted position. The other two helpers style
 * either a literal substring or the range from one marker to another in plain text.
 */
package spanutils

import android.content.res.Resources
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

object SpanUtils {

    /**
     * Wraps one parameter in a list so that the template is expected to use the plain %s
     * placeholder.
     */
    fun formatWithSpans(
        res: Resources,
        stringWithParameterRes: Int,
        parameter: String,
        spanStyles: List<SpanStyle>
    ): AnnotatedString =
        formatWithSpansAndParams(res, stringWithParameterRes, listOf(parameter), spanStyles)

    fun formatWithSpansAndParams(
        res: Resources,
        stringWithParameterRes: Int,
        params: List<String>,
        spanStyles: List<SpanStyle>,
        excludedParamIndexes: List<Int> = emptyList()
    ): AnnotatedString {
        // The raw template is needed to find where each placeholder sits before formatting.
        val originalString = res.getString(stringWithParameterRes)
        val stringWithParameter = res.getString(stringWithParameterRes, *params.toTypedArray())

        val paramStartEnd = params.mapIndexedNotNull { index, parameter ->
            // A single parameter uses the plain "%s" placeholder, several use positional ones
            val paramString = when {
                index == 0 && params.size == 1 -> "%s"
                else -> "%${index + 1}\$s"
            }

            // Only the first occurrence of each placeholder is located.
            val paramStartIndex = originalString.indexOf(paramString)
            // Earlier parameters change the length of the text before this placeholder.
            val shift = if (paramStartIndex < 0) 0 else params.indices.sumOf { i ->
                val otherPlaceholder = "%${i + 1}\$s"
                val otherStart = originalString.indexOf(otherPlaceholder)
                // Example: with the template "%1$s and %2$s" and params cat and dog, %2$s starts
                // at 9, and the earlier %1$s shifts it by 3 - 4 = -1, so dog is styled over 8
                // until 11 in "cat and dog".
                if (otherStart in 0 until paramStartIndex) params[i].length - otherPlaceholder.length else 0
            }
            // Excluded parameters are not styled, but they still shift the ranges of the
            // parameters that follow them.
            if (paramStartIndex >= 0 && !excludedParamIndexes.contains(index)) {
                (paramStartIndex + shift) to (paramStartIndex + shift + parameter.length)
            } else {
                // Don't span any texts that have not been found in the original string
                null
            }
        }

        val builder = AnnotatedString.Builder()
        builder.append(stringWithParameter)

        // Every style is applied to every range found.
        paramStartEnd.forEach { (startIndex, endIndex) ->
            spanStyles.forEach { spanStyle ->
                builder.addStyle(spanStyle, startIndex, endIndex)
            }
        }

        return builder.toAnnotatedString()
    }

    fun spanBetween(text: String, spanTextStart: String, spanTextEnd: String, spanStyles: List<SpanStyle>): AnnotatedString =
        text.run {
            val startIndex = indexOf(spanTextStart)
            // The end is one past the first character of spanTextEnd, so the range includes that
            // character. For example, in "a (b) c" with ( and ), the range 2 until 5 covers "(b)".
            val endIndex = indexOf(spanTextEnd, startIndex) + 1

            val builder = AnnotatedString.Builder()
            builder.append(text)

            // Nothing is styled when spanTextStart is absent or spanTextEnd does not follow it.
            if (startIndex >= 0 && endIndex > startIndex) {
                spanStyles.forEach { spanStyle ->
                    builder.addStyle(spanStyle, startIndex, endIndex)
                }
            }

            builder.toAnnotatedString()
        }

    fun spanText(text: String, spanText: String, spanStyles: List<SpanStyle>): AnnotatedString =
        text.run {
            val startIndex = indexOf(spanText)
            // The end is exclusive, which covers exactly the matched text.
            val endIndex = if (startIndex >= 0) startIndex + spanText.length else -1

            val builder = AnnotatedString.Builder()
            builder.append(text)

            // Only the first match is styled.
            if (startIndex >= 0) {
                spanStyles.forEach { spanStyle ->
                    builder.addStyle(spanStyle, startIndex, endIndex)
                }
            }

            builder.toAnnotatedString()
        }
}
