package app.prediction.source;

/**
 * Implemented by the application: hands feature modules the app-wide dependencies object, which
 * each feature checks against the dependencies interface it needs. As a Supplier, get() returns
 * the same object.
 */
public interface FeatureDependenciesProvider extends Supplier<Object> {

    Object getDependencies();

    @Override
    default Object get() {
        return getDependencies();
    }
}
