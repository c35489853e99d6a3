/*
 * Supplies a ConstraintLayout block that stretches an element from 16dp past the image's end to
 * the parent's end, left-aligned, with its bottom pinned to the parent's bottom.
 */
package app.conversation.message

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// Places the action text right of the image at the parent's bottom.
internal class BottomStartConstraints(
    private val imageRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.horizontalBias = 0f
        constrainAs.end.linkTo(constrainAs.parent.end)
        // With fillToConstraints, the width is whatever remains after this 16dp gap.
        constrainAs.start.linkTo(imageRef.end, 16.dp)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
