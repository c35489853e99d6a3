// Stand-in for dagger.internal.Provider (obfuscated package)
package yh0;

public interface Provider<T> extends j_2<T> {
}
