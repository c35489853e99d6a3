package ru.evtatia.sdk.gui.utils.extensions

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

/**
 * The drawable, mutated so that other users of the same resource keep their colours, tinted with
 * [colors].
 */
fun Drawable.tint(colors: ColorStateList): Drawable =
    DrawableCompat.wrap(mutate()).also { DrawableCompat.setTintList(it, colors) }

/**
 * The drawable, mutated so that other users of the same resource keep their colours, tinted with
 * [color].
 */
fun Drawable.tint(@ColorInt color: Int): Drawable =
    DrawableCompat.wrap(mutate()).also { DrawableCompat.setTint(it, color) }
