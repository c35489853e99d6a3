/*
 * Four kinds of note, declared as a plain enum that carries no data.
 */
package app.notes.kind

enum class NoteKind {
    TRANSFER,
    DRAW,
    SYMPTOMS,
    COPYING_NOTES,
}
