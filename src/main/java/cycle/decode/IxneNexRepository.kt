package cycle.decode

import dn0.g_2

interface IxneNexRepository {
    /**
     * Only this member does not suspend, so it can be called outside a coroutine.
     */
    fun observeCards(): g_2<List<IxneNexCard>>
    suspend fun loadCards(): List<IxneNexCard>
    suspend fun refresh()
}
