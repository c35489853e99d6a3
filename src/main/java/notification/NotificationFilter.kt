/*
 * Four filter levels, each carrying a readable label in analyticsName.
 */
package notification

enum class NotificationFilter(val analyticsName: String) {
    NONE("None"),
    COMMON("Common"),
    EXACT("Exact Time"),
    ALL("All");
}
