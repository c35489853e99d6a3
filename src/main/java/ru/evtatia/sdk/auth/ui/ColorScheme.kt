package ru.evtatia.sdk.auth.ui

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.toArgb

/**
 * The colours of the SDK's older (View) rows, taken from the scheme that AppTheme opens (Material 3,
 * dark when the system is) with the roles of the Compose round icon (AppColors.theme.palette): its
 * background behind the image and the image's tint.
 */
internal object ColorScheme {

    /**
     * The round mask behind a row's left image: the palette's background (primaryContainer).
     */
    fun backgroundStateList(context: Context): ColorStateList =
        ColorStateList.valueOf(scheme(context.resources.configuration).primaryContainer.toArgb())

    /**
     * The tint of a row's left image on that mask: the palette's onBackground (onPrimaryContainer),
     * after the system's dark or light setting.
     */
    val thirdAccentColor: Int?
        get() = scheme(Resources.getSystem().configuration).onPrimaryContainer.toArgb()

    private fun scheme(configuration: Configuration) =
        if (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
            darkColorScheme()
        } else {
            lightColorScheme()
        }
}
