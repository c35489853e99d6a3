package tag

/**
 * A tag that a note can carry, as the older symptom list names it.
 */
typealias Tag = app.analytics2.Tag
