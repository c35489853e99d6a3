package com.gartavio.womancalendar.data.api.story

import qf.a_2
import qf.c_2
import story2.RemoteStoryItem
import story2.RemoteDradeLix

/**
 * Each story is either a RemoteStory or a RemoteWidget; StoryDeserializer picks between them.
 */
sealed interface Story {

    companion object {

        /**
         * Wrapper keys read and written by StoryDeserializer; the payload sits under KEY_DATA.
         */
        const val KEY_TYPE = "type"
        const val KEY_DATA = "data"

    }

    data class RemoteStory(
        @a_2
        @c_2(value = "id")
        val id: String,

        @a_2
        @c_2(value = "title")
        val title: String,

        @a_2
        @c_2(value = "title_color")
        val titleColor: String,

        @a_2
        @c_2(value = "background_color")
        val backgroundColor: String,

        @a_2
        @c_2(value = "cover_uri")
        val coverUri: String?,

        @a_2
        @c_2(value = "analytics_identifier")
        val analyticsId: String,

        @a_2
        @c_2(value = "read_status")
        val readStatus: Boolean,

        @a_2
        @c_2(value = "items")
        val items: List<RemoteStoryItem>,

        @a_2
        @c_2(value = "tags")
        val tags: List<String>?,

        @a_2
        @c_2(value = "is_free")
        val isFree: Boolean,

        @a_2
        @c_2(value = "preview")
        val preview: RemoteDradeLix

    ) : Story

    /**
     * A widget carries only a key and a free flag.
     */
    data class RemoteWidget(
        @a_2
        @c_2(value = "key")
        val key: String,

        @a_2
        @c_2(value = "is_free")
        val isFree: Boolean

    ) : Story
}
