// Stand-in for dagger.internal.Factory (obfuscated name)
package yh0;

public interface d_2<T> extends Provider<T>, dagger.internal.Factory<T> {
}
