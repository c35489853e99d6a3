package com.gartavio.womancalendar.banner.rate.di;

import com.gartavio.womancalendar.calendar.rate.ui.RateBannerView;

import app.di2.AppComponent;
import dagger.BindsInstance;
import dagger.Component;

/**
 * The older rate banner view's graph: its presenter and the theme provider, from the app
 * component, which comes in as an instance.
 */
@Component(modules = ViewModule.class)
public interface ViewComponent {

    void inject(RateBannerView view);

    static Builder builder() {
        return DaggerViewComponent.builder();
    }

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder appComponent(AppComponent appComponent);

        Builder viewModule(ViewModule module);

        ViewComponent build();
    }
}
