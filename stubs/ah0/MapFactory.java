// Stand-in for dagger.internal.MapFactory (obfuscated package)
package ah0;

import java.util.Map;

public final class MapFactory<K, V> implements Factory<Map<K, V>> {
    private final dagger.internal.MapFactory<K, V> delegate;

    private MapFactory(dagger.internal.MapFactory<K, V> delegate) {
        this.delegate = delegate;
    }

    public static <K, V> Builder<K, V> builder(int size) {
        return new Builder<>(dagger.internal.MapFactory.<K, V>builder(size));
    }

    @Override
    public Map<K, V> get() {
        return delegate.get();
    }

    public static final class Builder<K, V> {
        private final dagger.internal.MapFactory.Builder<K, V> builder;

        private Builder(dagger.internal.MapFactory.Builder<K, V> builder) {
            this.builder = builder;
        }

        public Builder<K, V> put(K key, j_2<V> provider) {
            builder.put(key, provider);
            return this;
        }

        public MapFactory<K, V> build() {
            return new MapFactory<>(builder.build());
        }
    }
}
