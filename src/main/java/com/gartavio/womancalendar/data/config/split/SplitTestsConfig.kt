/*
 * Turns the experiment JSON string into a list of name and isOnline pairs using Gson.
 */
package com.gartavio.womancalendar.data.config.split

import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

object SplitTestsConfig {

    private val gson = GsonBuilder().create()

    fun parse(json: String?): List<JsonSplitTests> {
        // Null or empty input returns an empty list without calling Gson, while malformed JSON
        // makes Gson throw to the caller.
        return if (json.isNullOrEmpty()) emptyList()
        else gson.fromJson(json, object : TypeToken<List<JsonSplitTests?>>() {}.type)
    }

    /**
     * Field names match the JSON keys "name" and "isOnline".
     */
    data class JsonSplitTests(
            @SerializedName("name")
            @Expose
            val name: String,
            @SerializedName("isOnline")
            @Expose
            val isOnline: Boolean
    )
}
