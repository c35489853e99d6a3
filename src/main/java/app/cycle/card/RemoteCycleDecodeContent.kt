/*
 * Gson model of one remote cycle decode item: a cycle day with a title, intro, key points,
 * strength and important texts, plus a titled list of super powers, each with a name and an
 * integer value. Every field is nullable, since Gson leaves fields that are missing from the JSON
 * null.
 */
package app.cycle.card

import com.google.gson.annotations.SerializedName

data class RemoteCycleDecodeContent(
    @SerializedName("cycle_day")
    val cycleDay: CycleDay?,
) {
    data class CycleDay(
        @SerializedName("title")
        val title: String?,
        @SerializedName("intro")
        val intro: String?,
        @SerializedName("key_points")
        val keyPoints: List<String>?,
        @SerializedName("super_powers")
        val superPowers: SuperPowers?,
        @SerializedName("strength")
        val strength: String?,
        @SerializedName("important")
        val important: String?,
    )

    data class SuperPowers(
        @SerializedName("title")
        val title: String?,
        @SerializedName("items")
        val items: List<SuperPower>?,
    )

    data class SuperPower(
        @SerializedName("name")
        val name: String?,
        @SerializedName("value")
        val value: Int?,
    )
}
