/*
 * Builds NotMedicalDevicePresenter for a Dagger graph. create pairs the module with a provider of
 * IsUserFromEuOrGBUseCase. Each get takes a use case from that provider and passes it to the
 * static provideNotMedicalDevicePresenter, which calls the module's providePresenter and checks
 * the result.
 */
package app.zalrelix;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.experiments.IsUserFromEuOrGBUseCase;

import com.gartavio.womancalendar.extras.zalreLix.mvp.NotMedicalDevicePresenter;

public final class NotMedicalDevicePresenterFactory implements Factory<NotMedicalDevicePresenter> {
    private final Provider<IsUserFromEuOrGBUseCase> dependency;
    private final NotMedicalDeviceModule module;

    private NotMedicalDevicePresenterFactory(NotMedicalDeviceModule zalrelixModule, Provider<IsUserFromEuOrGBUseCase> provider) {
        this.module = zalrelixModule;
        this.dependency = provider;
    }

    @Override
    public NotMedicalDevicePresenter get() {
        return provideNotMedicalDevicePresenter(this.module, this.dependency.get());
    }

    public static NotMedicalDevicePresenterFactory create(NotMedicalDeviceModule zalrelixModule, Provider<IsUserFromEuOrGBUseCase> provider) {
        return new NotMedicalDevicePresenterFactory(zalrelixModule, provider);
    }

    public static NotMedicalDevicePresenter provideNotMedicalDevicePresenter(NotMedicalDeviceModule zalrelixModule, IsUserFromEuOrGBUseCase analyticsTracker) {
        // checkNotNullFromProvides throws a NullPointerException when providePresenter returns
        // null, so get never hands out a null presenter.
        return Preconditions.checkNotNullFromProvides(zalrelixModule.providePresenter(analyticsTracker));
    }
}
