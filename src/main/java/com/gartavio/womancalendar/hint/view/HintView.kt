/*
 * A floating hint bubble: a card with a title, a subtitle or message, an optional close button,
 * and a triangular arrow on one edge. Setters fill the text and listeners. setGravity stores which
 * side the arrow is on and where along that edge it sits, then rebuilds the card shape. Each
 * rebuild starts from the card's shape as the layout defines it and replaces one edge with
 * ArrowEdgeTreatment. The two inset properties report the card's margin plus its corner radius.
 */
package com.gartavio.womancalendar.hint.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import app.ui.utils.dpToPx
import app.ui.utils.ThemeAttrs.getColorAttr
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.ShapePath
import com.google.android.material.textview.MaterialTextView
import com.gartavio.womancalendar.R
import app.position.Position as ArrowGravity

class HintView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    private val card: MaterialCardView by lazy {
        findViewById(R.id.cardView)
    }
    private val tvTitle: MaterialTextView by lazy {
        findViewById(R.id.tvTitle)
    }
    private val tvSubtitle: MaterialTextView by lazy {
        findViewById(R.id.tvSubtitle)
    }
    private val ibClose: ImageButton by lazy {
        findViewById(R.id.ibClose)
    }
    /**
     * Read on the first updateCardShape call in init, so it holds the layout's arrow-free shape;
     * every rebuild starts from it, so an arrow set on one edge does not remain after switching
     * gravity.
     */
    private val initialCardShape: ShapeAppearanceModel by lazy(LazyThreadSafetyMode.NONE) {
        card.shapeAppearanceModel
    }

    /**
     * When true, START and END map to the physical right and left edges instead of left and right.
     */
    private val reverseLayout: Boolean = context.resources.getBoolean(R.bool.reverse_layout)

    private var arrowGravity = ArrowGravity.BOTTOM
    /**
     * Half the arrow base: the path runs from center minus this to center plus this, so the base
     * is 14 dp wide.
     */
    private var arrowWidth = 7f.dpToPx()
    internal var arrowHeight = 8f.dpToPx()
    /**
     * Offset of the arrow tip along the edge in pixels; null centers the arrow on the edge.
     */
    private var highlightedCenter: Float? = null

    /**
     * Falls back to a margin of 0 when the card's layout params carry no margins.
     */
    internal val cardTopInset: Float
        get() = ((card.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + card.radius

    internal val cardStartInset: Float
        get() = ((card.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) + card.radius

    init {
        // The arrow is drawn outside the card's bounds, so the parent must not clip its children.
        clipChildren = false
        // Must come before updateCardShape, because the lazy view lookups only find the card once
        // the layout is inflated.
        inflate(context, R.layout.view_hint_bubble, this)
        updateCardShape()
    }

    fun setSubtitle(subtitle: CharSequence) {
        tvSubtitle.text = subtitle
        tvSubtitle.visibility = VISIBLE
        // Subtitle and message share one TextView and differ only in colour (secondary here,
        // primary in setMessage), so whichever is called last wins.
        tvSubtitle.setTextColor(getColorAttr(tvSubtitle.context, android.R.attr.textColorSecondary))
    }

    fun setTitle(title: CharSequence) {
        tvTitle.text = title
        tvTitle.visibility = VISIBLE
    }

    fun setMessage(message: CharSequence) {
        tvSubtitle.text = message
        tvSubtitle.visibility = VISIBLE
        tvSubtitle.setTextColor(getColorAttr(tvSubtitle.context, android.R.attr.textColorPrimary))
    }

    fun setOnCardClick(onCardClicked: () -> Unit) {
        card.setOnClickListener { onCardClicked.invoke() }
    }

    fun setClosable(onCloseClicked: () -> Unit) {
        ibClose.setOnClickListener {
            onCloseClicked.invoke()
        }
        ibClose.visibility = VISIBLE
    }

    fun setEndMargin(end: Int) {
        val layoutParams = card.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.marginEnd = end
        // Reassigning the params is what makes the new end margin take effect in layout.
        card.layoutParams = layoutParams
    }

    /**
     * centerOffset is measured along the edge; for the edges that ArrowEdgeTreatment reverses, it
     * is counted from the far end.
     */
    fun setGravity(gravity: ArrowGravity, centerOffset: Float?) {
        arrowGravity = gravity
        highlightedCenter = centerOffset
        updateCardShape()
    }

    // Rebuilds the card shape with the arrow placed on the edge matching the gravity
    private fun updateCardShape() {
        val shapeAppearanceModelBuilder = initialCardShape.toBuilder()
        val edgeTreatment = ArrowEdgeTreatment(arrowWidth, arrowHeight, highlightedCenter, arrowGravity)
        when (arrowGravity) {
            ArrowGravity.TOP -> shapeAppearanceModelBuilder.setTopEdge(edgeTreatment)
            ArrowGravity.BOTTOM -> shapeAppearanceModelBuilder.setBottomEdge(edgeTreatment)
            ArrowGravity.START -> if (reverseLayout) shapeAppearanceModelBuilder.setRightEdge(edgeTreatment) else shapeAppearanceModelBuilder.setLeftEdge(edgeTreatment)
            ArrowGravity.END -> if (reverseLayout) shapeAppearanceModelBuilder.setLeftEdge(edgeTreatment) else shapeAppearanceModelBuilder.setRightEdge(edgeTreatment)
        }
        card.shapeAppearanceModel = shapeAppearanceModelBuilder.build()
    }

    // Draws a triangular arrow on the edge, centered at the highlighted position or the edge middle
    private inner class ArrowEdgeTreatment(
        private val arrowWidth: Float,
        private val arrowHeight: Float,
        private val highlightedCenter: Float?,
        private val gravity: ArrowGravity
    ) : EdgeTreatment() {
        override fun getEdgePath(
            length: Float,
            center: Float,
            interpolation: Float,
            shapePath: ShapePath
        ) {
            // For BOTTOM and the physical left edge, the offset is counted from the far end of the
            // edge. A 200 px edge with highlightedCenter 50 puts the arrow tip at 150.
            val reversed = when (gravity) {
                ArrowGravity.BOTTOM -> true
                ArrowGravity.START -> !reverseLayout
                ArrowGravity.END -> reverseLayout
                ArrowGravity.TOP -> false
            }
            val centerOffset = if (reversed) {
                length - (highlightedCenter ?: (length / 2F))
            } else {
                highlightedCenter ?: (length / 2F)
            }
            shapePath.apply {
                // The edge runs along y = 0 and the tip is at negative y, outside the card. With
                // length 200, center 100 and arrowWidth 7 px, the points are 93, then the tip at
                // 100, then 107, then 200.
                lineTo(centerOffset - arrowWidth, 0f)
                lineTo(centerOffset, -arrowHeight)
                lineTo(centerOffset + arrowWidth, 0f)
                lineTo(length, 0f)
            }
        }
    }
}
