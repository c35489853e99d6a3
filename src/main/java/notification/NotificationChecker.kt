/*
 * A contract of three yes/no checks: allowed, planned and sending.
 */
package notification

interface NotificationChecker {

    fun isAllowed(): Boolean
    fun isPlanned(): Boolean
    fun isSending(): Boolean
}
