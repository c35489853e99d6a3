/*
 * Keeps two records per story type in a key-value store: a map under "<keyNamePrefix>.ids" that
 * links cycle/day keys to story ids, and a string list under "<keyNamePrefix>.read_state" that
 * holds the ids saved as read. findStoryId returns the stored id for a cycle day; when none is
 * stored, it creates one and persists it. saveStory appends an id to the read list at most once,
 * and hasStory checks that list. Every method reads the whole value, changes it in memory and
 * writes it back.
 */
package com.gartavio.womancalendar.data.story

import app.billing.StoryCache
import app.billing.StoryType
import app.common.KeyValueStore
import app.common.StoryId
import app.common.ValueMap

class KeyValueStoryRepository(
    private val keyValueStorage: KeyValueStore
) : StoryCache {
    /**
     * For every type the read list is set to an empty list and the id map is removed, so later
     * findStoryId calls create new ids and none of them show as read.
     */
    override fun clear() {
        StoryType.entries.forEach { storyType ->
            keyValueStorage.setStringList(buildReadStateKey(storyType), listOf())
            keyValueStorage.remove(buildIdsKey(storyType))
        }
    }

    override fun findStoryId(
        cycleId: Int,
        dayOfCycle: Int,
        type: StoryType
    ): StoryId {
        // For example, with storyIdPrefix "<p>", cycle 3 and day 5, the lookup key is
        // "<p>cycle_3_day_5".
        val key = buildCycleDayKey(cycleId, dayOfCycle, type)
        val map: ValueMap = keyValueStorage.getMap(buildIdsKey(type)) ?: ValueMap()
        if (!map.containsKey(key)) {
            // A miss goes through createStoryId, which stores the new id, so the next call for the
            // same cycle day returns the same id.
            return createStoryId(cycleId, dayOfCycle, type)
        }
        // This runs only when the key exists but holds no string; the fresh id made here is not
        // written to the store.
        val id = map.getString(key, null) ?: StoryId.newId().toString()
        return StoryId.fromString(id)
    }

    override fun hasStory(storyId: StoryId, type: StoryType): Boolean {
        val stringList = keyValueStorage.getStringList(buildReadStateKey(type), listOf())
        return stringList.contains(storyId.toString())
    }

    /**
     * Reads the list, copies it, adds the id only if it is absent, and writes the whole list back,
     * so saving the same id twice leaves one entry. New ids go at the end.
     */
    override fun saveStory(storyId: StoryId, type: StoryType) {
        val viewedStories = keyValueStorage.getStringList(buildReadStateKey(type), listOf())
        val updatedStories = mutableListOf<String>().apply {
            addAll(viewedStories)
            if (!viewedStories.contains(storyId.toString())) {
                add(storyId.toString())
            }

        }

        keyValueStorage.setStringList(buildReadStateKey(type), updatedStories)
    }

    private fun buildReadStateKey(type: StoryType): String {
        return String.format("%s.read_state", type.keyNamePrefix)
    }

    private fun buildIdsKey(type: StoryType): String {
        return String.format("%s.ids", type.keyNamePrefix)
    }

    private fun buildCycleDayKey(
        cycleId: Int,
        dayOfCycle: Int,
        type: StoryType
    ): String {
        val storyIdPrefix: String = type.storyIdPrefix
        // The same key format is used by findStoryId and createStoryId, so the two always address
        // the same map entry.
        return String.format("%scycle_%s_day_%s", *arrayOf(storyIdPrefix, cycleId.toString(), dayOfCycle.toString()))
    }

    /**
     * Reloads the id map, or starts an empty one if none exists, adds a single entry and writes
     * the whole map back.
     */
    private fun createStoryId(
        cycleId: Int,
        dayOfCycle: Int,
        type: StoryType
    ): StoryId {
        val storyId = StoryId.newId()
        val key = buildIdsKey(type)
        val map: ValueMap = keyValueStorage.getMap(key) ?: ValueMap()
        map.putValue(buildCycleDayKey(cycleId, dayOfCycle, type), storyId.toString())
        keyValueStorage.setMap(key, map)

        return storyId
    }
}
