/*
 * Adds system-bar window insets to a view's margins or padding on top of the values the view had
 * when the call was made. It does this through an OnApplyWindowInsetsListener and then asks for an
 * insets pass once the view is attached. The base values are captured once, outside the listener,
 * so each later dispatch recomputes from them instead of stacking insets. Insets are read through
 * the API 30 Insets types or the older per-side fields, depending on the device version. Setting a
 * listener replaces any earlier one on that view, so the helpers here override each other.
 */
package app.util

import android.app.ActionBar
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout

object InsetsUtils {
    /**
     * Per-side inset amounts in pixels.
     */
    data class InsetsData(val left: Int, val top: Int, val right: Int, val bottom: Int)

    @JvmStatic
    fun applyInsetsAsMargin(
        view: View,
        applyLeftInsetsAsMargin: Boolean,
        applyTopInsetsAsMargin: Boolean,
        applyRightInsetsAsMargin: Boolean,
        applyBottomInsetsAsMargin: Boolean,
    ) {
        /**
         * The same params object is mutated inside the listener on every dispatch. This throws
         * unless the parent is one of the layout types listed in getMarginLayoutParams.
         */
        val params = getMarginLayoutParams(view)
        /**
         * Margins are captured once here as the base. With a top margin of 8 and a status bar of
         * 24, every dispatch sets 32, not 56 on the second pass.
         */
        val marginInsets = Rect(
            params.leftMargin,
            params.topMargin,
            params.rightMargin,
            params.bottomMargin,
        )
        view.setOnApplyWindowInsetsListener { _, windowInsets ->
            val systemBarsInsets = getSystemBarsInsets(windowInsets)
            // A side that is turned off contributes 0, so it keeps its base margin.
            val appliedInsets = InsetsData(
                if (applyLeftInsetsAsMargin) systemBarsInsets.left else 0,
                if (applyTopInsetsAsMargin) systemBarsInsets.top else 0,
                if (applyRightInsetsAsMargin) systemBarsInsets.right else 0,
                if (applyBottomInsetsAsMargin) systemBarsInsets.bottom else 0
            )
            params.setMargins(
                marginInsets.left + appliedInsets.left,
                marginInsets.top + appliedInsets.top,
                marginInsets.right + appliedInsets.right,
                marginInsets.bottom + appliedInsets.bottom
            )
            // Reassigning layoutParams makes the view lay out again with the new margins.
            view.layoutParams = params
            // The insets are returned unchanged, so the listener does not consume them.
            windowInsets
        }
        requestInsetsWhenAttached(view)
    }

    @JvmStatic
    fun applyPaddingInsets(
        view: View,
        applyLeftSystemInsets: Boolean,
        applyTopSystemInsets: Boolean,
        applyRightSystemInsets: Boolean,
        applyBottomSystemInsets: Boolean,
    ) {
        // Padding is captured at call time as the base, for the same reason margins are captured
        // above.
        val paddingInsets = Rect(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
        view.setOnApplyWindowInsetsListener { _, windowInsets ->
            val systemBarsInsets = getSystemBarsInsets(windowInsets)
            val appliedInsets = InsetsData(
                if (applyLeftSystemInsets) systemBarsInsets.left else 0,
                if (applyTopSystemInsets) systemBarsInsets.top else 0,
                if (applyRightSystemInsets) systemBarsInsets.right else 0,
                if (applyBottomSystemInsets) systemBarsInsets.bottom else 0
            )
            view.setPadding(
                paddingInsets.left + appliedInsets.left,
                paddingInsets.top + appliedInsets.top,
                paddingInsets.right + appliedInsets.right,
                paddingInsets.bottom + appliedInsets.bottom
            )
            windowInsets
        }
        requestInsetsWhenAttached(view)
    }

    /**
     * Returns the view's own layout params, cast according to its parent's type. Any parent
     * outside this list ends in a RuntimeException.
     */
    fun getMarginLayoutParams(view: View): ViewGroup.MarginLayoutParams {
        val layoutParams = view.layoutParams
        return when (val parent = view.parent) {
            is FrameLayout -> layoutParams as FrameLayout.LayoutParams
            is RelativeLayout -> layoutParams as RelativeLayout.LayoutParams
            is LinearLayout -> layoutParams as LinearLayout.LayoutParams
            is ConstraintLayout -> layoutParams as ConstraintLayout.LayoutParams
            is CoordinatorLayout -> layoutParams as CoordinatorLayout.LayoutParams
            is FlexboxLayout -> layoutParams as FlexboxLayout.LayoutParams
            is ActionBar -> layoutParams as ActionBar.LayoutParams
            is GridLayout -> layoutParams as GridLayout.LayoutParams
            is LinearLayoutCompat -> layoutParams as LinearLayoutCompat.LayoutParams
            is RecyclerView -> layoutParams as RecyclerView.LayoutParams
            else -> {
                throw RuntimeException(
                    "Cannot cast layout params, parent " + parent.javaClass.simpleName
                )
            }
        }
    }

    /**
     * On API 30 and later this reads Type.systemBars(). Below that it reads the systemWindowInset
     * fields.
     */
    fun getSystemBarsInsets(windowInsets: WindowInsets): InsetsData =
        if (Build.VERSION.SDK_INT >= 30) {
            windowInsets.getInsets(WindowInsets.Type.systemBars()).let {
                InsetsData(it.left, it.top, it.right, it.bottom)
            }
        } else {
            InsetsData(
                windowInsets.systemWindowInsetLeft,
                windowInsets.systemWindowInsetTop,
                windowInsets.systemWindowInsetRight,
                windowInsets.systemWindowInsetBottom
            )
        }

    // System bar insets regardless of whether the bars are currently visible
    private fun getStableSystemBarsInsets(insets: WindowInsets): InsetsData =
        if (Build.VERSION.SDK_INT >= 30) {
            // On API 30 and later the insets are read while ignoring bar visibility. Older
            // versions fall back to the stable insets.
            insets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars()).let {
                InsetsData(it.left, it.top, it.right, it.bottom)
            }
        } else {
            InsetsData(
                insets.stableInsetLeft,
                insets.stableInsetTop,
                insets.stableInsetRight,
                insets.stableInsetBottom
            )
        }

    /**
     * requestApplyInsets only dispatches while the view is attached, so for a detached view the
     * request waits until attachment.
     */
    fun requestInsetsWhenAttached(view: View) {
        if (view.isAttachedToWindow) view.requestApplyInsets()
        else view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                // The listener removes itself first, so it fires only on the first attach.
                view.removeOnAttachStateChangeListener(this)
                view.requestApplyInsets()
            }

            override fun onViewDetachedFromWindow(view: View) {
                // no-op
            }
        })
    }

    /**
     * Replaces the view's insets listener and passes stable system-bar insets to the callback
     * without changing layout. It does not request a pass itself, so the callback runs on the next
     * dispatch.
     */
    fun setInsetsListener(
        view: View,
        onWindowInsetsApplied: (InsetsData) -> Unit,
    ) {
        view.setOnApplyWindowInsetsListener { _, insets ->
            onWindowInsetsApplied(getStableSystemBarsInsets(insets))
            insets
        }
    }
}
