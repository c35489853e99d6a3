/*
 * Names fixed sets of story UUID strings as serializable singletons, plus a Custom case that wraps
 * one story id. Each case passes its list to the shared uuids property, whose type matches the
 * uuids parameter of StoryRepository.loadStories and getStoriesByUUIDs.
 */
package app.billing

import app.common.StoryId
import java.io.Serializable

sealed class StoryContent(open val uuids: List<String>) : Serializable {
    /**
     * As data objects, these get a toString equal to the object name, and their equals is a type
     * check, so a deserialized copy still compares equal.
     */
    data object Lifestyle : StoryContent(
        listOf(
            "b2d1b7ec-f045-4bba-9424-5ccc52f113f3"
        )
    )

    data object RalreLio : StoryContent(
        listOf(
            "fb030392-f1b1-4bff-8b18-9949aec12932",
            "5fceac18-a4b8-4257-af8a-74b77b75f167",
            "8c97e7af-51be-4a67-9bca-50be674a40d2",
            "64bfa506-b5f1-4374-bcb0-477486f54b61",
            "ae739127-b2d1-4493-9c22-42d0d05745e2"
        )
    )

    data object ConceptionContent : StoryContent(
        listOf(
            "85838dec-17f3-4980-a985-43219b4c48d8",
            "20797401-5337-4609-bf66-0ad072d1939f",
            "b5ad58f0-fab1-4484-afd3-3b3ec71f29f1",
            "915cdf17-7692-4e3b-819e-0e648439c33b"
        )
    )
    data object ConceptionContentTabs : StoryContent(
        listOf(
            "76277a06-aafa-4602-8c98-97139a1a0fc4",
            "d05212a9-da5a-4d28-a11a-e45616ba04ac",
            "c26104ae-b31a-45c6-a129-ed29cecc0bf7"
        )
    )
    /**
     * The single uuid is whatever text StoryId.toString produces.
     */
    data class Custom(val storyId: StoryId) : StoryContent(listOf(storyId.toString()))

}
