/*
 * Collects hint settings through a fluent Builder and shows them as a HintDialogFragment under the
 * fixed tag "hint". The Builder creates one HintState up front; every setter mutates that instance
 * and returns the Builder, so calls chain in any order and a later call overwrites an earlier one.
 * show() snapshots the state into a HintConfig, refuses to open a second hint while one with the
 * tag exists, and skips rects reaching into the bottom band of the screen, reporting false through
 * onVisibilityChange instead.
 */
package app.hint

import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.fragment.app.FragmentManager
import app.position.Position as ArrowGravity
import app.ui.utils.dpToPx
import app.ui.utils.dpToPxInt

class HintState(
    private val fragmentManager: FragmentManager,
    private val isThemeDark: Boolean,
    private val activityContext: Context
) {

    /**
     * Despite the names, these four hold the highlight paddings, not rect edges; show() maps them
     * to the start, top, end and bottom padding of the config.
     */
    private var left = 0f
    private var top = 0f
    private var right = 0f
    private var bottom = 0f
    private var title: CharSequence? = null
    private var subtitle: CharSequence? = null
    private var message: CharSequence? = null
    private var arrowGravity: ArrowGravity? = null
    private var arrowOffset = 0f

    var onVisibilityChange: (Boolean) -> Unit = { isVisible ->
        //do nothing
    }

    var highlightClick: () -> Unit = {
        //do nothing
    }

    var hintClick: () -> Unit = {
        //do nothing
    }

    var outsideClick: () -> Unit = {
        //do nothing
    }

    var closeClick: () -> Unit = {
        //do nothing
    }

    private var rect = RectF()
    /**
     * Default corner size, converted from dp to pixels once when the state is created.
     */
    private var cornerRadius = 16f.dpToPx()
    private var dismissable = true
    private var isOutsideTouchable = true

    class Builder(
        private val fragmentManager: FragmentManager,
        private val isThemeDark: Boolean,
        private val activityContext: Context
    ) {

        private val state = HintState(fragmentManager, isThemeDark, activityContext)

        fun setArrowGravity(arrowGravity: ArrowGravity): Builder {
            state.apply {
                this.arrowGravity = arrowGravity
            }
            return this
        }

        /**
         * Stores the caller's RectF reference; whichever of setRect and setView runs last decides
         * the highlight.
         */
        fun setRect(rect: RectF): Builder {
            state.apply {
                this.rect = rect
            }
            return this
        }

        fun setView(view: View): Builder {
            // Captures the view's visible bounds in global coordinates at call time, so the view
            // should already be laid out; later moves are not tracked.
            val rect = Rect()
            view.getGlobalVisibleRect(rect)
            state.apply {
                this.rect = RectF(rect)
            }
            return this
        }

        fun setCornerRadius(cornerSize: Float): Builder {
            state.apply {
                this.cornerRadius = cornerSize
            }
            return this
        }

        /**
         * Same padding on all four sides; shares fields with setPaddings, so the later of the two
         * calls wins.
         */
        fun setPadding(padding: Float): Builder {
            state.apply {
                left = padding
                top = padding
                right = padding
                bottom = padding
            }
            return this
        }

        fun setPaddings(start: Float, top: Float, end: Float, bottom: Float): Builder {
            state.apply {
                left = start
                this.top = top
                right = end
                this.bottom = bottom
            }
            return this
        }

        fun setCloseClick(cb: () -> Unit): Builder {
            state.closeClick = cb
            return this
        }

        fun setHighlightClick(cb: () -> Unit): Builder {
            state.highlightClick = cb
            return this
        }

        fun setHintClick(cb: () -> Unit): Builder {
            state.hintClick = cb
            return this
        }

        fun setOnVisibilityChange(cb: (Boolean) -> Unit): Builder {
            state.onVisibilityChange = cb
            return this
        }

        fun setOutsideClick(cb: () -> Unit): Builder {
            state.outsideClick = cb
            return this
        }

        fun setMessage(message: CharSequence): Builder {
            state.message = message
            return this
        }

        /**
         * Method for initialization hint
         */
        fun show() {
            val config = HintConfig(
                highlightRect = state.rect,
                highlightPaddingStart = state.left,
                highlightPaddingTop = state.top,
                highlightPaddingEnd = state.right,
                highlightPaddingBottom = state.bottom,
                highlightCornersSize = state.cornerRadius,
                title = state.title,
                subtitle = state.subtitle,
                message = state.message,
                arrowGravity = state.arrowGravity,
                arrowToOverlayMargin = state.arrowOffset
            )

            // A single fixed tag makes every Builder share one slot, which the duplicate check
            // below relies on.
            val tag = "hint"

            // A hint already in the fragment manager wins: the new one is dropped silently,
            // without invoking onVisibilityChange.
            if (fragmentManager.findFragmentByTag(tag) != null) {
                return
            }

            val displayMetrics = activityContext.resources.displayMetrics
            val navigationPadding = 72.dpToPxInt()
            // Example: heightPixels 2400 and 72dp at density 3 (216 px) give screenBottom 2184, so
            // a rect with bottom 2200 is not shown and the callback gets false.
            val screenBottom = displayMetrics.heightPixels - navigationPadding

            if (state.rect.bottom >= screenBottom) {
                state.onVisibilityChange.invoke(false)
            }
            else{
                // Callbacks are copied onto the fragment after newInstance because they do not
                // travel in the argument bundle.
                val hintDialog = HintDialogFragment.newInstance(isThemeDark, config).apply {
                    highlightClick = state.highlightClick
                    hintClick = state.hintClick
                    outsideClick = state.outsideClick
                    closeClick = state.closeClick
                    onVisibilityChange = state.onVisibilityChange
                }
                hintDialog.show(fragmentManager, tag)
            }
        }
    }

    companion object

}
