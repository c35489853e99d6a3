/*
 * Collects menu components in insertion order along with predicate filters, and build turns them
 * into a Menu where filters apply only to non-divider components and leading, repeated and
 * trailing dividers are dropped.
 */
package app.compose.menu

import androidx.collection.MutableObjectList
import app.compose.menu.model.Divider
import app.compose.menu.model.Menu
import app.compose.menu.model.MenuComponent

class ComponentRegistry {
    private val components = MutableObjectList<MenuComponent>()
    private val filters = MutableObjectList<(MenuComponent) -> Boolean>()

    fun addComponent(component: MenuComponent) {
        components.add(component)
    }

    fun addFilter(filter: (MenuComponent) -> Boolean) {
        filters.add(filter)
    }

    fun build(): Menu {
        val filteredComponents = MutableObjectList<MenuComponent>()

        var isFirstFilteredComponent = true
        var lastAddedComponent: MenuComponent? = null

        components.forEach { component ->
            val isFirstAndDivider = isFirstFilteredComponent && component is Divider
            // Compares against the last component actually kept, so a divider that follows
            // filtered-out items still counts as a repeat of the divider before them.
            val isDuplicateDivider = isDivider(component) && isDivider(lastAddedComponent)

            if (isFirstAndDivider || isDuplicateDivider) return@forEach
            // A component rejected by a filter still ends the leading position
            isFirstFilteredComponent = false
            if (!isDivider(component) && filters.any { filter -> !filter(component) }) return@forEach

            filteredComponents.add(component)
            lastAddedComponent = component
        }

        // At most one trailing divider can remain, since repeats were already skipped; for example
        // [A, Divider, B] with B filtered out ends as [A, Divider], and this trims it to [A].
        val lastComponent = filteredComponents.lastOrNull()
        if (isDivider(lastComponent)) {
            filteredComponents.removeAt(filteredComponents.lastIndex)
        }

        return Menu(filteredComponents.asList())
    }

    /**
     * Filters are kept, so they also apply to components added after clearing.
     */
    fun clear() {
        components.clear()
    }
}
