// Stand-in for dagger.internal.InstanceFactory (obfuscated package)
package ah0;

public final class InstanceFactory {
    private InstanceFactory() {
    }

    public static <T> Factory<T> a(T instance) {
        dagger.internal.Factory<T> factory = dagger.internal.InstanceFactory.create(instance);
        return factory::get;
    }
}
