package app.ui.helpers

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.gartavio.womancalendar.R

object PlayStoreLauncher {

    /**
     * Last step of the chain: no package restriction, so any app able to view the URI may handle
     * it.
     */
    private fun openUri(ctx: Context, uri: Uri) {
        try {
            ctx.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            showPlayMarketError(ctx)
        } catch (e: SecurityException) {
            e.printStackTrace()
            showPlayMarketError(ctx)
        }
    }

    private fun showPlayMarketError(ctx: Context) {
        Toast.makeText(ctx, R.string.play_market_utils_error, Toast.LENGTH_SHORT).show()
    }

    /**
     * A missing Play Store app falls back to a generic viewer. A SecurityException skips that
     * fallback and shows the error toast at once.
     */
    fun openLink(context: Context, link: String) {
        val uri = Uri.parse(link)
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri).setPackage("com.android.vending"))
        } catch (e: ActivityNotFoundException) {
            openUri(context, uri)
        } catch (e: SecurityException) {
            e.printStackTrace()
            showPlayMarketError(context)
        }
    }

    /**
     * The package name comes from the running context, so the page opened is always this app's own
     * listing.
     */
    fun openAppPage(context: Context) {
        val appPackageName = context.packageName
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                ).setPackage("com.android.vending")
            )
        } catch (e: ActivityNotFoundException) {
            openLink(context, "http://play.google.com/store/apps/details?id=$appPackageName")
        } catch (e: SecurityException) {
            e.printStackTrace()
            showPlayMarketError(context)
        }
    }
}
