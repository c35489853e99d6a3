// Stand-in for androidx.compose.runtime.Composer (obfuscated name)
package d1;

import kotlin.jvm.functions.Function2;

public interface l_2 extends androidx.compose.runtime.Composer {

    /** updateRememberedValue under its obfuscated name (stores the key before apply, as Updater.set does). */
    default void u(Object value) {
        updateRememberedValue(value);
    }

    /** apply under its obfuscated name: the one Composer member taking a value and a Function2. */
    default void H(Object value, Function2 block) {
        apply(value, block);
    }
}
