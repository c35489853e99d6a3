/*
 * Enumerates two notification destinations, alert and settings.
 */
package app.notification

enum class NotificationDestination {
    ALERT,
    SETTINGS,
}
