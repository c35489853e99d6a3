// Stand-in for dagger.internal.Factory (obfuscated package)
package ah0;

public interface Factory<T> extends d_2<T> {
}
