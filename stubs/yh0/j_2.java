// Stand-in for dagger.internal.Provider (obfuscated name)
package yh0;

public interface j_2<T> extends dagger.internal.Provider<T> {
}
