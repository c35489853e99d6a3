/*
 * Keeps cycle decode cards in a local store and a volatile in-memory list, and fills the store
 * from the remote journey. refresh asks isSyncNeeded whether to fetch. It then parses and
 * deduplicates the items, checks that the set is complete, replaces the stored cards and records
 * the locale and sync time. loadCards and observeCards read the store and refill the memory list,
 * which refresh clears after each replace.
 */
package app.cycle.card

import app.session3.SdkSession
import app.cycle3.CyclePhase
import app.cycle3.FollicularSubPhase
import app.cycle3.LutealPhase
import cycle.decode.CycleDecodeCard
import cycle.decode.CycleDecodeRepository
import cycle.decode.Topic
import data.network.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import storage.Storage
import java.util.concurrent.TimeUnit

/**
 * Reads cached cycle cards and synchronizes remote journey content into the local database.
 */
class CycleDecodeCardRepositoryImpl(
    private val apiService: ApiService,
    private val dao: CycleCardStore,
    private val mapper: CycleCardMapper,
    private val parser: CycleCardParser,
    private val keyValueStorage: Storage,
    private val installationService: SdkSession,
) : CycleDecodeRepository {

    /**
     * Shared by all three public methods across IO threads; null means the store has not been read
     * since the last replace.
     */
    @Volatile
    private var cachedCards: List<CycleDecodeCard>? = null

    /**
     * Returns memory-cached cards when available, otherwise loads them from the local store.
     */
    override suspend fun loadCards(): List<CycleDecodeCard> {
        val cached = cachedCards
        if (cached != null) return cached
        return withContext(Dispatchers.IO) {
            val cards = dao.loadCards().mapNotNull(mapper::toDomain)
            cachedCards = cards
            cards
        }
    }

    /**
     * Refreshes journey content for the current locale when a sync is needed and stores the full card set.
     */
    override suspend fun refresh() {
        withContext(Dispatchers.IO) {
            // Null when no locale is reported; it is then compared and saved as null.
            val currentLocale = installationService.locales.firstOrNull()?.toLanguageTag()
            if (!isSyncNeeded(currentLocale)) return@withContext

            // execute blocks the calling thread, which is why refresh runs on the IO dispatcher; a
            // missing body or journey key throws.
            val response = apiService.getJourneys(JOURNEY_KEY, currentLocale).execute()
            val briveNia = response.body()?.get(JOURNEY_KEY)
                ?: error("Journey not found")
            // Null items and items the parser rejects are skipped, and for a repeated phase, day
            // and tab only the first card is kept.
            val cards = briveNia.list
                .orEmpty()
                .mapNotNull { it.item }
                .mapNotNull(parser::parse)
                .distinctBy { Triple(it.phase, it.day, it.tab) }
            // A failure here throws before the store, locale or sync time change, so the next
            // refresh tries again.
            check(isJourneyComplete(cards)) {
                "Journey is incomplete: ${cards.size} cards"
            }
            dao.replaceCards(cards)
            // Cleared after the replace so the next loadCards reads the new rows; the locale and
            // time are saved only once the replace has succeeded.
            cachedCards = null
            keyValueStorage.putString2(CARDS_LOCALE_KEY, currentLocale)
            keyValueStorage.putLong2(CARDS_SYNC_TIME_KEY, System.currentTimeMillis())
        }
    }

    /**
     * Observes stored card updates and mirrors the latest mapped value in memory.
     */
    override fun observeCards(): Flow<List<CycleDecodeCard>> {
        return dao.observeCards()
            .map { entities ->
                val cards = entities.mapNotNull(mapper::toDomain)
                // Each emission also refreshes the memory list, so loadCards can return it without
                // reading the store.
                cachedCards = cards
                cards
            }
            .flowOn(Dispatchers.IO)
    }

    /**
     * Determines whether content must be fetched from network again.
     */
    private suspend fun isSyncNeeded(
        currentLocale: String?,
    ): Boolean {
        val savedLocale = keyValueStorage.getValue(CARDS_LOCALE_KEY, null)
        if (savedLocale != currentLocale) return true

        val lastSyncTime = keyValueStorage.getLong(CARDS_SYNC_TIME_KEY, 0L)
        val elapsed = System.currentTimeMillis() - lastSyncTime
        // A negative elapsed time, as after the clock moves back, also forces a sync, and with no
        // saved time the default 0 puts elapsed far past a day. For example, 25 hours is
        // 90,000,000 ms, which is beyond 86,400,000.
        if (elapsed !in 0 until SYNC_INTERVAL_MS) {
            return true
        }
        // Even a recent sync in the same locale fetches again when no cards can be read.
        return loadCards().isEmpty()
    }

    // Every required card type must have, for each day from 1 to its last day, exactly the full set of topic tabs.
    private fun isJourneyComplete(cards: List<CycleCardEntity>): Boolean {
        val requiredContentKeys = Topic.entries.map(Topic::contentKey).toSet()
        val cardsByPhase = cards.groupBy(CycleCardEntity::phase)

        return REQUIRED_CARD_TYPES.all { type ->
            val phaseCards = cardsByPhase[type] ?: return@all false
            val cardsByDay = phaseCards.groupBy(CycleCardEntity::day, CycleCardEntity::tab)
            // groupBy yields only non-empty groups, so max always finds a key. With days 1 and 3
            // holding all tabs, day 2 maps to null and the check fails; days below 1 are never
            // checked.
            val lastDay = cardsByDay.keys.max()

            (1..lastDay).all { day ->
                cardsByDay[day]?.toSet() == requiredContentKeys
            }
        }
    }

    private companion object {
        const val JOURNEY_KEY = "clover_cycle_decode"
        const val CARDS_LOCALE_KEY = "cycle_decode.cards_locale"
        const val CARDS_SYNC_TIME_KEY = "cycle_decode.cards_sync_time"
        val SYNC_INTERVAL_MS: Long = TimeUnit.DAYS.toMillis(1)

        val REQUIRED_CARD_TYPES = listOf(
            CyclePhase.MenstruationPhase.key,
            FollicularSubPhase.LowFollicularSubPhase.key,
            FollicularSubPhase.HighFollicularSubPhase.key,
            CyclePhase.OvulationPhase.key,
            LutealPhase.HighLuteal.key,
            LutealPhase.LowLuteal.key,
            LutealPhase.LateLuteal.key,
        )
    }
}
