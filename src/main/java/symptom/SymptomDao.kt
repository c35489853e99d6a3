package symptom

import androidx.room.Dao

/**
 * Declared by AppDatabase (getSymptomDao); nothing in the app calls it yet, so it has no queries.
 */
@Dao
interface SymptomDao
