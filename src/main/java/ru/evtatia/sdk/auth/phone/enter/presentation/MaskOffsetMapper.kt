package ru.evtatia.sdk.auth.phone.enter.presentation

import androidx.compose.ui.text.input.OffsetMapping

class MaskOffsetMapper(
    private val prefixLength: Int,
    private val mask: String,
    private val placeholder: Char
) : OffsetMapping {

    // Maps an offset in the formatted text back to the raw input
    override fun transformedToOriginal(offset: Int): Int {
        // Positions inside the prefix map to the start of the input.
        if (offset < prefixLength) return 0
        val maskedSuffixLength = mask.take(offset - prefixLength).count { it != placeholder }
        return offset - maskedSuffixLength - prefixLength
    }

    // Maps an offset in the raw input to the formatted text
    override fun originalToTransformed(offset: Int): Int {
        var maskIndex = 0
        var extraOffset = 0
        while (true) {
            // Counts the literals passed until enough placeholders cover offset. With mask "(###)
            // ###", raw offset 4 maps to 7.
            if (maskIndex >= (offset + extraOffset) || maskIndex > mask.length - 1) {
                break
            }
            if (mask[maskIndex++] != placeholder) {
                extraOffset++
            }
        }

        return offset + extraOffset + prefixLength
    }
}
