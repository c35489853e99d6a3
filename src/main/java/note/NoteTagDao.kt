package note

import androidx.room.Dao

/**
 * Declared by AppDatabase (getNoteTagDao); nothing in the app calls it yet, so it has no queries.
 */
@Dao
interface NoteTagDao
