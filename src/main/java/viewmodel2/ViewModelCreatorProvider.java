/*
 * Supplies the creator function that builds a view model from CreationExtras. Its get resolves the
 * analytics use case and passes it to ViewModelFactories.Companion.createFactory.
 * ViewModelFactoryComponent wraps this factory in DoubleCheck and registers its function under
 * MilestoneDetailViewModel.
 */
package viewmodel2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;

import analytics.TrackEventUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.jvm.functions.Function1;

public final class ViewModelCreatorProvider implements Factory<Function1<CreationExtras, ViewModel>> {
    private final Provider<TrackEventUseCase> dependencyProvider;

    private ViewModelCreatorProvider(Provider<TrackEventUseCase> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public Function1<CreationExtras, ViewModel> get() {
        return provideViewModelCreator(dependencyProvider.get());
    }

    public static ViewModelCreatorProvider create(Provider<TrackEventUseCase> dependencyProvider) {
        return new ViewModelCreatorProvider(dependencyProvider);
    }

    public static Function1<CreationExtras, ViewModel> provideViewModelCreator(TrackEventUseCase trackEventUseCase) {
        // A null creator from createFactory throws a NullPointerException instead of being stored
        // in the view-model map.
        return Preconditions.checkNotNullFromProvides(ViewModelFactories.Companion.createFactory(trackEventUseCase));
    }
}
