// Stand-in for dagger.internal.Factory (obfuscated package)
package yh0;

public interface Factory<T> extends d_2<T> {
}
