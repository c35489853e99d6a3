/*
 * Enumerates two notification actions: sending one, or planning an exact one.
 */
package notification

enum class NotificationAction {
    SEND_NOTIFICATION,
    PLAN_EXACT_NOTIFICATION,
}
