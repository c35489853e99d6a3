/*
 * Purpose of ring and spiral reminders; unset reads as NEW.
 */
package dradario

enum class ReminderPurpose {
    CHECK, NEW
}
