/*
 * Lets Dagger obtain a ViewModelFactory through create(provider) followed by get(). The private
 * constructor leaves create as the only way to build one.
 */
package viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.viewmodel4.ViewModelFactory;
import java.util.Map;
import kotlin.jvm.functions.Function1;

/**
 * Builds a new ViewModelFactory on every get(), over the map of ViewModel creators its provider
 * gives at that moment.
 */
public final class ViewModelFactoryFactory implements Factory<ViewModelFactory> {
    /**
     * The map is kept unresolved so that it is read on each get(), not when this object is
     * created.
     */
    private final Provider<Map<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>>> factoriesProvider;

    private ViewModelFactoryFactory(Provider<Map<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>>> factoriesProvider) {
        this.factoriesProvider = factoriesProvider;
    }

    /**
     * Takes a dagger.internal.Provider, whereas ViewModelFactoryModule takes a
     * javax.inject.Provider.
     */
    public static ViewModelFactoryFactory create(Provider<Map<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>>> factoriesProvider) {
        return new ViewModelFactoryFactory(factoriesProvider);
    }

    @Override
    public ViewModelFactory get() {
        return new ViewModelFactory(factoriesProvider.get());
    }
}
