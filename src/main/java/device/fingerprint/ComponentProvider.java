/*
 * Lazily builds and caches a ServiceHolder around the CollectorKey feature taken from a
 * DefaultFeatureScope's registry. When the registry has a DependencyTracker, the key is marked
 * pending while its provider runs. A re-entrant request for the same key is then reported as a
 * circular dependency instead of recursing. Later calls return the cached holder.
 */
package device.fingerprint;

import app.otp.ConfigHolder;

import checks.Guards;

import errors.CircularDependencyException;

import zone.bi.mobile.sdk.SdkContext;

public final class ComponentProvider implements FeatureProvider {
    public ServiceHolder instance;
    public final FeatureScope scope;
    public final ConfigHolder config;
    public final SdkContext sdkContext;

    public ComponentProvider(FeatureScope featureScope, ConfigHolder configHolder, SdkContext sdkContext) {
        this.scope = featureScope;
        this.config = configHolder;
        this.sdkContext = sdkContext;
    }

    @Override // device.fingerprint.FeatureProvider
    public final Object provide() {
        if (this.instance == null) {
            // The scope must be a DefaultFeatureScope; any other FeatureScope fails this cast.
            if ((FeatureProvider) ((DefaultFeatureScope) this.scope).registry.providers.get(CollectorKey.class) == null) {
                throw new IllegalStateException("Failed to get feature with key = " + String.valueOf(CollectorKey.class));
            }
            FeatureRegistry registry = ((DefaultFeatureScope) this.scope).registry;
            DependencyTracker tracker = registry.tracker;
            Object feature;
            if (tracker == null) {
                feature = registry.resolve(CollectorKey.class);
            } else {
                // A key already being resolved means the dependencies form a cycle.
                if (!tracker.pending.add(CollectorKey.class)) {
                    // Records which key closed the cycle before the exception carries the tracker
                    // out.
                    tracker.cycleKey = CollectorKey.class;
                    throw new CircularDependencyException(tracker);
                }
                FeatureProvider provider = (FeatureProvider) registry.providers.get(CollectorKey.class);
                if (provider == null) {
                    throw new IllegalStateException("Failed to get feature with key = " + String.valueOf(CollectorKey.class));
                }
                feature = provider.provide();
                // Clears the pending mark so that a later, non-nested request for this key is
                // allowed.
                registry.tracker.pending.remove(CollectorKey.class);
            }
            CollectorKey collectorKey = Guards.notNull((CollectorKey) feature);
            // Config and SDK context are only validated here; the CollectorKey is the only one
            // passed to the holder.
            ConfigHolder configHolder = Guards.notNull(this.config);
            SdkContext context = Guards.notNull(this.sdkContext);
            Guards.requireSet(collectorKey, CollectorKey.class);
            Guards.requireSet(configHolder, ConfigHolder.class);
            Guards.requireSet(context, SdkContext.class);
            this.instance = new ServiceHolder(collectorKey);
        }
        return this.instance;
    }
}
