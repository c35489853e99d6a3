package symptom

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.analytics2.TagCategory.Companion.parseTag
import app.cycle.mode.PredictionMode
import app.symptom.mapping.TagPresentation
import app.symptom.mapping.presentationFor
import app.tag.Tag

/**
 * Icons and labels of app.tag tags. Each tag is looked up by category key and tag string among the
 * app.analytics2 tags, whose TagPresentation gives the resources; an unknown tag throws.
 */
object SymptomIcons {

    private fun presentationTag(tag: Tag): app.analytics2.Tag =
        app.analytics2.TagCategory.parseCategory(tag.category.key).parseTag(tag.tag)

    fun get(tag: Tag, mode: PredictionMode): TagIcons =
        TagIcons(presentationTag(tag).presentationFor(mode))

    class TagIcons(private val presentation: TagPresentation) {
        @DrawableRes
        fun getIconRes(tag: Tag): Int = presentation.getIconRes(presentationTag(tag))

        @StringRes
        fun getLabelRes(tag: Tag): Int = presentation.getLabelRes(presentationTag(tag))
    }
}
