package errors;

/**
 * A value that could not be read because a system service or Google Play services is unavailable.
 */
public class GooglePlayUnavailableException extends SilentException {

    public GooglePlayUnavailableException(String message) {
        super(message);
    }
}
