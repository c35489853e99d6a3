package viewmodel;

import ah0.d_2;
import ah0.j_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.viewmodel4.ViewModelFactory;
import java.util.Map;
import kotlin.jvm.functions.Function1;

/**
 * Builds a new ViewModelFactory on every get(), over the map of ViewModel creators its provider
 * gives at that moment.
 */
public final class ViewModelFactoryFactory implements d_2<ViewModelFactory> {
    private final j_2<Map<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>>> factoriesProvider;

    private ViewModelFactoryFactory(j_2<Map<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>>> factoriesProvider) {
        this.factoriesProvider = factoriesProvider;
    }

    public static ViewModelFactoryFactory create(j_2<Map<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>>> factoriesProvider) {
        return new ViewModelFactoryFactory(factoriesProvider);
    }

    @Override
    public ViewModelFactory get() {
        return new ViewModelFactory(factoriesProvider.get());
    }
}
