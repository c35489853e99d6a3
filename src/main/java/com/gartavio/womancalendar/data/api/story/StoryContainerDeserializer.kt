/*
 * Gson adapter that maps the StoryContainer hierarchy to and from JSON by choosing one of five
 * concrete classes. On reading, a "type" string selects the class. On writing, the runtime subtype
 * selects it. Either way, the work is handed back to the Gson context with that concrete Type. The
 * Type values are built once per adapter instance and shared by both directions.
 */
package com.gartavio.womancalendar.data.api.story

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class StoryContainerDeserializer : JsonDeserializer<StoryContainer>, JsonSerializer<StoryContainer> {

    private val appContainerType = TypeToken.get(StoryContainer.App::class.java).type
    private val bulletContainerType =
        TypeToken.get(StoryContainer.Bullet::class.java).type
    private val numberedContainerType =
        TypeToken.get(StoryContainer.Number::class.java).type
    private val spacerContainerType =
        TypeToken.get(StoryContainer.Spacer::class.java).type
    private val textContainerType = TypeToken.get(StoryContainer.Text::class.java).type

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): StoryContainer {
        // A missing "type" gives null and ends in the exception below, and input that is not a
        // JSON object makes asJsonObject throw.
        val type = json.asJsonObject.get("type")?.asString
        val targetType = when (type) {
            "app" -> appContainerType
            "bullet" -> bulletContainerType
            "numbered" -> numberedContainerType
            "spacer" -> spacerContainerType
            "text" -> textContainerType
            else -> throw JsonParseException("Unknown story container")
        }
        // Deserializing into the concrete class, not StoryContainer, routes the whole object,
        // including its "type" field, to that class's own mapping.
        return context.deserialize(json, targetType)
    }

    override fun serialize(
        src: StoryContainer,
        typeOfSrc: Type,
        context: JsonSerializationContext,
    ): JsonElement {
        // Because this when is an expression with no else, the compiler requires a branch for
        // every StoryContainer subtype, so adding a subtype means adding its Type here.
        val targetType = when (src) {
            is StoryContainer.App -> appContainerType
            is StoryContainer.Bullet -> bulletContainerType
            is StoryContainer.Number -> numberedContainerType
            is StoryContainer.Spacer -> spacerContainerType
            is StoryContainer.Text -> textContainerType
        }
        return context.serialize(src, targetType)
    }
}
