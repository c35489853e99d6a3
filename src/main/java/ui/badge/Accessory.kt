/*
 * Sealed set of accessory kinds, so a when over Accessory can cover every case without else; each
 * case but the Action singleton carries text, colors, painters or tag data.
 */
package ui.badge

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import tag.TagButtonType

sealed class Accessory {
    /**
     * valueColor and subvalue default to null, so callers may pass only the text.
     */
    data class Detail(val value: String, val valueColor: Color? = null, val subvalue:String?=null):Accessory()
    data class Tag(val value: String, val enabled:Boolean, val tagButtonType: TagButtonType):Accessory()
    data object Action: Accessory()
    data class Icon(val painter: Painter, val tint:Color?, val badgePainter:Painter?):Accessory()
    data class LabelAccessory(val value:String, val valueColor:Color?):Accessory()
}
