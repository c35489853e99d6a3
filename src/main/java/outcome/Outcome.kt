package outcome

/**
 * The result of an image request, as coil gives it: [Success] or [Failure].
 */
typealias Outcome = coil3.request.ImageResult

typealias Success = coil3.request.SuccessResult

typealias Failure = coil3.request.ErrorResult
