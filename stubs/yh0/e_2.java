// Stand-in for dagger.internal.InstanceFactory (obfuscated name)
package yh0;

public final class e_2 {
    private e_2() {
    }

    public static <T> d_2<T> a(T instance) {
        dagger.internal.Factory<T> factory = dagger.internal.InstanceFactory.create(instance);
        return factory::get;
    }
}
