/*
 * Gson-mapped category of remote stories with value equality over title and stories.
 */
package com.gartavio.womancalendar.data.api.story

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RemoteStoryCategory(
    @SerializedName("title")
    @Expose
    val title: String,
    @SerializedName("stories")
    @Expose
    val stories: List<Story.RemoteStory>,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoteStoryCategory) return false

        if (title != other.title) return false
        // List equality compares the stories element by element, in order.
        if (stories != other.stories) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // Combines both fields the same way equals compares them, so equal categories hash alike.
        result = 31 * result + stories.hashCode()
        return result
    }

    override fun toString(): String {
        return "RemoteStoryCategory(" +
                "category=$title, " +
                "stories=$stories" +
                ")"
    }
}
