package dradario

/**
 * The "Patch" method's reminder (see reminder3.ReminderMapper).
 */
class PatchReminder : BaseReminder()
