package errors;

/**
 * A failure that is expected and not reported, such as a missing permission or an unavailable
 * system service. Checked, so callers rethrow it unchecked where they may not declare it.
 */
public class SilentException extends Exception {

    public SilentException(String message) {
        super(message);
    }
}
