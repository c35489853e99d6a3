/*
 * Reasons the task form can warn: missing name, missing icon, failed save.
 */
package app.createtask

enum class WarningType {
    EMPTY_NAME,
    EMPTY_ICON,
    SAVE_ERROR,
}
