package app.cycle.card

import dn0.g_2

interface CycleCardStore {
    fun observeCards(): g_2<List<CycleCardEntity>>

    suspend fun loadCards(): List<CycleCardEntity>

    suspend fun insertCards(cards: List<CycleCardEntity>)

    suspend fun clearCards()

    /**
     * Clear and insert are separate calls, so if insertCards fails the old cards are already gone.
     */
    suspend fun replaceCards(cards: List<CycleCardEntity>) {
        clearCards()
        insertCards(cards)
    }
}
