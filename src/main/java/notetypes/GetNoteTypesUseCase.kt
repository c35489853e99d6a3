package notetypes

/**
 * The note types to list for a day of the cycle, in the user's order, with menstrual flow where the day calls for it.
 */
typealias GetNoteTypesUseCase = app.domain.notetypes.GetNoteTypesWithMenstrualFlowUseCase
