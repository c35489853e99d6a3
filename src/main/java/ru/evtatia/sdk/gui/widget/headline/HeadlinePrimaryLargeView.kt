package ru.evtatia.sdk.gui.widget.headline

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A large headline in the primary text colour: the header row of a list (HeaderHolder of the
 * account selection list sets its [text]).
 */
open class HeadlinePrimaryLargeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    init {
        setTextAppearance(android.R.style.TextAppearance_Large)
    }
}
