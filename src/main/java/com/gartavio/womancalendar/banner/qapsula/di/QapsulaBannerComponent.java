/*
 * A Dagger component that builds its graph from the app component, taken as an instance, and a
 * banner module, then injects the Qapsula banner view.
 */
package com.gartavio.womancalendar.banner.qapsula.di;

import com.gartavio.womancalendar.calendar.qapsula.ui.QapsulaBannerView;

import app.di2.AppComponent;
import dagger.BindsInstance;
import dagger.Component;

/**
 * Injects the Qapsula banner view, from the app component's provisions.
 */
@Component(modules = QapsulaBannerModule.class)
public interface QapsulaBannerComponent {

    /**
     * Fills the view's injected members from this graph.
     */
    void inject(QapsulaBannerView view);

    @Component.Builder
    interface Builder {
        /**
         * Bound as an instance, which lets module methods take AppComponent as a parameter.
         */
        @BindsInstance
        Builder appComponent(AppComponent appComponent);

        Builder qapsulaBannerModule(QapsulaBannerModule module);

        QapsulaBannerComponent build();
    }
}
