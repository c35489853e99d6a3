/*
 * Abstracts storage of cached card entities behind an observable flow, a one-shot load, inserts
 * and clearing.
 */
package app.cycle.card

import kotlinx.coroutines.flow.Flow

interface CycleCardStore {
    fun observeCards(): Flow<List<CycleCardEntity>>

    suspend fun loadCards(): List<CycleCardEntity>

    suspend fun insertCards(cards: List<CycleCardEntity>)

    suspend fun clearCards()

    /**
     * Clears first, then inserts; nothing here wraps the two calls in one transaction.
     */
    suspend fun replaceCards(cards: List<CycleCardEntity>) {
        clearCards()
        insertCards(cards)
    }
}
