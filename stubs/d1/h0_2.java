// Stand-in for androidx.compose.runtime.CompositionLocalMap (obfuscated name)
package d1;

public interface h0_2 extends androidx.compose.runtime.CompositionLocalMap {
}
