/*
 * Places that open the About Conception screen, each with its analytics label.
 */
package app.analytics.conception

enum class ConceptionSource(val analyticsName: String) {
    NOTIFICATION("Notification"),
    CARD("Banner About Conception")
}
