package c8

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Material's alert dialog builder with a theme overlay (obfuscated name).
 */
class ThemedAlertDialogBuilder(context: Context, themeResId: Int) :
    MaterialAlertDialogBuilder(context, themeResId)
