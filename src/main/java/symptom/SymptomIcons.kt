/*
 * Resolves a tag's icon and label resources for a prediction mode: get picks the TagPresentation
 * for that mode once, and TagIcons then asks it for resources of whatever tag is passed in.
 */
package symptom

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.cycle.mode.PredictionMode
import app.symptom.mapping.TagPresentation
import app.symptom.mapping.presentationFor
import app.analytics2.Tag

/**
 * Icons and labels of tags: a tag's TagPresentation gives the resources.
 */
object SymptomIcons {

    fun get(tag: Tag, mode: PredictionMode): TagIcons = TagIcons(tag.presentationFor(mode))

    class TagIcons(private val presentation: TagPresentation) {
        @DrawableRes
        fun getIconRes(tag: Tag): Int = presentation.getIconRes(tag)

        @StringRes
        fun getLabelRes(tag: Tag): Int = presentation.getLabelRes(tag)
    }
}
