/*
 * Maps each ShapeType value to a Compose Shape. The when expression is exhaustive, so a new enum
 * value will not compile until it gets a branch here.
 */
package app.icons

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

private val roundedCornerRadius = 10.dp

fun ShapeType.toBrush(): Shape {
    return when(this) {
        ShapeType.CIRCLE -> CircleShape
        ShapeType.ROUNDED_CORNER -> RoundedCornerShape(roundedCornerRadius)
        ShapeType.RECTANGLE -> RectangleShape
    }
}
