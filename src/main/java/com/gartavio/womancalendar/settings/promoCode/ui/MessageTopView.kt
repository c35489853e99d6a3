package com.gartavio.womancalendar.settings.promoCode.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Container for a message shown at the top of a screen; layouts inflate it and bindings hold it.
 */
class MessageTopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
