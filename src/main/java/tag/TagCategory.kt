package tag

/**
 * The category of a tag, as the older symptom list names it.
 */
typealias TagCategory = app.analytics2.TagCategory
