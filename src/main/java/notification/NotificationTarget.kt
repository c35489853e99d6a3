/*
 * Enumerates two notification targets, ALERT and SETTINGS, with no extra data.
 */
package notification

enum class NotificationTarget {
    ALERT,

    SETTINGS,
}
