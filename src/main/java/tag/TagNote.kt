package tag

/**
 * A tag note of a day, as the older symptom list names it.
 */
typealias TagNote = app.analytics2.TagEntity
