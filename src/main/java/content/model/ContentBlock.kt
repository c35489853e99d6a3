/*
 * Models a closed set of content blocks (spacer, text, image, bullet, divider) as immutable data
 * classes whose nested enums limit each block's presentation options. Because the interface is
 * sealed, a `when` over ContentBlock can be exhaustive.
 */
package content.model

import androidx.annotation.DrawableRes

sealed interface ContentBlock {

    data class Spacer(
        val preset: SpacerPreset,
    ) : ContentBlock {
        enum class SpacerPreset {
            SPACE1, SPACE2, SPACE3, SPACE4, SPACE5
        }
    }

    data class Text(
        val style: TextStyle2,
        val horizontalAlignment: TextAlignment,
        val textColor: String,
        val text: String,
        val type: TextType = TextType.TEXT,
    ) : ContentBlock {
        enum class TextStyle2 {
            H2, H6, TEXT, TEXT_SMALL
        }

        enum class TextAlignment {
            START, CENTER, END
        }

        enum class TextType {
            TEXT, LINK
        }
    }

    data class Image(
        @DrawableRes val drawableRes: Int,
        val corners: Image.ImageCorners,
    ) : ContentBlock {
        enum class ImageCorners {
            NONE, ROUNDED
        }
    }

    /**
     * A bullet holds a complete Text block for its label, so style and alignment come from that
     * block; the shape defaults to RECT.
     */
    data class Bullet(
        val bulletColor: String,
        val text: ContentBlock.Text,
        val shape: BulletShape = BulletShape.RECT,
    ) : ContentBlock {

        enum class BulletShape {
            CIRCLE, RECT
        }
    }

    data class Divider(
        val color: Int,
    ) : ContentBlock
}
