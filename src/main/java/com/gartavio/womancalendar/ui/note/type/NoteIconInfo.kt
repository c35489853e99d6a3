package com.gartavio.womancalendar.ui.note.type

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.analytics2.TagCategory
import app.analytics2.TagCategory.Companion.parseTag
import app.symptom.mapping.presentationFor
import tag.TagInfoHelper

/**
 * How a note type is shown on the older analysis card (statistics/analysis/card/ui/EventAnalysisCardView):
 * the icon of its tag category, as the built card shows it, and the title of each of its sub types
 * (the tags of the category).
 */
class NoteIconInfo(private val category: TagCategory) {

    @get:DrawableRes
    val iconRes: Int
        get() = TagInfoHelper.getIconRes(category)

    /**
     * The tag's title in the list placement; throws for a sub type the category does not parse.
     */
    @StringRes
    fun getTitleRes(subType: String): Int {
        val tag = category.parseTag(subType)
        return tag.presentationFor().getLabelRes(tag)
    }
}
