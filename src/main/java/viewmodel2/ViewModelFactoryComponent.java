/*
 * Builds the view-model factory graph on top of an app-wide component. The analytics use case is
 * read from that component, fed to a cached creator function, and placed in a one-entry map keyed
 * by MilestoneDetailViewModel. That map backs a single cached ViewModelFactory. Callers obtain a
 * component through factory().create and then ask it for the factory with getViewModelFactory.
 */
package viewmodel2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import analytics.TrackEventUseCase;

import app.milestone2.MilestoneDetailViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.viewmodel4.ViewModelFactory;
import viewmodel.ViewModelFactoryFactory;

import app.di2.AppComponent;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class ViewModelFactoryComponent {
    public static ViewModelComponent.Factory factory() {
        return new ViewModelFactoryComponentBuilderFactory();
    }

    private static final class ViewModelFactoryComponentBuilderFactory implements ViewModelComponent.Factory {
        @Override
        public ViewModelComponent create(AppComponent dependency) {
            // A null AppComponent throws here, before any provider is wired.
            Preconditions.checkNotNull(dependency);

            ViewModelComponent component = new ViewModelFactoryComponentImpl(dependency);

            return component;
        }
    }

    private static final class ViewModelFactoryComponentImpl implements ViewModelComponent {
        private final ViewModelFactoryComponentImpl component = this;

        Provider<TrackEventUseCase> contextProvider;

        Provider<Function1<CreationExtras, ViewModel>> viewModelCreators;

        Provider<ViewModelFactory> viewModelFactoryProvider;

        Provider<Map<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>>> viewModelMap;

        MapFactory<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>> viewModelMapProvider(
                AppComponent dependency2) {
            // The capacity of 1 matches the single put below.
            MapFactory.Builder<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>> builder = MapFactory.builder(1);
            // Reads the viewModelCreators field at this moment, so initialize must assign it
            // before calling this method.
            builder.put(MilestoneDetailViewModel.class, this.viewModelCreators);
            return builder.build();
        }

        ViewModelFactoryComponentImpl(AppComponent dependency) {

            initialize(dependency);


        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        private void initialize(AppComponent dependency) {

            this.contextProvider = new ContextProvider(dependency);


            // Cached with DoubleCheck, so all requests for the milestone view model share one
            // creator function.
            this.viewModelCreators = DoubleCheck.provider(ViewModelCreatorProvider.create(contextProvider));

            this.viewModelMap = viewModelMapProvider(dependency);


            // Passing viewModelMap::get hands the factory a supplier, so the map is built from its
            // providers only when that supplier is called.
            this.viewModelFactoryProvider = ViewModelFactoryFactory.create(viewModelMap::get);

            // The concrete factory is exposed as a ViewModelProvider.Factory
            this.viewModelFactory = DoubleCheck.provider((Provider) viewModelFactoryProvider);


        }

        Provider<ViewModelProvider.Factory> viewModelFactory;

        @Override
        public ViewModelProvider.Factory getViewModelFactory() {
            // Returns the same factory instance on every call, since the provider is cached; the
            // first call creates it.
            return viewModelFactory.get();
        }

        private static final class ContextProvider implements Provider<TrackEventUseCase> {
            private final AppComponent dependency;

            ContextProvider(AppComponent dependency) {
                this.dependency = dependency;
            }

            @Override
            public TrackEventUseCase get() {
                // Not cached: each get asks the app-wide component again, and a null from it
                // throws a NullPointerException.
                return Preconditions.checkNotNullFromComponent(dependency.getTrackEventUseCase());
            }
        }
    }
}
