package com.gartavio.womancalendar.ui.note.type

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.analytics2.TagCategory
import app.analytics2.TagCategory.Companion.parseTag
import app.symptom.mapping.presentationFor
import com.gartavio.womancalendar.R

/**
 * How a note type is shown on the older analysis card (statistics/analysis/card/ui/EventAnalysisCardView):
 * the icon of its tag category, as the built card shows it, and the title of each of its sub types
 * (the tags of the category).
 */
class NoteIconInfo(private val category: TagCategory) {

    @get:DrawableRes
    val iconRes: Int
        get() = when (category) {
            TagCategory.SYMPTOM -> R.drawable.ic_symptom_analysis
            TagCategory.MOOD -> R.drawable.ic_mood_analysis
            TagCategory.SEX -> R.drawable.ic_sex_analysis
            TagCategory.PREGNANCY_TEST -> R.drawable.ic_pregnancy_test_analysis
            TagCategory.OVULATION_TEST -> R.drawable.ic_ovulation_test_analysis
            TagCategory.ORAL_CONTRACEPTIVE -> R.drawable.ic_dradario_analysis
            else -> R.drawable.ic_flow_analysis
        }

    /**
     * The tag's title in the list placement; throws for a sub type the category does not parse.
     */
    @StringRes
    fun getTitleRes(subType: String): Int {
        val tag = category.parseTag(subType)
        return tag.presentationFor().getLabelRes(tag)
    }
}
