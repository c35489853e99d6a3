/*
 * Source of decode cards: a live stream, a one-time load, and refresh.
 */
package cycle.decode

import kotlinx.coroutines.flow.Flow

interface CycleDecodeRepository {
    fun observeCards(): Flow<List<CycleDecodeCard>>
    suspend fun loadCards(): List<CycleDecodeCard>
    suspend fun refresh()
}
