package entity

/**
 * A day's text note as the note views show it: its text, and the text as its list of notes (one note, or none
 * when there is no text).
 */
class TextNoteEntity(private val text: String?) {

    /**
     * The note's text, or the given fallback when the note has no text.
     */
    fun getText(fallback: String?): String? = if (text.isNullOrEmpty()) fallback else text

    fun getNotes(): List<String> = if (text.isNullOrEmpty()) emptyList() else listOf(text)
}
