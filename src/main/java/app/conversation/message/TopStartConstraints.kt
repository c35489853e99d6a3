package app.conversation.message

import androidx.constraintlayout.compose.ConstrainScope

// Pins the image to the parent's top start corner.
internal object TopStartConstraints : (ConstrainScope) -> Unit {
    /**
     * Only top and start are linked, so the image keeps its fixed size.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
    }
}
