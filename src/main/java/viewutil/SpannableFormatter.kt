package viewutil

import android.content.res.Resources
import android.text.SpannableString
import android.text.Spanned
import androidx.annotation.StringRes

/**
 * Formats a string resource with one argument and puts the given spans over that argument only.
 */
object SpannableFormatter {

    fun format(resources: Resources, @StringRes formatResId: Int, arg: String, spans: List<Any>): CharSequence {
        val text = resources.getString(formatResId, arg)
        val spannable = SpannableString(text)
        val start = text.indexOf(arg)
        if (start < 0) return spannable
        for (span in spans) {
            spannable.setSpan(span, start, start + arg.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }
}
