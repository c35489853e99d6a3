package interactor

/**
 * Marks a story read in the local story store.
 */
typealias MarkLocalStoryAsReadUseCase = storyusecase.MarkLocalStoryAsReadUseCase
