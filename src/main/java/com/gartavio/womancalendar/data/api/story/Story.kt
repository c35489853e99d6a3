/*
 * Describes the JSON shapes of story feed entries as Gson-mapped Kotlin types: a full story with
 * its items, preview and styling, or a widget known only by a key. Both implement the sealed Story
 * interface, so a when over Story must handle exactly these two cases.
 */
package com.gartavio.womancalendar.data.api.story

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import story2.RemoteStoryItem
import story2.RemoteStoryPreview

sealed interface Story {

    companion object {

        const val KEY_TYPE = "type"
        const val KEY_DATA = "data"

    }

    /**
     * Kotlin names differ from some JSON keys, e.g. analyticsId reads "analytics_identifier". Only
     * coverUri and tags are typed nullable, but Gson fills fields reflectively, so an absent key
     * can still leave another property null at runtime.
     */
    data class RemoteStory(
        @Expose
        @SerializedName(value = "id")
        val id: String,

        @Expose
        @SerializedName(value = "title")
        val title: String,

        @Expose
        @SerializedName(value = "title_color")
        val titleColor: String,

        @Expose
        @SerializedName(value = "background_color")
        val backgroundColor: String,

        @Expose
        @SerializedName(value = "cover_uri")
        val coverUri: String?,

        @Expose
        @SerializedName(value = "analytics_identifier")
        val analyticsId: String,

        @Expose
        @SerializedName(value = "read_status")
        val readStatus: Boolean,

        @Expose
        @SerializedName(value = "items")
        val items: List<RemoteStoryItem>,

        @Expose
        @SerializedName(value = "tags")
        val tags: List<String>?,

        @Expose
        @SerializedName(value = "is_free")
        val isFree: Boolean,

        @Expose
        @SerializedName(value = "preview")
        val preview: RemoteStoryPreview

    ) : Story

    data class RemoteWidget(
        @Expose
        @SerializedName(value = "key")
        val key: String,

        @Expose
        @SerializedName(value = "is_free")
        val isFree: Boolean

    ) : Story
}
