// Stand-in for javax.inject.Provider (obfuscated package)
package si0;

public interface Provider<T> extends javax.inject.Provider<T> {
}
