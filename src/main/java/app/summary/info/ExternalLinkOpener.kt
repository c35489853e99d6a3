package app.summary.info

import android.app.Activity

public class ExternalLinkOpener(
    private val activity: Activity
) {
    /**
     * Uses the held Activity as the context for the shared helper.
     */
    public fun openLink(link: String) {
        app.ui.helpers.openLink(activity, link)
    }
}
