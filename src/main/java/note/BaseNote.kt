package note

/**
 * One logged note of a day (tags, text, basal temperature, weight) as the older symptom list names it.
 */
typealias BaseNote = notes.Note
