/*
 * Gives a floating action button a CoordinatorLayout behavior that ignores a dependency's changes
 * once that view's top edge is at or past the display height read at construction, and otherwise
 * uses the stock button behavior.
 */
package com.gartavio.womancalendar.calendar.extras

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton

class SlideFabBehavior(context: Context, attrs: AttributeSet?) : FloatingActionButton.Behavior(context, attrs) {

    private val screenHeight = context.resources.displayMetrics.heightPixels

    override fun onDependentViewChanged(
            parent: CoordinatorLayout,
            child: FloatingActionButton,
            dependency: View
    ): Boolean {
        // Skips the default handling while the dependency is below the screen
        return if (dependency.top >= screenHeight) {
            // Returning true tells CoordinatorLayout the button changed without the superclass
            // moving it.
            true
        } else {
            super.onDependentViewChanged(parent, child, dependency)
        }
    }
}
