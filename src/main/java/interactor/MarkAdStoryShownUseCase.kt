package interactor

// Marks an ad shown by its key (the ad story passes its id): the tree's ad-shown store.
typealias MarkAdStoryShownUseCase = app.ads.MarkAdShownUseCase
