package app.ui.helpers

import android.content.res.Resources
import android.text.ParcelableSpan
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned

object SpannableBuilder {
    fun buildParameterSpannable(
        res: Resources,
        stringWithParameterRes: Int,
        parameter: String,
        spanList: List<ParcelableSpan>
    ): Spannable {
        // An empty exclusion list means the parameter is always styled when found.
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
        // Placeholder offsets come from the unformatted template and are shifted by the length
        // change of every placeholder substituted before them.
        val rawString = res.getString(stringWithParameterRes)
        val str = res.getString(stringWithParameterRes, *params)
        val spannable = SpannableString(str)
        var index = 0
        for (arg in params) {
            // A single parameter is looked up as "%s". Several are looked up positionally: "%1$s",
            // "%2$s", and so on.
            val spannedArg = if (index == 0 && params.size == 1) "%s" else "%" + (index + 1) + "\$s"
            val argRawIndex = rawString.indexOf(spannedArg)
            var shift = 0
            for (j in params.indices) {
                val other = if (params.size == 1) "%s" else "%" + (j + 1) + "\$s"
                if (rawString.indexOf(other) in 0 until argRawIndex) {
                    shift += params[j].length - other.length
                }
            }
            val argStartIndex = argRawIndex + shift
            val argEndIndex = argStartIndex + arg.length
            // A placeholder missing from the template (index -1) or listed as excluded gets no
            // spans.
            if (argStartIndex >= 0 && !excludedParamsIndexes.contains(index)) {
                for (span in spanList) {
                    spannable.setSpan(
                        span,
                        argStartIndex,
                        argEndIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            index++
        }
        return spannable
    }

    fun applySpan(
        text: String,
        spanText: String,
        spanList: List<ParcelableSpan>
    ): Spannable {
        val spannable: Spannable = SpannableString(text)
        // Only the first occurrence is styled. If spanText is absent, the text is returned without
        // spans.
        val spanTextStartIndex = text.indexOf(spanText)
        val spanTextEndIndex = spanTextStartIndex + spanText.length
        if (spanTextStartIndex >= 0) {
            for (span in spanList) {
                spannable.setSpan(
                    span,
                    spanTextStartIndex,
                    spanTextEndIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannable
    }
}
