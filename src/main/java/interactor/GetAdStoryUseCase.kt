package interactor

/**
 * Reads the story of the given id from the stored stories; the ad story presenter casts it to the ad
 * story (a story of another kind fails there). No stored story of that id fails the Single.
 */
typealias GetAdStoryUseCase = storyusecase.GetArticleStoryUseCase
