package errors;

import device.fingerprint.PermissionName;

/**
 * A value that could not be read because the app lacks the named permission.
 */
public class PermissionDeniedException extends SilentException {

    public PermissionDeniedException(PermissionName permission) {
        super(permission.name());
    }
}
