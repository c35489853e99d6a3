package cycle.decode

import kotlinx.coroutines.flow.Flow

interface IxneNexRepository {
    /**
     * Only this member does not suspend, so it can be called outside a coroutine.
     */
    fun observeCards(): Flow<List<IxneNexCard>>
    suspend fun loadCards(): List<IxneNexCard>
    suspend fun refresh()
}
