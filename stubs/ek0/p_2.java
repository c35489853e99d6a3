// Stand-in for kotlin.jvm.functions.Function2 (obfuscated name)
package ek0;

public interface p_2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
