package com.gartavio.womancalendar.dayinfo.note.ui

/**
 * How TagListView shows its note: in the default mode the tags can be edited.
 */
enum class NoteListMode(val isReadOnly: Boolean) {
    DEFAULT(false)
}
