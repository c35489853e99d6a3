/*
 * Opens Google Play pages through a chain of fallbacks. openStore first tries a market URI pinned
 * to the Play Store app, then hands the web URL to openLink. openLink again tries the Play Store
 * app, then lets openUri offer the link to any handler, such as a browser. Only when nothing can
 * handle the intent, or a SecurityException occurs, does the user see a short error toast.
 */
package app.ui.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import androidx.core.net.toUri

import com.gartavio.womancalendar.R

object PlayStoreOpener {

    private const val GOOGLE_PLAY_MARKET_PACKAGE_NAME = "com.android.vending"

    private fun openUri(context: Context, uri: Uri) {
        try {
            // No package is set, so any app that can view the URI may open it; this is the last
            // step before the error toast.
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (notFound: ActivityNotFoundException) {
            showError(context)
        } catch (security: SecurityException) {
            security.printStackTrace()
            showError(context)
        }
    }

    private fun showError(context: Context) {
        Toast.makeText(context, R.string.play_market_utils_error, Toast.LENGTH_SHORT).show()
    }

    fun openLink(context: Context, link: String) {
        val uri = link.toUri()
        try {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, uri)
                    .setPackage(GOOGLE_PLAY_MARKET_PACKAGE_NAME)
            )
        } catch (notFound: ActivityNotFoundException) {
            openUri(context, uri)
        } catch (security: SecurityException) {
            security.printStackTrace()
            showError(context)
        }
    }

    fun openStore(context: Context) {
        val packageName = context.packageName

        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    "market://details?id=$packageName".toUri()
                ).setPackage(GOOGLE_PLAY_MARKET_PACKAGE_NAME)
            )
        } catch (notFound: ActivityNotFoundException) {
            openLink(context, "http://play.google.com/store/apps/details?id=$packageName")
        } catch (security: SecurityException) {
            security.printStackTrace()
            showError(context)
        }
    }
}
