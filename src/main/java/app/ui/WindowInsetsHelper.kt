/*
 * Keeps views clear of system bars, and optionally the keyboard, by adding window insets to their
 * margins or padding. Each apply method snapshots the view's current margins or padding once. It
 * then installs an OnApplyWindowInsetsListener that recomputes the values from that snapshot on
 * every inset dispatch, and calls requestInsetsWhenAttached so a first dispatch happens.
 * getSystemBarInsets and getImeBottomInset handle the API 30 split between typed insets and the
 * older system window fields.
 */
package app.ui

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

import kotlin.math.max

object WindowInsetsHelper {
    data class InsetsData(val left: Int, val top: Int, val right: Int, val bottom: Int)

    @JvmStatic
    fun applyInsetsAsMargin(
        view: View,
        applyLeftInsetsAsMargin: Boolean,
        applyTopInsetsAsMargin: Boolean,
        applyRightInsetsAsMargin: Boolean,
        applyBottomInsetsAsMargin: Boolean
    ) {
        /**
         * The parent must be one of the types handled by getMarginLayoutParams, or this throws.
         * The returned object is the view's own params, so it is changed in place.
         */
        val lp = getMarginLayoutParams(view)
        /**
         * Taking the snapshot before the listener means each dispatch replaces the inset part
         * rather than adding to it. A margin of 16 with a top inset of 24 stays 40 however often
         * insets arrive.
         */
        val initialMargins = Rect(lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin)

        /**
         * This replaces any listener already on the view, including one set by an earlier call to
         * either apply method.
         */
        view.setOnApplyWindowInsetsListener { _, windowInsets ->
            val systemBarInsets = getSystemBarInsets(windowInsets)

            val insets = InsetsData(
                left = if (applyLeftInsetsAsMargin) systemBarInsets.left else 0,
                top = if (applyTopInsetsAsMargin) systemBarInsets.top else 0,
                right = if (applyRightInsetsAsMargin) systemBarInsets.right else 0,
                bottom = if (applyBottomInsetsAsMargin) systemBarInsets.bottom else 0
            )

            lp.setMargins(
                initialMargins.left + insets.left,
                initialMargins.top + insets.top,
                initialMargins.right + insets.right,
                initialMargins.bottom + insets.bottom
            )
            // Reassigning the params makes the view lay out again with the new margins.
            view.layoutParams = lp
            // Insets are returned unconsumed, so child views still receive them.
            windowInsets
        }
        requestInsetsWhenAttached(view)
    }

    @JvmStatic
    fun applyInsetsAsPadding(
        view: View,
        applyLeftSystemInsets: Boolean,
        applyTopSystemInsets: Boolean,
        applyRightSystemInsets: Boolean,
        applyBottomSystemInsets: Boolean,
        applyImeInsets: Boolean = false
    ) {

        val initialPadding = Rect(
            view.paddingLeft,
            view.paddingTop,
            view.paddingRight,
            view.paddingBottom
        )

        view.setOnApplyWindowInsetsListener { _, windowInsets ->
            val systemBarInsets = getSystemBarInsets(windowInsets)
            val bottomImeInset = getImeBottomInset(windowInsets)

            // With both flags set, the larger value wins instead of the sum: a 48 px navigation
            // bar and an 800 px keyboard give 800.
            val bottom =
                if (applyBottomSystemInsets && applyImeInsets)
                    max(systemBarInsets.bottom, bottomImeInset)
                else if (applyBottomSystemInsets) systemBarInsets.bottom
                else if (applyImeInsets) bottomImeInset
                else 0

            val insets = InsetsData(
                left = if (applyLeftSystemInsets) systemBarInsets.left else 0,
                top = if (applyTopSystemInsets) systemBarInsets.top else 0,
                right = if (applyRightSystemInsets) systemBarInsets.right else 0,
                bottom = bottom
            )

            view.setPadding(
                initialPadding.left + insets.left,
                initialPadding.top + insets.top,
                initialPadding.right + insets.right,
                initialPadding.bottom + insets.bottom,
            )

            windowInsets
        }
        requestInsetsWhenAttached(view)
    }

    fun getMarginLayoutParams(view: View): ViewGroup.MarginLayoutParams {
        val layoutParams = view.getLayoutParams()
        val parent = view.getParent()
        // Only the listed parent types are accepted. The held params must match the cast for that
        // parent, or a ClassCastException is thrown.
        val marginLayoutParams = when (parent) {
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
            else -> throw RuntimeException("Cannot cast layout params, parent ${parent::class.java.simpleName}")
        }
        return marginLayoutParams
    }

    fun getSystemBarInsets(windowInsets: WindowInsets): InsetsData {
        // API 30 and above read typed system bar insets; older versions fall back to the system
        // window inset fields.
        return if (Build.VERSION.SDK_INT >= 30) {
            val systemBarInsets = windowInsets.getInsets(WindowInsets.Type.systemBars())
            InsetsData(
                left = systemBarInsets.left,
                top = systemBarInsets.top,
                right = systemBarInsets.right,
                bottom = systemBarInsets.bottom,
            )
        } else {
            InsetsData(
                left = windowInsets.systemWindowInsetLeft,
                top = windowInsets.systemWindowInsetTop,
                right = windowInsets.systemWindowInsetRight,
                bottom = windowInsets.systemWindowInsetBottom
            )
        }
    }

    private fun getImeBottomInset(windowInsets: WindowInsets): Int {
        return if (Build.VERSION.SDK_INT >= 30) {
            windowInsets.getInsets(WindowInsets.Type.ime()).bottom
        } else {
            // Below API 30 no keyboard inset is reported, so applyImeInsets adds nothing there.
            0
        }
    }

    fun requestInsetsWhenAttached(view: View) {
        if (view.isAttachedToWindow) {
            // A view that is already attached requests a dispatch right away.
            view.requestApplyInsets()
        } else {
            // Defer the insets request until the view is attached, then stop listening
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    // Removing the listener first means the request runs on the first attach only.
                    view.removeOnAttachStateChangeListener(this)
                    view.requestApplyInsets()
                }

                override fun onViewDetachedFromWindow(view: View) = Unit
            })
        }
    }
}
