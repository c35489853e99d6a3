// Stand-in for dagger.internal.Preconditions (obfuscated package)
package ah0;

public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T b(T reference) {
        return dagger.internal.Preconditions.checkNotNull(reference);
    }

    public static <T> T e(T reference) {
        return dagger.internal.Preconditions.checkNotNullFromComponent(reference);
    }

    public static <T> T f(T reference) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(reference);
    }
}
