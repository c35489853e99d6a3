/*
 * Gson adapter for Story that uses an envelope of a "type" discriminator plus a "data" object.
 * deserialize reads "type" to pick RemoteStory or RemoteWidget and maps only the inner "data".
 * serialize builds the same envelope from the runtime subtype. For example, a RemoteWidget is
 * written as {"type":"widget","data":{...}}, and that same JSON is read back through the "widget"
 * branch.
 */
package com.gartavio.womancalendar.data.api.story

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class StoryDeserializer : JsonDeserializer<Story>, JsonSerializer<Story> {

    private val storyType = TypeToken.get(Story.RemoteStory::class.java).type
    private val widgetType = TypeToken.get(Story.RemoteWidget::class.java).type

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): Story {
        val jsonObject = json.asJsonObject
        // A missing "type" gives null, which falls to the exception below.
        val type = jsonObject.get("type")?.asString

        val targetType = when (type) {
            "story" -> storyType
            "widget" -> widgetType
            else -> throw JsonParseException("Unknown story type")
        }

        // Only the "data" member is mapped, so the outer "type" field never reaches the concrete
        // class.
        return context.deserialize(jsonObject["data"], targetType)
    }

    override fun serialize(
        src: Story,
        typeOfSrc: Type,
        context: JsonSerializationContext,
    ): JsonElement {
        val jsonObject = JsonObject()

        when (src) {
            is Story.RemoteStory -> {
                jsonObject.addProperty("type", "story")
                // Serializing without a Type uses the runtime class of src, so "data" holds the
                // concrete story's fields.
                jsonObject.add("data", context.serialize(src))
            }

            is Story.RemoteWidget -> {
                jsonObject.addProperty("type", "widget")
                jsonObject.add("data", context.serialize(src))
            }
        }

        return jsonObject
    }
}
