/*
 * Builds a ViewModel by reflection through its no-argument constructor, using one shared companion
 * instance. A missing, non-public or failing constructor lookup becomes a RuntimeException naming
 * the class.
 */
package app.viewmodel3

import androidx.lifecycle.ViewModel
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier

internal class ViewModelCreator private constructor() {

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> createViewModel(modelClass: Class<T>): T {
        val constructor: Constructor<T>
        try {
            // getDeclaredConstructor also finds non-public no-argument constructors. A class with
            // only parameterized constructors falls into the catch below.
            constructor = modelClass.getDeclaredConstructor()
        } catch (e: NoSuchMethodException) {
            throw RuntimeException(
                "Cannot create an instance of $modelClass", e
            )
        }

        // Non-public constructors are rejected here rather than made accessible, so newInstance
        // below only runs on public ones.
        if (!Modifier.isPublic(constructor.modifiers)) {
            throw RuntimeException(
                "Cannot create an instance of $modelClass"
            )
        }
        // An exception thrown inside the constructor body is not one of the two types caught here,
        // so it propagates unchanged.
        return try {
            constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException(
                "Cannot create an instance of $modelClass", e
            )
        } catch (e: IllegalAccessException) {
            throw RuntimeException(
                "Cannot create an instance of $modelClass", e
            )
        }
    }

    companion object {
        val instance = ViewModelCreator()
    }
}
