/*
 * Contract that maps a tag to the drawable and string resource ids used to display it.
 */
package app.symptom.mapping

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.analytics2.Tag

interface TagPresentation {
    @DrawableRes fun getIconRes(tag: Tag): Int
    @StringRes fun getLabelRes(tag: Tag): Int
}
