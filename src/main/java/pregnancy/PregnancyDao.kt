package pregnancy

import androidx.room.Dao

/**
 * Declared by AppDatabase (getPregnancyDao); nothing in the app calls it yet, so it has no queries.
 */
@Dao
interface PregnancyDao
