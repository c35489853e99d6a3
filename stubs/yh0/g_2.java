// Stand-in for dagger.internal.MapFactory (obfuscated name)
package yh0;

import java.util.Map;

public final class g_2<K, V> implements d_2<Map<K, V>> {
    private final dagger.internal.MapFactory<K, V> delegate;

    private g_2(dagger.internal.MapFactory<K, V> delegate) {
        this.delegate = delegate;
    }

    public static <K, V> b_2<K, V> b(int size) {
        return new b_2<>(dagger.internal.MapFactory.<K, V>builder(size));
    }

    @Override
    public Map<K, V> get() {
        return delegate.get();
    }

    public static final class b_2<K, V> {
        private final dagger.internal.MapFactory.Builder<K, V> builder;

        private b_2(dagger.internal.MapFactory.Builder<K, V> builder) {
            this.builder = builder;
        }

        public b_2<K, V> d(K key, j_2<V> provider) {
            builder.put(key, provider);
            return this;
        }

        public g_2<K, V> b() {
            return new g_2<>(builder.build());
        }
    }
}
