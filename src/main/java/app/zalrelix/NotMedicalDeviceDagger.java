/*
 * Hand-written Dagger-style component that injects a NotMedicalDevicePresenter into a
 * ZalreLixView. The Builder collects an AppComponent and an optional module, and build creates the
 * component. The component wires one memoized use-case provider into one memoized presenter
 * provider, and bind hands that presenter to the view.
 */
package app.zalrelix;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.di2.AppComponent;
import app.experiments.IsUserFromEuOrGBUseCase;

import com.gartavio.womancalendar.extras.zalreLix.mvp.NotMedicalDevicePresenter;
import com.gartavio.womancalendar.extras.zalreLix.ui.ZalreLixView;

import zalrelix.di.ZalreLixView_MembersInjector;

/**
 * Builds the component that injects the presenter into ZalreLixView.
 */
public final class NotMedicalDeviceDagger {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private AppComponent appComponent;
        private NotMedicalDeviceModule zalrelixModule;

        private Builder() {
        }

        /**
         * If no module was supplied, a default NotMedicalDeviceModule is created. The AppComponent
         * is required, and checkBuilderRequirement throws when appComponent was never called.
         */
        public NotMedicalDeviceBinder build() {
            if (this.zalrelixModule == null) {
                this.zalrelixModule = new NotMedicalDeviceModule();
            }
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new NotMedicalDeviceComponentImpl(this.zalrelixModule, this.appComponent);
        }

        public Builder appComponent(AppComponent appComponent2) {
            // Both setters reject null at once rather than deferring the failure to build.
            this.appComponent = Preconditions.checkNotNull(appComponent2);
            return this;
        }

        public Builder module(NotMedicalDeviceModule zalrelixModule2) {
            this.zalrelixModule = Preconditions.checkNotNull(zalrelixModule2);
            return this;
        }
    }

    private static final class NotMedicalDeviceComponentImpl implements NotMedicalDeviceBinder {
        /**
         * All of the component's providers are created in initialize, so they exist before bind
         * can be called.
         */
        private final NotMedicalDeviceComponentImpl zalrelixComponentImpl = this;
        Provider<NotMedicalDevicePresenter> presenterProvider;
        Provider<IsUserFromEuOrGBUseCase> sessionProvider;

        NotMedicalDeviceComponentImpl(NotMedicalDeviceModule zalrelixModule, AppComponent appComponent) {
            initialize(zalrelixModule, appComponent);
        }

        private void initialize(NotMedicalDeviceModule zalrelixModule, AppComponent appComponent) {
            // DoubleCheck memoizes the factory, so each component instance creates the use case
            // only once. The same provider object is stored as sessionProvider and passed to the
            // presenter factory, so both share that single instance.
            Provider<IsUserFromEuOrGBUseCase> trackerProvider = DoubleCheck.provider(TrackerFactory.create(zalrelixModule));
            this.sessionProvider = trackerProvider;
            // The presenter is memoized too, so repeated bind calls on one component inject the
            // same presenter instance.
            this.presenterProvider = DoubleCheck.provider(NotMedicalDevicePresenterFactory.create(zalrelixModule, trackerProvider));
        }

        @Override
        public void bind(ZalreLixView zalreLixView) {
            injectPresenter(zalreLixView);
        }

        private ZalreLixView injectPresenter(ZalreLixView zalreLixView) {
            // The presenter comes from the provider on each call, which under DoubleCheck is the
            // instance created on the first get.
            ZalreLixView_MembersInjector.injectPresenter(zalreLixView, this.presenterProvider.get());
            return zalreLixView;
        }
    }
}
