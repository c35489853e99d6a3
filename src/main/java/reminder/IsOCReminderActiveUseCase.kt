package reminder

/**
 * Whether a pill (oral contraceptive) reminder is active.
 */
typealias IsOCReminderActiveUseCase = app.reminder2.IsOCReminderActiveUseCase
