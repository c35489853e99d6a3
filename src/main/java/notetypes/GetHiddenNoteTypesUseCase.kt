package notetypes

/**
 * The trackable note types that the user's ordered list leaves out.
 */
typealias GetHiddenNoteTypesUseCase = app.domain.notetypes.GetUnorderedNoteTypesUseCase
