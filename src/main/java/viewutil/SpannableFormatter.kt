package viewutil

import android.content.res.Resources
import android.text.ParcelableSpan
import androidx.annotation.StringRes
import app.ui.helpers.SpannableBuilder

/**
 * Formats a string resource with one argument and puts the given spans over that argument only.
 */
object SpannableFormatter {

    fun format(resources: Resources, @StringRes formatResId: Int, arg: String, spans: List<ParcelableSpan>): CharSequence =
        SpannableBuilder.applySpan(resources.getString(formatResId, arg), arg, spans)
}
