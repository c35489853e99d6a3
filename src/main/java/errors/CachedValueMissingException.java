package errors;

/**
 * A cached value was asked for before it was filled.
 */
public class CachedValueMissingException extends SilentException {

    public CachedValueMissingException(String message) {
        super(message);
    }
}
