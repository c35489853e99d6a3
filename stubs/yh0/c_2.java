// Stand-in for dagger.internal.DoubleCheck (obfuscated name)
package yh0;

public final class c_2 {
    private c_2() {
    }

    public static <T> j_2<T> c(j_2<T> delegate) {
        dagger.internal.Provider<T> provider = dagger.internal.DoubleCheck.provider(delegate);
        return provider::get;
    }
}
