/*
 * Forwards a link string to the activity's openLink extension function.
 */
package cycle.summary

import android.app.Activity

import app.ui.utils.openLink

class LinkOpener(private val activity: Activity) {
    fun openLink(link: String) {
        activity.openLink(link)
    }
}
