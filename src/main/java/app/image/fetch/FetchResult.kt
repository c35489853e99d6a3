package app.image.fetch

/**
 * The result of a fetch.
 */
interface FetchResult
