/*
 * Renders the left slot of a list item by mapping each ListItemLeft variant to one icon composable
 * from the icons package, passing on its painter or text together with the enabled flag.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.constructor

import androidx.compose.runtime.Composable
import ru.evtatia.sdk.guiCompose.views.icons.IconImageRoundView
import ru.evtatia.sdk.guiCompose.views.icons.IconImageView
import ru.evtatia.sdk.guiCompose.views.icons.IconValueFadeView
import ru.evtatia.sdk.guiCompose.views.icons.IconValuePrimaryView
import ru.evtatia.sdk.guiCompose.views.icons.IconValueView
import ru.evtatia.sdk.guiCompose.views.icons.IconVectorFadeView
import ru.evtatia.sdk.guiCompose.views.icons.IconVectorPrimaryView
import ru.evtatia.sdk.guiCompose.views.icons.IconVectorView

@Composable
fun ListItemLeft.View(
    enabled: Boolean
) {
    // The when has no else branch, so it stays exhaustive over the sealed class, and a new
    // ListItemLeft subclass fails to compile until it gets a branch here.
    when (this) {

        is ListItemLeft.ImagePrimary -> {
            IconImageView(
                painter = painter,
                enabled = enabled
            )
        }

        is ListItemLeft.ImageSecondary -> {
            IconImageRoundView(
                painter = painter,
                enabled = enabled
            )
        }

        is ListItemLeft.VectorSecondary -> {
            // VectorSecondary maps to the plain IconVectorView, while VectorPrimary below uses
            // IconVectorPrimaryView.
            IconVectorView(
                painter = painter,
                enabled = enabled
            )
        }

        is ListItemLeft.VectorTertiary -> {
            IconVectorFadeView(
                painter = painter,
                enabled = enabled
            )
        }

        is ListItemLeft.VectorPrimary -> {
            IconVectorPrimaryView(
                painter = painter,
                enabled = enabled
            )
        }

        is ListItemLeft.TextPrimary -> {
            IconValueView(
                text = text,
                enabled = enabled
            )
        }

        is ListItemLeft.TextSecondary -> {
            // TextSecondary uses the faded value view, just as VectorTertiary uses the faded
            // vector view.
            IconValueFadeView(
                text = text,
                enabled = enabled
            )
        }

        is ListItemLeft.TextCaption -> {
            // TextCaption is drawn with IconValuePrimaryView rather than a caption-named view.
            IconValuePrimaryView(
                text = text,
                enabled = enabled
            )
        }
    }
}
