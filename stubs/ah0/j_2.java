// Stand-in for dagger.internal.Provider (obfuscated name)
package ah0;

public interface j_2<T> extends dagger.internal.Provider<T> {
}
