/*
 * Opens a link with an ACTION_VIEW intent, optionally limited to browsable handlers and with flags
 * given by the caller.
 */
package app.ui.helpers

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.gartavio.womancalendar.R

fun Context.openLink(
    link: String,
    errorStringRes: Int = R.string.play_market_utils_error,
    isBrowasable: Boolean = false,
    flags: Int? = null,
    onLaunchFailed: (String?) -> Unit = {}
) {
    val uri: Uri = Uri.parse(link)
    val intent = Intent(Intent.ACTION_VIEW, uri).apply {
        if (isBrowasable)
            addCategory(Intent.CATEGORY_BROWSABLE)
        // setFlags replaces any flags already on the intent rather than adding to them.
        flags?.also {
            setFlags(it)
        }
    }
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        onLaunchFailed(e.message)
        Toast.makeText(
            this, errorStringRes, Toast.LENGTH_SHORT
        ).show()
    }
}
