/*
 * Supplies ConceptionPlanPresenter instances through the Dagger Factory interface: each get()
 * pulls a TrackEventUseCase from the held provider and hands it to the module's create method. The
 * static create and provideInstance methods do the same work without needing a factory object.
 */
package app.factory.conceptionplan;

import com.gartavio.womancalendar.onboarding.app.step.conceptionPlan.mvp.ConceptionPlanPresenter;

import analytics.TrackEventUseCase;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConceptionPlanPresenter_Factory implements Factory<ConceptionPlanPresenter> {
    private final ConceptionPlanPresenterFactory module;
    private final Provider<TrackEventUseCase> dependencyProvider;

    private ConceptionPlanPresenter_Factory(ConceptionPlanPresenterFactory module1, Provider<TrackEventUseCase> dependencyProvider1) {
        module = module1;
        dependencyProvider = dependencyProvider1;
    }

    public static ConceptionPlanPresenter_Factory create(ConceptionPlanPresenterFactory module, Provider<TrackEventUseCase> dependencyProvider) {
        return new ConceptionPlanPresenter_Factory(module, dependencyProvider);
    }

    public static ConceptionPlanPresenter provideInstance(ConceptionPlanPresenterFactory module, TrackEventUseCase trackEventUseCase) {
        // Preconditions.checkNotNull throws if module.create returns null, so callers never
        // receive a null presenter.
        return Preconditions.checkNotNull(module.create(trackEventUseCase));
    }

    @Override
    public ConceptionPlanPresenter get() {
        // The provider is asked again on every call, so each presenter gets whatever the provider
        // yields at that moment.
        return provideInstance(module, dependencyProvider.get());
    }
}
