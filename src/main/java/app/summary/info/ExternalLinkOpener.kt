/*
 * Wraps an Activity so callers can open a link through its openLink extension.
 */
package app.summary.info

import android.app.Activity
import app.ui.helpers.openLink

public class ExternalLinkOpener(
    private val activity: Activity
) {
    public fun openLink(link: String) {
        activity.openLink(link)
    }
}
