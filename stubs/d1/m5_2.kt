// Stand-in for androidx.compose.runtime.Updater (obfuscated name)
package d1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object m5_2 {

    /** Updater.set: a node's value is set through block when it is new or has changed. */
    @JvmStatic
    fun <T, V> e(composer: Composer, value: V, block: Function2<T, V, Unit>) {
        Updater<T>(composer).set(value) { block(this, it) }
    }
}
