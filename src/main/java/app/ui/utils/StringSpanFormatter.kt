package app.ui.utils

import android.content.res.Resources
import android.text.ParcelableSpan
import android.text.Spannable
import android.text.SpannableString

import androidx.annotation.StringRes

object StringSpanFormatter {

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
     * Applies every span in spanList to each parameter whose 0-based index is not excluded.
     */
    fun formatSpannable(
        res: Resources,
        @StringRes stringWithParameterRes: Int,
        excludedParamsIndexes: List<Int>,
        spanList: List<ParcelableSpan>,
        vararg params: String
    ): Spannable {
        val source = res.getString(stringWithParameterRes)
        val resultText = res.getString(stringWithParameterRes, *params)
        val spannable: Spannable = SpannableString(resultText)

        for (i in params.indices) {
            val parameter = params[i]
            val stringIndexToSearch =
                "%" + (i + 1) + "\$s"

            // Position of the placeholder in the unformatted string
            val parameterIndex = source.indexOf(
                if (i == 0 && params.size == 1) "%s" else stringIndexToSearch
            )

            // The span starts at the placeholder's offset in the unformatted template. It ends
            // that offset plus the parameter's length later.
            if (parameterIndex >= 0 && !excludedParamsIndexes.contains(i)) {
                for (span in spanList) {
                    spannable.setSpan(
                        span,
                        parameterIndex,
                        parameterIndex + parameter.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }

        return spannable
    }
}
