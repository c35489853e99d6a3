/*
 * Maps each entry point to the display name sent to analytics.
 */
package analytics2

enum class EntrySource(val analyticsName: String) {
    BANNER("Banner"),
    NOTIFICATION("Notification"),
    DIALOGS("Entry Dialogs"),
    SELF_CARE("SelfCare"),
}
