/*
 * Builds a generic outline as the union of the full bounds rect and a rect over the right 40
 * percent of width and top 40 percent of height.
 */
package theme3

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

object UnionRectShape : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val path1 = Path()

        val r1 = Rect(0f, 0f, size.width, size.height)
        path1.addRect(r1)

        val path2 = Path()

        // For a 100 by 50 size, r2 runs x 60 to 100 and y 0 to 20, which lies inside r1, so the
        // union covers the full 100 by 50 rect.
        val r2 = Rect(
            size.width * 0.6f,
            0f,
            size.width,
            size.height * 0.4f
        )

        path2.addRect(r2)

        // Union of both rectangles
        val path = Path.combine(PathOperation.Union, path1, path2)

        return Outline.Generic(path)
    }
}
