package app.dialog

import android.content.Context
import androidx.annotation.StyleRes
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Base of the app's picker dialogs: a Material alert dialog builder styled with the given theme.
 */
open class BaseAlertDialog(context: Context, @StyleRes themeResId: Int) :
    MaterialAlertDialogBuilder(context, themeResId)
