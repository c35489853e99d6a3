package ru.evtatia.sdk.kassa.payments.ui.color

import androidx.annotation.ColorInt

/**
 * The colours the payment screens are drawn with.
 */
data class ColorScheme(@ColorInt val primaryColor: Int)
