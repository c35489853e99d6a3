/*
 * Records a "Stories Page" event whose only added parameter is the required "Source".
 */
package app.analytics.events

import analytics.SimpleEvent

class StoriesPageEvent(source: String) : SimpleEvent("Stories Page") {
    init {
        param("Source", source)
    }

    companion object
}
