// Stand-in for dagger.internal.DoubleCheck (obfuscated package)
package ah0;

public final class DoubleCheck {
    private DoubleCheck() {
    }

    public static <T> Provider<T> b(j_2<T> delegate) {
        dagger.internal.Provider<T> provider = dagger.internal.DoubleCheck.provider(delegate);
        return provider::get;
    }
}
