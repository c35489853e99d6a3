/*
 * Restore outcomes, matched by constant name against the backup_action intent extra.
 */
package backup

enum class RestoreResult {
    RESTORE_SUCCESS, RESTORE_FAILED
}
