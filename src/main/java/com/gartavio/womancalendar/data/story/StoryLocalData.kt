package com.gartavio.womancalendar.data.story

import app.common.KeyValueStore
import app.common.StoryId

/**
 * All read states sit in one string list under one key, matched by the StoryId's string form.
 */
class StoryLocalData(private val keyValueStorage: KeyValueStore) {

    fun clearReadStates() {
        keyValueStorage.setStringList(STORY_READ_STATE_KEY, emptyList())
    }

    fun isRead(storyId: StoryId): Boolean {
        val currentReadStates = keyValueStorage.getStringList(STORY_READ_STATE_KEY, emptyList())
        return currentReadStates.contains(storyId.toString())
    }

    fun markRead(storyId: StoryId) {
        // Appends the id (to a new list while none is stored), then writes the whole list back
        // under the same key.
        val currentReadStates = keyValueStorage.getStringList(STORY_READ_STATE_KEY, mutableListOf())
        currentReadStates.add(storyId.toString())
        keyValueStorage.setStringList(STORY_READ_STATE_KEY, currentReadStates)
    }

    companion object {
        private const val STORY_READ_STATE_KEY = "story.read_state"
    }

}
