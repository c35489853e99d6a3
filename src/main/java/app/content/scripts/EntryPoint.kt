/*
 * Places a script can be entered from, each with the label reported to analytics.
 */
package app.content.scripts

enum class EntryPoint(val analyticsName: String) {
    BANNER("Banner"),
    NOTIFICATION("Notification"),
    DIALOGS("Entry Dialogs")
}
