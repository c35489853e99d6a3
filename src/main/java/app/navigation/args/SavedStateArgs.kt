/*
 * Adapts a Bundle to NavArgs, decoding each value with the NavType mapped to its key.
 */
package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavType
import androidx.savedstate.read

internal class SavedStateArgs(
    private val savedState: Bundle,
    private val typeMap: Map<String, NavType<*>>
) : NavArgs() {

    override fun containsArg(key: String): Boolean {
        return savedState.read { contains(key) }
    }

    override fun getArgValue(key: String): Any? {
        // Unmapped keys give null, even when containsArg finds them.
        return typeMap[key]?.get(savedState, key)
    }
}
