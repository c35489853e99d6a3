package app.di.core;

import dagger.MembersInjector;

/**
 * Self-typed so that bindInjector returns the concrete builder type, which keeps chained calls on
 * that type.
 */
public interface ComponentBuilder<T extends ComponentBuilder<T>> {

    /** Registers {@code injector} for {@code type}; returns the builder for chaining. */
    <U> T bindInjector(Class<U> type, MembersInjector<? super U> injector);
}
