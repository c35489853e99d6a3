package com.gartavio.womancalendar.settings.promoCode.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Container for a message shown at the top of a screen; layouts inflate it and bindings hold it.
 */
class MessageTopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val messageView = TextView(context).apply { gravity = Gravity.CENTER_VERTICAL }

    init {
        addView(messageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** Shows the text with the icon at its start on the given background colour. */
    fun showMessage(@StringRes text: Int, @DrawableRes icon: Int, @ColorInt backgroundColor: Int) {
        messageView.setText(text)
        messageView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
        setBackgroundColor(backgroundColor)
        visibility = VISIBLE
    }
}
