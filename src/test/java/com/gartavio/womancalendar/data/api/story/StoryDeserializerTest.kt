/*
 * Checks the custom Gson deserializers for story feed items and story page containers, registered
 * on a Gson that maps only @Expose fields. A widget survives a toJson/fromJson round trip. A page
 * of text and spacer containers is built according to each item's type field. An unknown type in
 * either list makes the whole parse throw JsonParseException.
 */
package com.gartavio.womancalendar.data.api.story

import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class StoryDeserializerTest {

    // Registered as the app's API client registers them (NetworkModule).
    private val gson = GsonBuilder()
        .registerTypeAdapter(Story::class.java, StoryDeserializer())
        .registerTypeAdapter(StoryContainer::class.java, StoryContainerDeserializer())
        .excludeFieldsWithoutExposeAnnotation()
        .create()

    /**
     * The TypeTokens keep the List element type at runtime, so Gson applies the registered
     * adapters to each element.
     */
    private val stories = object : TypeToken<List<Story>>() {}.type
    private val containers = object : TypeToken<List<StoryContainer>>() {}.type

    @Test
    fun storyFeedAndPageContentArePickedByTheirTypeAndUnknownTypesFailTheParse() {
        val widget = Story.RemoteWidget("cycle_day", isFree = true)
        val json = gson.toJson(listOf<Story>(widget), stories)
        assertEquals(listOf<Story>(widget), gson.fromJson<List<Story>>(json, stories))

        val page = gson.fromJson<List<StoryContainer>>(
            """[{"type":"text","style":"h1","horizontal_alignment":"start","text_color":"#000","text":"Hi"},
                {"type":"spacer","preset":"m"}]""",
            containers
        )
        // The JSON gives no value for the text container's fifth constructor argument, and the
        // test expects it as null.
        assertEquals(
            listOf(StoryContainer.Text("text", "h1", "start", "#000", null, "Hi"), StoryContainer.Spacer("spacer", "m")),
            page
        )

        // A story type with no mapping fails the whole list rather than being skipped.
        assertThrows(JsonParseException::class.java) {
            gson.fromJson<List<Story>>("""[{"type":"video","data":{}}]""", stories)
        }
        assertThrows(JsonParseException::class.java) {
            gson.fromJson<List<StoryContainer>>("""[{"type":"gif"}]""", containers)
        }
    }
}
