/*
 * Supplies a ConstraintLayout block that spans the title from 16dp past the image to the parent's
 * end, between the parent's top and the action's top.
 */
package app.conversation.message

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// Places the title right of the image and above the action text.
internal class TopEndConstraints(
    private val imageRef: ConstrainedLayoutReference,
    private val actionRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.horizontalBias = 0f
        // Zero biases keep the title at the top-left of that space instead of centered.
        constrainAs.verticalBias = 0f
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.start.linkTo(imageRef.end, 16.dp)
        constrainAs.bottom.linkTo(actionRef.top)
    }
}
