/*
 * Collects context-menu components and filter predicates in insertion order. On request, it builds
 * the menu data from the components that pass every filter, tidying separators so that none leads,
 * trails or repeats. Each build rereads all registered components and filters.
 */
package ui.contextmenu

import s.q0_2
import text.contextmenu.TextContextMenuComponent
import text.contextmenu.TextContextMenuData
import text.contextmenu.TextContextMenuSeparator

class ComponentRegistry {
    private val components = q0_2<TextContextMenuComponent>()
    private val filters = q0_2<(TextContextMenuComponent) -> Boolean>()

    fun addComponent(component: TextContextMenuComponent) {
        components.n(component)
    }

    fun addFilter(filter: (TextContextMenuComponent) -> Boolean) {
        filters.n(filter)
    }

    fun getVisibleComponents(): TextContextMenuData {
        val visibleComponents = q0_2<TextContextMenuComponent>()
        var prevComponent: TextContextMenuComponent? = null
        var isLeading = true

        val componentContent = components.a
        // Example: [Sep, A, Sep, Sep, B, Sep] where a filter rejects B. The leading Sep is
        // skipped, A and then one Sep are kept, and the second Sep collapses. B fails the filter.
        // The last Sep collapses against the kept Sep, which leaves [A, Sep], and the trailing Sep
        // is then dropped, giving [A].
        loop@ for (index in 0 until components.b) {
            val newComponent = componentContent[index] as TextContextMenuComponent
            // Separators before the first processed component are dropped
            if (isLeading && newComponent === TextContextMenuSeparator) continue
            isLeading = false
            // Consecutive separators collapse into one
            if (isSeparator(newComponent) && isSeparator(prevComponent)) continue
            // Separators bypass the filters; every other component must pass all of them
            if (!isSeparator(newComponent)) {
                val filterContent = filters.a
                for (filterIndex in 0 until filters.b) {
                    @Suppress("UNCHECKED_CAST")
                    val filter = filterContent[filterIndex] as (TextContextMenuComponent) -> Boolean
                    if (!filter(newComponent)) continue@loop
                }
            }
            visibleComponents.n(newComponent)
            // Only kept components update prevComponent, so separators on both sides of a
            // filtered-out item still collapse into one.
            prevComponent = newComponent
        }

        // A trailing separator is dropped
        val lastComponent = if (!visibleComponents.g()) {
            visibleComponents.a[visibleComponents.b - 1] as TextContextMenuComponent
        } else {
            null
        }
        if (isSeparator(lastComponent)) visibleComponents.B(visibleComponents.b - 1)
        return TextContextMenuData(visibleComponents.s())
    }

    fun addSeparator() {
        components.n(TextContextMenuSeparator)
    }
}
