/*
 * Builds styled Spannable text in two ways. One takes a string resource with format parameters and
 * hands it to StringSpanFormatter; the other styles the first occurrence of a substring inside
 * plain text.
 */
package app.ui.helpers

import android.content.res.Resources
import android.text.ParcelableSpan
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import app.ui.utils.StringSpanFormatter

object SpannableBuilder {
    fun buildParameterSpannable(
        res: Resources,
        stringWithParameterRes: Int,
        parameter: String,
        spanList: List<ParcelableSpan>
    ): Spannable {
        // The single-parameter form excludes no parameter indexes.
        return buildExcludingSpannable(
            res,
            stringWithParameterRes,
            emptyList(), spanList, parameter
        )
    }

    fun buildExcludingSpannable(
        res: Resources,
        stringWithParameterRes: Int,
        excludedParamsIndexes: List<Int>,
        spanList: List<ParcelableSpan>,
        vararg params: String
    ): Spannable {
        // The twin formatter places each span at its placeholder's offset in the formatted text.
        return StringSpanFormatter.formatSpannable(res, stringWithParameterRes, excludedParamsIndexes, spanList, *params)
    }

    fun applySpan(
        text: String,
        spanText: String,
        spanList: List<ParcelableSpan>
    ): Spannable {
        val spannable: Spannable = SpannableString(text)
        // indexOf finds only the first occurrence. The end index is computed even when nothing is
        // found, but it is used only inside the check below.
        val spanTextStartIndex = text.indexOf(spanText)
        val spanTextEndIndex = spanTextStartIndex + spanText.length
        if (spanTextStartIndex >= 0) {
            // Every span in the list covers the same range. For example, "Save 20% today" with
            // spanText "20%" gets all spans on offsets 5 to 8. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
            // inserted at either edge unstyled.
            for (span in spanList) {
                spannable.setSpan(
                    span,
                    spanTextStartIndex,
                    spanTextEndIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        // When spanText is not found, the text comes back without any spans.
        return spannable
    }
}
