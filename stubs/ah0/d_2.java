// Stand-in for dagger.internal.Factory (obfuscated name)
package ah0;

public interface d_2<T> extends Provider<T>, dagger.internal.Factory<T> {
}
