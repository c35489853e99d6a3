/*
 * Renders raw input for display by writing the prefix, then walking the mask so each raw character
 * fills the next placeholder, with literal mask characters inserted before it. Input beyond the
 * mask's capacity is appended unformatted. The result is paired with a MaskOffsetMapper built from
 * the same prefix length, mask and placeholder, so cursor offsets translate between the raw and
 * displayed text.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

internal class MaskedInputFormatter(
    private val prefix: String,
    private val mask: String,
    private val placeholder: Char
) : VisualTransformation {

    /**
     * Capacity of the mask, i.e. how many raw characters get formatted before the overflow starts.
     */
    private val placeholderCount = mask.count { it == placeholder }

    override fun filter(text: AnnotatedString): TransformedText {
        val unmaskedText = if (text.length > placeholderCount) text.take(placeholderCount) else text
        // Input beyond the mask's capacity is appended unformatted after the masked part
        val maskedSuffix = if (text.length > placeholderCount) text.takeLast(text.length - placeholderCount) else ""
        var maskIndex = 0
        var textIndex = 0
        val formattedText = with(AnnotatedString.Builder()) {
            append(prefix)
            // With empty input only the prefix is shown.
            if (unmaskedText.isNotEmpty()) {
                while (textIndex < unmaskedText.length && maskIndex < mask.length) {
                    val mChar = mask[maskIndex]
                    // A placeholder always lies ahead here because the raw text is capped at
                    // placeholderCount. With prefix "+7 ", mask "(___) ___" and input "123", the
                    // result is "+7 (123", since ") " only appears once a fourth character
                    // arrives.
                    if (mChar != placeholder) {
                        // Copy the literal mask characters up to the next placeholder
                        val unmaskedSubstring = mask.substring(
                            startIndex = maskIndex,
                            endIndex = mask.indexOf(
                                char = placeholder,
                                startIndex = maskIndex
                            )
                        )
                        append(unmaskedSubstring)
                        maskIndex += unmaskedSubstring.length
                    }
                    append(unmaskedText[textIndex++])
                    // Skip the placeholder just filled.
                    maskIndex++
                }
                append(maskedSuffix)
            }
            toAnnotatedString()
        }
        return TransformedText(formattedText, MaskOffsetMapper(prefix.length, mask, placeholder))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MaskedInputFormatter) return false
        if (mask != other.mask) return false
        if (placeholder != other.placeholder) return false
        if (prefix != other.prefix) return false
        return true
    }

    /**
     * Uses only the mask, which equals also compares, so equal formatters share a hash.
     */
    override fun hashCode(): Int {
        return mask.hashCode()
    }
}
