// Stand-in for androidx.compose.ui.node.ComposeUiNode (obfuscated name)
package q2;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function2;

public interface g_2 extends ComposeUiNode {

    /** ComposeUiNode.Companion's node setters under their obfuscated names. */
    final class a_2 {

        /** SetMeasurePolicy. */
        public Function2 e() {
            return ComposeUiNode.Companion.getSetMeasurePolicy();
        }

        /** SetResolvedCompositionLocals. */
        public Function2 g() {
            return ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        }

        /** SetCompositeKeyHash, which a layout applies after its measure policy and locals. */
        public Function2 b() {
            Function2 setter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            return setter::invoke;
        }
    }
}
