package app.navigation.args

import android.os.Bundle
import w5.r1_2

/**
 * Keys missing from typeMap yield null without reading savedState.
 */
internal class SavedStateArgs(
    private val savedState: Bundle,
    private val typeMap: Map<String, r1_2<*>>
) : NavArgs() {

    override fun containsArg(key: String): Boolean {
        return p6.c_2.b(p6.c_2.a(savedState), key)
    }

    override fun getArgValue(key: String): Any? {
        return typeMap[key]?.a(savedState, key)
    }
}
