/*
 * Formats a string resource with parameters and attaches the given spans over each substituted
 * parameter in the result.
 */
package app.ui.utils

import android.content.res.Resources
import android.text.ParcelableSpan
import android.text.Spannable
import android.text.SpannableString

import androidx.annotation.StringRes

object StringSpanFormatter {

    /**
     * Single-parameter shortcut with no excluded indexes, so the parameter is styled whenever its
     * placeholder is found.
     */
    fun getSpannable(
        res: Resources,
        @StringRes stringWithParameterRes: Int,
        parameter: String,
        spanList: List<ParcelableSpan>
    ): Spannable {
        return formatSpannable(
            res,
            stringWithParameterRes,
            emptyList(),
            spanList,
            parameter
        )
    }

    /**
     * excludedParamsIndexes are zero-based positions in params; those parameters are substituted
     * but receive no span.
     */
    fun formatSpannable(
        res: Resources,
        @StringRes stringWithParameterRes: Int,
        excludedParamsIndexes: List<Int>,
        spanList: List<ParcelableSpan>,
        vararg params: String
    ): Spannable {
        // Both texts are needed: placeholder offsets are found in the raw template, and spans are
        // set on the formatted text.
        val source = res.getString(stringWithParameterRes)
        val resultText = res.getString(stringWithParameterRes, *params)
        val spannable: Spannable = SpannableString(resultText)

        for (i in params.indices) {
            val parameter = params[i]
            // A single parameter is looked up as %s, while several are looked up only in
            // positional %n$s form.
            val stringIndexToSearch =
                "%" + (i + 1) + "\$s"

            // Position of the placeholder in the unformatted string
            val parameterIndex = source.indexOf(
                if (i == 0 && params.size == 1) "%s" else stringIndexToSearch
            )

            // Shift the offset by the length change of every placeholder substituted before it
            var shift = 0
            for (j in params.indices) {
                val other = if (params.size == 1) "%s" else "%" + (j + 1) + "\$s"
                val otherIndex = source.indexOf(other)
                // Example: for "Hello %1$s and %2$s" with "Bob" and "Alice", %2$s sits at 15 and
                // %1$s before it adds 3−4=−1, so Alice's span starts at 14.
                if (otherIndex in 0 until parameterIndex) {
                    shift += params[j].length - other.length
                }
            }
            val start = parameterIndex + shift

            // The span starts at the placeholder's shifted offset in the formatted text. It ends
            // that offset plus the parameter's length later.
            if (parameterIndex >= 0 && !excludedParamsIndexes.contains(i)) {
                for (span in spanList) {
                    spannable.setSpan(
                        span,
                        start,
                        start + parameter.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }

        return spannable
    }
}
