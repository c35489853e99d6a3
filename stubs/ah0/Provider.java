// Stand-in for dagger.internal.Provider (obfuscated package)
package ah0;

public interface Provider<T> extends j_2<T> {
}
