/*
 * Describes which trailing element a list item shows. Each subclass holds the data its renderer in
 * View reads, and ActionRightElement is a single object because it carries no data.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.constructor

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

public sealed class RightElement {
    public object ActionRightElement : RightElement()
    public data class DetailRightElement(val title: String, val text: String) : RightElement()
    public data class LinkRightElement(val text: String, val tint: Color?) : RightElement()
    /**
     * isEnabled is combined with the row's flag, so it can disable the tag but cannot enable it on
     * a disabled row.
     */
    public data class TagRightElement(val isEnabled: Boolean, val text: String) : RightElement()
    public data class IconRightElement(val icon: Painter, val tint: Color?) : RightElement()
}
