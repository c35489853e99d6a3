package com.gartavio.womancalendar.ui.note.type

import app.analytics2.TagCategory

/**
 * Finds how a note type is shown from its key, which is the key of its tag category.
 */
object NoteTypeMapper {

    /**
     * Null for a key that names no tag category (text, basal temperature, weight).
     */
    @JvmStatic
    fun map(noteType: String): NoteIconInfo? =
        TagCategory.values().firstOrNull { it.key == noteType }?.let(::NoteIconInfo)
}
