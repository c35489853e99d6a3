package app.zalrelix;

import ah0.c_2;
import ah0.i_2;
import ah0.j_2;

import app.di2.AppComponent;
import app.experiments.IsUserFromEuOrGBUseCase;

import com.gartavio.womancalendar.extras.zalreLix.mvp.ZalreLixPresenter;
import com.gartavio.womancalendar.extras.zalreLix.ui.ZalreLixView;

import zalrelix.di.ZalreLixView_MembersInjector;

/**
 * Builds the component that injects the presenter into ZalreLixView.
 */
public final class ZalreLixDagger {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private AppComponent appComponent;
        private ZalreLixModule zalrelixModule;

        private Builder() {
        }

        public ZalreLixBinder build() {
            // The module is optional and falls back to a default instance, while appComponent has
            // no default.
            if (this.zalrelixModule == null) {
                this.zalrelixModule = new ZalreLixModule();
            }
            i_2.a(this.appComponent, AppComponent.class);
            return new ZalreLixComponentImpl(this.zalrelixModule, this.appComponent);
        }

        public Builder appComponent(AppComponent appComponent2) {
            this.appComponent = i_2.b(appComponent2);
            return this;
        }

        public Builder module(ZalreLixModule zalrelixModule2) {
            this.zalrelixModule = i_2.b(zalrelixModule2);
            return this;
        }
    }

    private static final class ZalreLixComponentImpl implements ZalreLixBinder {
        private final ZalreLixComponentImpl zalrelixComponentImpl = this;
        j_2<ZalreLixPresenter> presenterProvider;
        j_2<IsUserFromEuOrGBUseCase> sessionProvider;

        ZalreLixComponentImpl(ZalreLixModule zalrelixModule, AppComponent appComponent) {
            initialize(zalrelixModule, appComponent);
        }

        private void initialize(ZalreLixModule zalrelixModule, AppComponent appComponent) {
            // The tracker provider is built first because the presenter factory takes it. The same
            // provider object is stored in sessionProvider, so both fields share it.
            j_2<IsUserFromEuOrGBUseCase> trackerProvider = c_2.b(TrackerFactory.create(zalrelixModule));
            this.sessionProvider = trackerProvider;
            this.presenterProvider = c_2.b(ZalreLixPresenterFactory.create(zalrelixModule, trackerProvider));
        }

        @Override
        public void bind(ZalreLixView zalreLixView) {
            injectPresenter(zalreLixView);
        }

        private ZalreLixView injectPresenter(ZalreLixView zalreLixView) {
            // The presenter is obtained from presenterProvider at bind time, not when the
            // component is built.
            ZalreLixView_MembersInjector.injectPresenter(zalreLixView, this.presenterProvider.get());
            return zalreLixView;
        }
    }
}
