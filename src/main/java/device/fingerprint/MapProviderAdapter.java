/*
 * Wraps the map produced by a Dagger MapFactory in a new FeatureRegistry on each get, passing it
 * through a non-null check with Dagger's @Provides message.
 */
package device.fingerprint;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.MapFactory;
import javax.inject.Provider;

public final class MapProviderAdapter implements Factory {
    public final MapFactory provider;

    public MapProviderAdapter(MapFactory provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return (FeatureRegistry) Preconditions.checkNotNull(new FeatureRegistry((Map) ((Provider) provider).get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
