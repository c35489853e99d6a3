/*
 * A full-size hint overlay: HintBackgroundView dims everything except a highlight rectangle, and a
 * hint card (hintContent) with an arrow sits next to that rectangle. setHighlight stores the
 * rectangle, passes it and the corner size to the background, then places the card. It does this
 * at once if the layout is current, or after the next layout pass, because placement needs
 * measured sizes. The overlay takes every touch the card does not consume. On ACTION_UP it calls
 * the highlight callback if the touch is inside the rectangle, and the outside callback otherwise.
 * Card clicks and close clicks go straight to the card.
 */
package com.gartavio.womancalendar.hint.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.position.Position as ArrowGravity
import com.gartavio.womancalendar.R
import app.binding.HintBaseBinding as HintOverlayBinding
import kotlin.math.roundToInt
import app.ui.utils.dpToPx
import app.ui.utils.dpToPxInt

class HintOverlayView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: HintOverlayBinding

    /**
     * In this view's own coordinates, as it is drawn and as touches are tested against it.
     */
    private var highlightRect: RectF = RectF()

    /**
     * These default to no-ops, so touches before the setters are called do nothing.
     */
    private var outsideClickCallback: () -> Unit = {}
    private var highlightClickCallback: () -> Unit = {}
    private var closeClickCallback: () -> Unit = {}

    init {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.view_hint_overlay, this, true)

        isClickable = true
        isFocusable = true
    }

    /**
     * Needs the measured sizes of the card and the overlay, so it runs only after layout. The card
     * goes on the side its arrow edge faces: START right of the highlight, END left, TOP below and
     * BOTTOM above.
     */
    private fun positionHint(forcedArrowGravity: ArrowGravity?, arrowToOverlayMargin: Float?) {
        // For TOP/BOTTOM arrows and for the automatic case, this is the minimum gap kept between
        // the card and the overlay's left and right edges.
        val horizontalPadding = 8f.dpToPx()
        when (forcedArrowGravity) {
            ArrowGravity.START, ArrowGravity.END -> {
                // The end margin is applied before the card's measured width is read, and the same
                // margin is subtracted from maxX below.
                binding.hintContent.setEndMargin((arrowToOverlayMargin ?: 0f).roundToInt())
                binding.hintContent.run {
                    val hintWidth = measuredWidth
                    val hintHeight = measuredHeight
                    val triangleSize = arrowHeight

                    val overlayWidth = this@HintOverlayView.width
                    val overlayHeight = this@HintOverlayView.height

                    // A START arrow puts the card right of the highlight, one arrow height away.
                    // For example, highlight right 100 with arrowHeight 10 gives x = 110. An END
                    // arrow puts the card's right edge one arrow height left of the highlight.
                    val x = when (forcedArrowGravity) {
                        ArrowGravity.START -> {
                            highlightRect.right + triangleSize
                        }
                        ArrowGravity.END -> {
                            highlightRect.left - hintWidth - triangleSize
                        }
                        else -> {
                            0f
                        }
                    }

                    // Example: overlay 400 wide, card 200, margin 16 gives maxX = 184. A card
                    // wanted at x = 310 is pulled back to 184.
                    val maxX = overlayWidth - hintWidth - (arrowToOverlayMargin ?: 0f)
                    val horizontallyClampedX = if (maxX < 0f) {
                        0f // Overlay is smaller than hint
                    } else {
                        x.coerceIn(0f, maxX)
                    }

                    val minY = 0f
                    val maxY = (overlayHeight - hintHeight).toFloat()
                    // The card is centred on the highlight vertically, then kept inside the
                    // overlay. coerceIn needs maxY not below zero, so the card must be no taller
                    // than the overlay.
                    val y = (highlightRect.centerY() - hintHeight / 2f).coerceIn(minY, maxY)

                    // Passes the vertical distance from the card's inset top edge to the highlight
                    // centre as the second argument of setGravity.
                    val cornerRadius = (highlightRect.centerY() - (y + cardTopInset)).toFloat()

                    this@HintOverlayView.binding.hintContent.x = horizontallyClampedX
                    this@HintOverlayView.binding.hintContent.y = y
                    this@HintOverlayView.binding.hintContent.setGravity(forcedArrowGravity, cornerRadius)
                }
            }
            ArrowGravity.TOP, ArrowGravity.BOTTOM -> {
                binding.hintContent.run {
                    val hintWidth = measuredWidth
                    val hintHeight = measuredHeight
                    val triangleSize = this.arrowHeight

                    val overlayWidth = this@HintOverlayView.width

                    // The card is centred on the highlight horizontally, clamped between
                    // horizontalPadding and maxX, or pinned at 0 when the overlay is too narrow
                    // for the card plus padding.
                    val maxX = overlayWidth - hintWidth - horizontalPadding
                    val horizontallyClampedX = when {
                        maxX <= 0f -> {
                            0f // Overlay is smaller than hint
                        }
                        else -> {
                            (highlightRect.centerX() - hintWidth / 2f).coerceIn(horizontalPadding, maxX)
                        }
                    }

                    // A TOP arrow puts the card below the highlight, and a BOTTOM arrow puts it
                    // above. y is not clamped in this branch.
                    val y = when (forcedArrowGravity) {
                        ArrowGravity.TOP -> {
                            +highlightRect.bottom + triangleSize
                        }
                        ArrowGravity.BOTTOM -> {
                            highlightRect.top - hintHeight - triangleSize
                        }
                        else -> {
                            0f
                        }
                    }

                    // Passes the horizontal distance from the card's inset left edge to the
                    // highlight centre as the second argument of setGravity.
                    val cornerRadius = (highlightRect.centerX() - (horizontallyClampedX + cardStartInset)).toFloat()

                    this@HintOverlayView.binding.hintContent.x = horizontallyClampedX
                    this@HintOverlayView.binding.hintContent.y = y
                    this@HintOverlayView.binding.hintContent.setGravity(forcedArrowGravity, cornerRadius)
                }
            }
            else -> {
                binding.hintContent.run {
                    val hintWidth = measuredWidth
                    val hintHeight = measuredHeight
                    val triangleSize = this.arrowHeight

                    val overlayWidth = this@HintOverlayView.width

                    // With no forced gravity, the card goes above the highlight only if there is
                    // room for its height plus 16dp. Example: card 120px at density 2 needs top >
                    // 152, so a highlight at top 200 gets the card above it.
                    val showTop = highlightRect.top > hintHeight + 16.dpToPxInt()

                    val maxX = overlayWidth - hintWidth - horizontalPadding
                    val horizontallyClampedX = when {
                        maxX <= 0f -> {
                            0f // Overlay is smaller than hint
                        }
                        else -> {
                            (highlightRect.centerX() - hintWidth / 2f).coerceIn(horizontalPadding, maxX)
                        }
                    }
                    // Above, the card's arrow gravity is BOTTOM; below, it is TOP. This mirrors
                    // the forced TOP/BOTTOM placement.
                    val y = if (showTop) {
                        highlightRect.top - hintHeight - triangleSize
                    } else {
                        highlightRect.bottom + triangleSize
                    }

                    binding.hintContent.run {
                        this@HintOverlayView.binding.hintContent.x = horizontallyClampedX
                        this@HintOverlayView.binding.hintContent.y = y
                        this@HintOverlayView.binding.hintContent.setGravity(
                                if (showTop) ArrowGravity.BOTTOM else ArrowGravity.TOP,
                                highlightRect.centerX()
                                        - (horizontallyClampedX + cardStartInset)
                        )
                    }
                }
            }
        }
    }

    fun setHighlight(
            rect: RectF,
            cornerSize: Float,
            forcedArrowGravity: ArrowGravity? = null,
            arrowToOverlayMargin: Float? = null
    ) {
        highlightRect = rect
        with(binding.hintBackground) {
            setHighlightCornerRadius(cornerSize)
            setHighlightRect(rect)
        }

        // Measured sizes are valid only after a finished layout with no pending request. Otherwise
        // a one-shot listener removes itself and places the card after the next layout, so later
        // layouts do not move the card again.
        if (isLaidOut && !isLayoutRequested) {
            positionHint(forcedArrowGravity, arrowToOverlayMargin)
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    v.removeOnLayoutChangeListener(this)
                    positionHint(forcedArrowGravity, arrowToOverlayMargin)
                }
            })
        }
    }

    /**
     * A null subtitle leaves the card's current subtitle as it is.
     */
    fun setTitleAndSubtitle(title: CharSequence, subtitle: CharSequence?) = with(binding.hintContent) {
        setTitle(title)
        subtitle?.let { setSubtitle(it) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // We accept all touch events which are not already handled by the card to prevent clicking on elements outside the highlighted rect
        if (event.action != MotionEvent.ACTION_UP) {
            // Returning true for ACTION_DOWN is what keeps the later ACTION_UP of the same gesture
            // coming to this view.
            return true
        }

        // Event coordinates are local to this view, as the highlight rect is.
        val touchX = event.x
        val touchY = event.y

        // RectF.contains is false for an empty rectangle, so before setHighlight every release
        // counts as an outside click.
        if (highlightRect.contains(touchX, touchY)) {
            // User touched the highlighted item.
            highlightClickCallback()
        } else {
            // User touched a part of the screen which is not highlighted.
            outsideClickCallback()
        }

        return true
    }

    /**
     * A null message leaves the card's current message as it is.
     */
    fun setMessage(message: CharSequence?) {
        message?.let { binding.hintContent.setMessage(it) }
    }

    fun setOnCloseClick(callback: () -> Unit) {
        closeClickCallback = callback
        // The close action is wired to the card through setClosable; onTouchEvent never calls
        // closeClickCallback.
        binding.hintContent.setClosable(callback)
    }

    fun setOnHighlightClick(callback: () -> Unit) {
        highlightClickCallback = callback
    }

    fun setOnHintClick(callback: () -> Unit) {
        // The card handles this click itself. Touches the card consumes never reach this view's
        // onTouchEvent, so they do not also trigger the outside callback.
        binding.hintContent.setOnCardClick(callback)
    }

    fun setOnOutsideClick(callback: () -> Unit) {
        outsideClickCallback = callback
    }
}
