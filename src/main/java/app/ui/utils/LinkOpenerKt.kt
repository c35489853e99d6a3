/*
 * Opens a link with an ACTION_VIEW intent, optionally marked browsable and with caller-given
 * flags. When no activity can handle it, the failure message goes to the callback and a short
 * toast shows the error string.
 */
package app.ui.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.annotation.StringRes
import com.gartavio.womancalendar.R

fun Context.openLink(
    link: String,
    @StringRes errorStringRes: Int = R.string.play_market_utils_error,
    isBrowasable: Boolean = false,
    flags: Int? = null,
    onLaunchFailed: (String?) -> Unit = ::ignoreLaunchError
) {
    val uri = Uri.parse(link)
    val intent = Intent(Intent.ACTION_VIEW, uri)
    if (isBrowasable) intent.addCategory(Intent.CATEGORY_BROWSABLE)
    // Assigning flags replaces all existing intent flags rather than adding to them.
    flags?.let { intent.flags = it }

    try {
        // Only ActivityNotFoundException is caught; any other exception propagates to the caller.
        startActivity(intent)
    } catch (exception: ActivityNotFoundException) {
        onLaunchFailed(exception.message)
        Toast.makeText(this, errorStringRes, Toast.LENGTH_SHORT).show()
    }
}

/**
 * Default callback that discards the message.
 */
private fun ignoreLaunchError(message: String?) = Unit
