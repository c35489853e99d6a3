/*
 * Selects which kind of story set the viewer opens. It is Serializable so that it can travel as an
 * intent extra, and two variants carry a source or a selection.
 */
package com.gartavio.womancalendar.story.view.viewer.ui

import app.billing.StoryContent as StoriesSelection
import story.StorySource
import java.io.Serializable

sealed class ViewerType : Serializable {
    data object DayInfo : ViewerType()
    data object Category : ViewerType()
    data object LannoZo : ViewerType()
    data object SinglePromoLocal : ViewerType()
    data object SingleById : ViewerType()
    data class SelfCare(val source: StorySource): ViewerType()
    data class MultipleById(val selection: StoriesSelection): ViewerType()
}
