package tagresources

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.symptom.mapping.TagPresentation
import app.symptom.mapping.presentationFor
import tag.Tag
import tagstyle.TagStyle

/**
 * The title and icon of a tag as shown with the given style (the list's icon set unless told).
 */
fun tagResources(tag: Tag, style: TagStyle = TagStyle.LIST): TagResources = TagResources(tag.presentationFor(style))

class TagResources(private val presentation: TagPresentation) {

    @StringRes
    fun titleRes(tag: Tag): Int = presentation.getLabelRes(tag)

    @DrawableRes
    fun iconRes(tag: Tag): Int = presentation.getIconRes(tag)
}
