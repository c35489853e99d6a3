/*
 * Collects hint settings through the nested Builder and shows them as a HintDialogFragment. Each
 * Builder owns one HintBuilder whose private fields hold the mutable state. The setters write into
 * that state and return the Builder for chaining. show() copies the state into a HintConfig,
 * returns early if a dialog is already attached, and then either reports false or hands the config
 * and callbacks to a new fragment. Without highlightView the rect stays empty at 0,0,0,0.
 */
package hint

import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.fragment.app.FragmentManager
import app.ui.helpers.dpToPx
import app.ui.helpers.dpToPxInt
import app.position.Position

class HintBuilder(
    private val fragmentManager: FragmentManager,
    private val isThemeDark: Boolean,
    private val activityContext: Context
) {
    companion object {}

    private var highlightRect: RectF = RectF()
    private var highlightPadding: Float = 0f
    /**
     * Starts at 16 dp in pixels, while HintConfig's own default is 0, so configs built here carry
     * 16 dp unless setHighlightCornersSize replaces it.
     */
    private var highlightCornersSize: Float = 16f.dpToPx()
    private var title: CharSequence? = null
    private var message: CharSequence? = null
    private var subtitle: CharSequence? = null
    private var cancelableOnTouchOutside = true
    private var cancelableOnBackPress = true
    private var arrowGravity: Position? = null
    private var arrowToOverlayMargin: Float = 0f

    /**
     * The callbacks default to no-ops, so show() can invoke or forward them without null checks.
     */
    private var onResultCallback: (res: Boolean) -> Unit = {}
    private var onHighlightClick: () -> Unit = {}
    private var onOutsideClick: () -> Unit = {}
    private var onCloseClick: () -> Unit = {}

    class Builder(
        private val fm: FragmentManager,
        private val isThemeDark: Boolean,
        private val activityContext: Context
    ) {
        /**
         * A nested class may reach the outer class's private fields, and each Builder mutates only
         * its own instance.
         */
        private val hintBuilder = HintBuilder(
            fm,
            isThemeDark,
            activityContext
        )

        fun highlightView(view: View) = apply {
            // getGlobalVisibleRect fills the rect with the view's visible part in the root view's
            // global coordinates, and show() compares those coordinates against the display
            // height.
            val viewRect = Rect().apply {
                view.getGlobalVisibleRect(this)
            }
            hintBuilder.highlightRect = RectF(viewRect)
        }

        fun setHighlightCornersSize(cornerSize: Float) = apply {
            hintBuilder.highlightCornersSize = cornerSize
        }

        fun setHighlightPadding(padding: Float) = apply {
            hintBuilder.highlightPadding = padding
        }

        fun setOnCloseClick(cb: () -> Unit) = apply {
            hintBuilder.onCloseClick = cb
        }

        fun setOnHighlightClick(cb: () -> Unit) = apply {
            hintBuilder.onHighlightClick = cb
        }

        fun setOnResultCallback(cb: (res: Boolean) -> Unit) = apply {
            hintBuilder.onResultCallback = cb
        }

        fun setOnOutsideClick(cb: () -> Unit) = apply {
            hintBuilder.onOutsideClick = cb
        }

        fun setMessage(message: CharSequence) = apply {
            hintBuilder.message = message
        }

        fun show() {
            val hintConfig = HintConfig(
                highlightRect = hintBuilder.highlightRect,
                highlightPadding = hintBuilder.highlightPadding,
                highlightCornersSize = hintBuilder.highlightCornersSize,
                title = hintBuilder.title,
                message = hintBuilder.message,
                subtitle = hintBuilder.subtitle,
                arrowGravity = hintBuilder.arrowGravity,
                arrowToOverlayMargin = hintBuilder.arrowToOverlayMargin
            )

            // A hint already attached under the shared tag blocks a second one. This return skips
            // the result callback entirely.
            val prev = fm.findFragmentByTag(HintDialogFragment.TAG)
            if (prev != null)
                return

            val displayHeightPx = activityContext.resources.displayMetrics.heightPixels
            val statusBarHeight = 72.dpToPxInt()

            // If 72 dp converts to 216 px on a 2400 px tall display, any highlight whose bottom is
            // at or past 2184 px is rejected with false and no dialog is shown.
            if (hintBuilder.highlightRect.bottom >= displayHeightPx - statusBarHeight) {
                hintBuilder.onResultCallback(false)
            } else {
                val hintDialogFragment = HintDialogFragment.newInstance(isThemeDark, hintConfig)
                // The callbacks are set as plain fields on the fragment, not in its arguments. The
                // fragment itself reports true once its view exists.
                hintDialogFragment.onHighlightClick = hintBuilder.onHighlightClick
                hintDialogFragment.onOutsideClick = hintBuilder.onOutsideClick
                hintDialogFragment.onCloseClick = hintBuilder.onCloseClick
                hintDialogFragment.onResultCallback = hintBuilder.onResultCallback
                hintDialogFragment.show(fm, HintDialogFragment.TAG)
            }
        }
    }
}
